/*
 * Hosts the home tab and the company tab in bare activities using CoursePageTest's helpers, waits
 * for their lists to load, and checks that each entry opens the expected screen. The company test
 * runs twice. A user without a company sees the empty view, and after the backend profile's space
 * is set to 1, a fresh tab shows the company course list.
 */
package com.torbetro.hunanyaoxue.course;

import static com.torbetro.hunanyaoxue.course.CoursePageTest.click;
import static com.torbetro.hunanyaoxue.course.CoursePageTest.count;
import static com.torbetro.hunanyaoxue.course.CoursePageTest.host;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CompanyLiveActivity;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.LiveListActivity;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleAllActivity;
import com.torbetro.hunanyaoxue.activity.SearchCourseActivity;
import com.torbetro.hunanyaoxue.activity.TeacherListActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.fragment.HomepageFragment;
import com.torbetro.hunanyaoxue.fragment.SchoolFragment;

import org.junit.Test;

/** The home tab and the company college tab (MainActivity hosts them). */
public class CourseTabsTest extends AppTestCase {

    @Test
    public void homeTabShowsCoursesAndNewsAndOpensItsEntries() {
        login();
        HomepageFragment tab = new HomepageFragment();
        // The tab is given a no-op listener before it is attached.
        tab.setListener(position -> { });
        FragmentActivity host = host(tab);
        View v = tab.getView();
        // The two lists load separately, so the wait needs two course rows and four news rows
        // together.
        waitFor(() -> count(v, R.id.recyclerView) == 2 && count(v, R.id.YxttRecyclerView) == 4);
        click(row(v.findViewById(R.id.recyclerView), 0));
        assertEquals(CourseBuyActivity.class, nextScreen(host));
        click(v.findViewById(R.id.llClassRoom));
        assertEquals(TeacherListActivity.class, nextScreen(host));
        click(v.findViewById(R.id.all_course));
        assertEquals(SchoolMoudleAllActivity.class, nextScreen(host));
    }

    @Test
    public void companyTabShowsTheCompanyCoursesOrAsksToJoin() {
        login();
        SchoolFragment outsider = new SchoolFragment();
        host(outsider);
        waitFor(() -> outsider.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        // Logs in again, then sets the profile's space to 1 so that the next tab finds a company.
        Usertest user = login();
        post("/api/User/editMyInfo", "token", user.getToken(), "space", "1");
        SchoolFragment tab = new SchoolFragment();
        FragmentActivity host = host(tab);
        View v = tab.getView();
        // A new tab instance is needed because the outsider tab already loaded its empty state.
        waitFor(() -> count(v, R.id.recyclerView) == 1);
        assertEquals("长沙康民大药房连锁有限公司", text(v, R.id.companyName));
        click(row(v.findViewById(R.id.recyclerView), 0));
        // The single company row opens the company live screen.
        assertEquals(CompanyLiveActivity.class, nextScreen(host));
        click(v.findViewById(R.id.course_living));
        assertEquals(LiveListActivity.class, nextScreen(host));
        click(v.findViewById(R.id.class_list));
        assertEquals(SearchCourseActivity.class, nextScreen(host));
    }
}
