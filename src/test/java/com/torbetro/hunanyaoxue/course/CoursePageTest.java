/*
 * Tests the course detail screen: opening a course through extras, signing up or being sent to
 * payment, and playing a lesson so progress reaches the backend. It also covers rating a course
 * and reaching the exam after the final lesson. Its static helpers open a course page, click by
 * id, host a fragment in a bare activity and count a list's items, and CourseTabsTest imports
 * these helpers. Tests wait on both the buy button's label and the page's isLoaded flag, because
 * the label and the lesson list load separately.
 */
package com.torbetro.hunanyaoxue.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.PayingActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.view.rating.BaseRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The course page: sign up, buy, play with progress reports, rate. */
public class CoursePageTest extends AppTestCase {

    static CourseBuyActivity openCourse(String id, int free) {
        // Opens a course marked as not bought, with is_buy fixed at 0. The free extra is passed as
        // given: 0 in the free-course test and 1 for the paid course.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseBuyActivity.class)
                .putExtra("lessonId", id).putExtra("free", free).putExtra("is_buy", 0);
        return start(CourseBuyActivity.class, i);
    }

    /** Clicks and lets the click settle (bound clicks ignore a second tap until the looper runs). */
    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Shows a tab in a plain host screen. */
    static FragmentActivity host(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** Lays the list out and returns the row at this position. */

    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A list with no adapter yet counts as 0, so a waitFor condition can poll before the list
        // is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }


    @Test
    public void signUpForAFreeCoursePlayItAndReportProgress() {
        Usertest user = login();
        CourseBuyActivity page = openCourse("101", 0);
        View root = page.getWindow().getDecorView();
        // Before sign-up, the button offers registration, and playing is refused with the sign-up
        // message.
        waitFor(() -> "立即报名".equals(text(root, R.id.btn_buy)) && page.isLoaded);
        click(root, R.id.img_fristplay);
        assertEquals("请先报名课程", lastToast());
        page.isLoaded = false; // set again when the lesson list, reloaded after the sign-up, arrives
        click(root, R.id.btn_buy);
        waitFor(() -> "评价".equals(text(root, R.id.btn_buy)) && page.isLoaded);
        assertEquals("报名成功", lastToast());
        click(root, R.id.img_fristplay);
        // Advancing the main looper 12 seconds runs the delayed tasks queued by playback, so a
        // progress report can reach the backend's record list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        waitFor(() -> post("/api/Course/record", "token", user.getToken()).contains("\"lesson_id\":\"101\""));
    }

    @Test
    public void paidCourseStaysLockedAndRatingNeedsAScoreAndText() {
        Usertest user = login();
        CourseBuyActivity paid = openCourse("102", 1);
        View root = paid.getWindow().getDecorView();
        // The price label and the loaded lesson list arrive separately, so both are awaited.
        waitFor(() -> text(root, R.id.tv_Price).contains("69.00") && paid.isLoaded);
        click(root, R.id.img_fristplay);
        assertEquals("请先购买课程", lastToast());
        // The backend refuses progress posted directly for an unbought course and answers with its
        // sign-up-or-buy message.
        assertTrue(post("/api/Course/setLessonRecord", "token", user.getToken(), "lesson_id", "102", "lesson_course_id", "10201",
                "schedule", "5").contains("请先报名或购买"));
        click(root, R.id.tv_Price);
        Intent pay = shadowOf(paid).getNextStartedActivity();
        assertEquals(PayingActivity.class.getName(), pay.getComponent().getClassName());
        // Tapping the price opens payment for the same course id, passed as lessonId.
        assertEquals("102", pay.getStringExtra("lessonId"));

        // Course 103 is enrolled through the backend first, so its page opens already in the rate
        // state.
        post("/api/user_lesson/add", "token", user.getToken(), "lesson_id", "103");
        CourseBuyActivity free = openCourse("103", 0);
        View page = free.getWindow().getDecorView();
        waitFor(() -> "评价".equals(text(page, R.id.btn_buy)));
        click(page, R.id.btn_buy);
        // The dialog's root view is reached through its button so that the text field and rating
        // bar can be found.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.button).getRootView();
        click(dialog, R.id.button);
        // The rating is checked for text first and for a score second; each submit below fixes one
        // check and exposes the next.
        assertEquals("请输入内容", lastToast());
        ((TextView) dialog.findViewById(R.id.evaluate)).setText("讲得清楚");
        click(dialog, R.id.button);
        assertEquals("请选择评价分数", lastToast());
        ((BaseRatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        click(dialog, R.id.button);
        // After a successful rating, the button switches to viewing the rating.
        waitFor(() -> "查看评价".equals(text(page, R.id.btn_buy)));
        assertEquals("评论成功", lastToast());
    }

    @Test
    public void finishingTheLastLessonLeadsToTheExam() {
        Usertest user = login();
        // Enrolls in course 101 and marks lessons 10101 and 10102 complete, leaving 10103, passed
        // as last_video, as the lesson to finish.
        post("/api/user_lesson/add", "token", user.getToken(), "lesson_id", "101");
        for (String lesson : new String[]{"10101", "10102"}) {
            post("/api/Course/setLessonRecord", "token", user.getToken(), "lesson_id", "101", "lesson_course_id", lesson, "complete", "2");
        }
        CourseBuyActivity page = start(CourseBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseBuyActivity.class)
                .putExtra("lessonId", "101").putExtra("free", 0).putExtra("is_buy", 1).putExtra("last_video", "10103"));
        View root = page.getWindow().getDecorView();
        waitFor(() -> "评价".equals(text(root, R.id.btn_buy)) && page.isLoaded);
        click(root, R.id.img_fristplay);
        // Eleven minutes of looper time lets the last lesson's delayed tasks run so the finish
        // dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvKnow) != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvKnow);
        // The confirm dialog is an AlertDialog, and its positive button starts the exam screen.
        // The exam screen is compared by class name as a string.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent exam = shadowOf(page).getNextStartedActivity();
        assertEquals("com.torbetro.hunanyaoxue.activity.CourseExamActivity", exam.getComponent().getClassName());
    }
}
