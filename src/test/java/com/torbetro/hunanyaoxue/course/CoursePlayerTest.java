package com.torbetro.hunanyaoxue.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.activity.CoursePlayerActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The older course player: it loads the given course's lessons and plays the first one. */
public class CoursePlayerTest extends AppTestCase {

    private static ActivityController<CoursePlayerActivity> open(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePlayerActivity.class)
                .putExtra("name", "药品储存与养护基础").putExtra("lessonId", courseId);
        return Robolectric.buildActivity(CoursePlayerActivity.class, intent).setup();
    }

    private static AliyunVodPlayer player(CoursePlayerActivity activity) {
        return ReflectionHelpers.getField(activity, "mAliyunVodPlayer");
    }

    private static String source(AliyunVodPlayer player) {
        AliyunLocalSource source = ReflectionHelpers.getField(player, "mSource");
        return source == null ? null : source.getSource();
    }

    @Test
    public void playsTheCoursesFirstLessonAndRecordsIt() {
        Usertest user = login();
        post("/api/user_lesson/add", "token", user.getToken(), "lesson_id", "101");
        ActivityController<CoursePlayerActivity> screen = open(101);
        AliyunVodPlayer player = player(screen.get());
        waitFor(player::isPlaying);
        assertEquals(server.baseUrl() + "/static/video/10101.mp4", source(player));
        screen.pause();
        waitFor(() -> post("/api/Course/record", "token", user.getToken()).contains("\"last_reader_lesson\":\"10101\""));

        CoursePlayerActivity locked = open(102).get();
        waitFor(() -> "请先报名或购买该课程".equals(lastToast()));
        assertNull(source(player(locked)));
    }
}
