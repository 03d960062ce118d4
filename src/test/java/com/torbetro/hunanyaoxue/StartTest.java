/*
 * Drives the splash on the main looper's clock and checks where it leads. afterSplash shows that
 * nothing starts at 2.9 s and that the next screen has started by 3.1 s. The main-screen test
 * switches to the mine tab and waits for the backend's points text. It then follows two entries
 * and feeds a RESULT_OK back from the points screen to see the course tab return.
 */
package com.torbetro.hunanyaoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.activity.IntegralDetailActivity;
import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.activity.MyOrderActivity;
import com.torbetro.hunanyaoxue.activity.SplashActivity;
import com.torbetro.hunanyaoxue.fragment.CourseFragment;
import com.torbetro.hunanyaoxue.fragment.MineFragment;
import com.torbetro.hunanyaoxue.utils.SPUtil;

import org.junit.Test;

import java.time.Duration;

/** The start: the splash, then login or the main screen with its tabs. */
public class StartTest extends AppTestCase {

    private static Class<?> afterSplash() {
        Activity splash = start(SplashActivity.class);
        // At 2900 ms the splash must not have moved on yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, nextScreen(splash));
        // 200 ms more (3100 ms in total) must be enough for the next screen to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return nextScreen(splash);
    }

    @Test
    public void splashOpensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        // Logged out, the splash must pick the login screen; after login() the same run must pick
        // MainActivity.
        SPUtil.setShareBooleanData("IS_LOGIN", false);
        assertEquals(LoginActivity.class, afterSplash());
        login();
        assertEquals(MainActivity.class, afterSplash());
    }

    @Test
    public void mainShowsTheTabsAndTheirDataAndReturnsToTheCourseTab() {
        login();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        Fragment mine = visibleTab(main);
        assertTrue(mine instanceof MineFragment);
        TextView points = mine.getView().findViewById(R.id.tvIntergral);
        // The points text is filled only once the backend replies, so the test waits rather than
        // reading it at once.
        waitFor(() -> points.getText().toString().startsWith("积分"));
        mine.getView().findViewById(R.id.llMyorder).performClick();
        // nextScreen takes this intent off the queue, so the next getNextStartedActivity returns
        // the integral screen's intent.
        assertEquals(MyOrderActivity.class, nextScreen(main));

        // The points history's "去学习" (RESULT_OK for request 111) leads to the course tab.
        shadowOf(Looper.getMainLooper()).idle();
        mine.getView().findViewById(R.id.llIntegral).performClick();
        Intent integral = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), integral.getComponent().getClassName());
        // Hands RESULT_OK for that intent back to main, as if the points screen had finished with
        // it.
        shadowOf(main).receiveResult(integral, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTab(main) instanceof CourseFragment);
    }

    private static Fragment visibleTab(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A tab counts as shown only if the fragment and its root view are both visible;
            // returns null when no fragment matches.
            if (f.isVisible() && f.getView() != null && f.getView().getVisibility() == View.VISIBLE) {
                return f;
            }
        }
        return null;
    }
}
