/*
 * Robolectric tests that drive the course tab and the screens it opens against the app's API,
 * after logging in through the shared test base. Each test starts an activity or hosts a fragment,
 * polls with waitFor until a list holds the expected number of rows, clicks a row or one of its
 * views, and checks which screen was launched through the activity shadow's queue of started
 * intents. Intents taken with getNextStartedActivity are removed from that queue, so each test
 * reads them in the same order it clicks. Some tests seed server data with post calls first, so
 * the lists they check have rows to show.
 */
package com.torbetro.hunanyaoxue.course;

import static com.torbetro.hunanyaoxue.course.CoursePageTest.click;
import static com.torbetro.hunanyaoxue.course.CoursePageTest.count;
import static com.torbetro.hunanyaoxue.course.CoursePageTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bokecc.livemodule.live.LivePlayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CompanyLiveActivity;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.CourseTableActivity;
import com.torbetro.hunanyaoxue.activity.LiveCourseDetailActivity;
import com.torbetro.hunanyaoxue.activity.LiveListActivity;
import com.torbetro.hunanyaoxue.activity.MyCourseActivity;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleActivity;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleAllActivity;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleNewActivity;
import com.torbetro.hunanyaoxue.activity.SearchCourseActivity;
import com.torbetro.hunanyaoxue.activity.TeacherListActivity;
import com.torbetro.hunanyaoxue.activity.VideoHistodyActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.fragment.CourseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The course tab and the lists, lives and my courses it leads to. */
public class CourseScreensTest extends AppTestCase {

    /**
     * The decor view is the top of the window's view tree, so id lookups and row counts from it
     * reach every view the activity has laid out.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first tab's list, as the activity's fragment manager holds it. */
    private static RecyclerView firstList(FragmentActivity screen, int listId) {
        // Takes the fragment at index 0, so at least one fragment must be attached with its view
        // created; otherwise get(0) throws or getView() returns null and the lookup fails.
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(listId);
    }

    /** Drags up past the end of the list; true when that starts loading the next page. */
    private static boolean dragUpLoadsMore(SmartRefreshLayout pull) {
        // Down at y=400, then a move to y=100 gives a 300-pixel upward drag, all stamped at time
        // 0.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
        // The up event ends the gesture so the layout can act on the pull.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100, 0));
        // Child 1 of the refresh layout is treated as the footer; it being visible is read as
        // load-more having started.
        return pull.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * An explicit intent built on the application context, for starting a screen without an
     * existing activity.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void courseTabShowsFeaturedCoursesAndSearches() {
        login();
        CourseFragment tab = new CourseFragment();
        FragmentActivity host = host(tab);
        View v = tab.getView();
        // The featured list loads asynchronously, so the test polls until it holds 2 rows before
        // checking the 8-cell grid.
        waitFor(() -> count(v, R.id.school_recycleview) == 2);
        assertEquals(8, count(v, R.id.recy_school_gridmoudle));
        click(row(v.findViewById(R.id.school_recycleview), 0));
        // Reads the full intent here rather than through nextScreen, because its lessonId extra
        // must also be checked.
        Intent course = shadowOf(host).getNextStartedActivity();
        assertEquals(CourseBuyActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("lessonId"));
        click(v.findViewById(R.id.img_history));
        assertEquals(VideoHistodyActivity.class, nextScreen(host));
        EditText search = v.findViewById(R.id.edit_SearchCourse);
        search.setText("养生");
        // Both halves of the Enter key are dispatched so that a listener acting on either down or
        // up will fire.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The search starts its screen asynchronously, so the test waits for an intent before
        // taking it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(SchoolMoudleActivity.class.getName(), list.getComponent().getClassName());
        // Starts the results screen with the intent the search produced, so its extras decide what
        // the list loads.
        SchoolMoudleActivity results = start(SchoolMoudleActivity.class, list);
        waitFor(() -> count(root(results), R.id.modle_recycleview) == 1);
        // The keyboard's search action carries no key event and searches too.
        search.setText("养生");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(SchoolMoudleActivity.class, nextScreen(host));
    }

    @Test
    public void categoryListsOpenTheCoursePage() {
        login();
        // Opens a category screen directly with the title, classId and difference extras it reads.
        SchoolMoudleActivity category = start(SchoolMoudleActivity.class, intent(SchoolMoudleActivity.class)
                .putExtra("tvTitle", "从业基础").putExtra("classId", 1).putExtra("difference", 0));
        RecyclerView rows = category.findViewById(R.id.modle_recycleview);
        waitFor(() -> count(root(category), R.id.modle_recycleview) == 1);
        click(row(rows, 0));
        assertEquals(CourseBuyActivity.class, nextScreen(category));

        SchoolMoudleAllActivity all = start(SchoolMoudleAllActivity.class);
        RecyclerView tags = all.findViewById(R.id.recyclerView);
        waitFor(() -> count(root(all), R.id.recyclerView) > 0);
        // Clicks the name view inside the first tag row, not the row itself.
        click(row(tags, 0).findViewById(R.id.name));
        Intent tag = shadowOf(all).getNextStartedActivity();
        assertEquals(SchoolMoudleNewActivity.class.getName(), tag.getComponent().getClassName());
        SchoolMoudleNewActivity newList = start(SchoolMoudleNewActivity.class, tag);
        RecyclerView courses = newList.findViewById(R.id.myRecyclerView);
        // This list is checked by adapter item count rather than by rows in the view tree.
        waitFor(() -> courses.getAdapter().getItemCount() > 0);
        click(row(courses, 0));
        assertEquals(CourseBuyActivity.class, nextScreen(newList));
    }

    @Test
    public void teachersLivesAndTheCourseTable() {
        login();
        // Keeps the controller so the same screen can be recreated later in the test.
        ActivityController<TeacherListActivity> screen = Robolectric.buildActivity(TeacherListActivity.class).setup();
        TeacherListActivity teachers = screen.get();
        RecyclerView upcoming = firstList(teachers, R.id.recyclerView);
        waitFor(() -> upcoming.getAdapter().getItemCount() == 1);
        // An empty next page stops load-more; a refresh that brings rows starts it again.
        SmartRefreshLayout pull = (SmartRefreshLayout) upcoming.getParent().getParent();
        assertTrue(dragUpLoadsMore(pull));
        // The next page comes back empty, so the footer hides and load-more stops.
        waitFor(() -> pull.getChildAt(1).getVisibility() == View.GONE);
        // A refresh that brings rows back must turn load-more on again, which the second drag
        // checks.
        pull.autoRefresh();
        waitFor(() -> !pull.isRefreshing());
        assertTrue(dragUpLoadsMore(pull));
        waitFor(() -> pull.getChildAt(1).getVisibility() == View.GONE);
        // The button inside the first row triggers the booking request, and its success toast is
        // polled for.
        click(row(upcoming, 0).findViewById(R.id.button));
        waitFor(() -> "预约成功".equals(lastToast()));
        click(row(upcoming, 0));
        Intent detail = shadowOf(teachers).getNextStartedActivity();
        LiveCourseDetailActivity info = start(LiveCourseDetailActivity.class, detail);
        waitFor(() -> text(root(info), R.id.tvRemark).contains("夏季常见病"));
        // recreate() rebuilds the activity as a configuration change would; the new fragment's
        // list must load its 1 row again.
        RecyclerView rotated = firstList(screen.recreate().get(), R.id.recyclerView);
        waitFor(() -> rotated.getAdapter().getItemCount() == 1);

        CourseTableActivity table = start(CourseTableActivity.class);
        RecyclerView booked = table.findViewById(R.id.recyclerView);
        waitFor(() -> booked.getAdapter().getItemCount() == 2);
        // Clicks the live view in the second of the 2 booked rows, which should open the live
        // player.
        click(row(booked, 1).findViewById(R.id.tvLive));
        assertEquals(LivePlayActivity.class, nextScreen(table));
    }

    @Test
    public void companyCollegeSearchPlayerAndLives() {
        Usertest user = login();
        // Sets space to 1 on the user's profile before searching, so the search returns a single
        // row that opens CompanyLiveActivity.
        post("/api/User/editMyInfo", "token", user.getToken(), "space", "1");
        SearchCourseActivity search = start(SearchCourseActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(CompanyLiveActivity.class.getName(), open.getComponent().getClassName());
        CompanyLiveActivity player = start(CompanyLiveActivity.class, open);
        waitFor(() -> text(root(player), R.id.tv_Title).contains("岗前培训"));
        click(root(player).findViewById(R.id.img_fristplay));
        // Moves the main looper 12 seconds ahead so the player's delayed work runs after the play
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // Polls the record endpoint until lesson 201 shows up in its response.
        waitFor(() -> post("/api/Course/record", "token", user.getToken()).contains("\"lesson_id\":\"201\""));

        // Builds, sets up and recreates the live list in one chain, so the list checked belongs to
        // the recreated activity.
        RecyclerView upcoming = firstList(Robolectric.buildActivity(LiveListActivity.class).setup().recreate().get(), R.id.recyclerView);
        waitFor(() -> upcoming.getAdapter().getItemCount() == 1);
        click(row(upcoming, 0).findViewById(R.id.button));
        waitFor(() -> "预约成功".equals(lastToast()));
    }

    @Test
    public void myCoursesAndWatchHistory() {
        Usertest user = login();
        // Adds lesson 101 to the user and saves a watch record for course 10101 at schedule 30, so
        // both my courses and history have one row.
        post("/api/user_lesson/add", "token", user.getToken(), "lesson_id", "101");
        post("/api/Course/setLessonRecord", "token", user.getToken(), "lesson_id", "101", "lesson_course_id", "10101", "schedule", "30");
        // Recreated like the live list, so fragment 0 below is read from the rebuilt activity.
        MyCourseActivity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().recreate().get();
        View free = mine.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> count(free, R.id.recy_mycourse) == 1);
        click(row(free.findViewById(R.id.recy_mycourse), 0));
        assertEquals(CourseBuyActivity.class, nextScreen(mine));
        VideoHistodyActivity history = start(VideoHistodyActivity.class);
        waitFor(() -> count(root(history), R.id.modle_recycleview) == 1);
        click(row(history.findViewById(R.id.modle_recycleview), 0));
        assertEquals(CourseBuyActivity.class, nextScreen(history));
    }
}
