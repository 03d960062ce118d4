/*
 * Hosts six tab fragments under a RadioGroup. Checking a tab calls show(), which hides every other
 * added fragment. It then shows the chosen fragment or adds it under the tag "tab" plus its index.
 * After recreation, fragments are found again by those tags, so the instances already in the
 * fragment manager are reused. Tabs switch through toPosition, the homepage's callback, and
 * certain activity results.
 */
package com.torbetro.hunanyaoxue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.torbetro.hunanyaoxue.activity.BaseActivity;
import com.torbetro.hunanyaoxue.fragment.CourseFragment;
import com.torbetro.hunanyaoxue.fragment.FindDoctorFragment;
import com.torbetro.hunanyaoxue.fragment.HomepageFragment;
import com.torbetro.hunanyaoxue.fragment.MineFragment;
import com.torbetro.hunanyaoxue.fragment.PharmacyFragment;
import com.torbetro.hunanyaoxue.fragment.SchoolFragment;
import com.torbetro.hunanyaoxue.utils.updateapp.UpdateHelper;

/**
 * The main screen: a bottom tab bar over the six top-level fragments, which are added once and
 * then shown or hidden, so each gets onHiddenChanged when its tab is chosen again.
 */
public class MainActivity extends BaseActivity {

    /** Lets a tab send the user to another tab. */
    public interface MainCallback {
        /**
         * position is an index into TAB_IDS from 0 to 5; any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        void toPosition(int position);
    }

    /** Request code MineFragment uses for the points history; its "去学习" returns RESULT_OK. */
    private static final int REQUEST_INTEGRAL = 111;
    /** Result code the missions chain returns from its "去逛逛" buttons. */
    private static final int RESULT_TO_COURSE = 2;
    /**
     * Index of the course tab in TAB_IDS and fragments.
     */
    private static final int TAB_COURSE = 1;
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_course, R.id.tab_school,
            R.id.tab_pharmacy, R.id.tab_doctor, R.id.tab_mine};

    /**
     * Indexes match TAB_IDS, so fragments[i] belongs to the i-th tab.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup tabs;
    /**
     * Starts at -1 so that the first show(0) is not skipped as a repeat.
     */
    private int current = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.rg_tabs);
        // After recreation the homepage is found by its tag, and the callback is set on that
        // restored instance rather than on a fresh one.
        HomepageFragment homepage = (HomepageFragment) getSupportFragmentManager().findFragmentByTag("tab0");
        if (homepage == null) {
            homepage = new HomepageFragment();
        }
        homepage.setListener(new MainCallback() {
            @Override
            public void toPosition(int position) {
                MainActivity.this.toPosition(position);
            }
        });
        fragments[0] = homepage;
        fragments[1] = new CourseFragment();
        fragments[2] = new SchoolFragment();
        fragments[3] = new PharmacyFragment();
        fragments[4] = new FindDoctorFragment();
        fragments[5] = new MineFragment();
        // Restored fragments replace the new ones. Otherwise show() would add a second copy next
        // to the one already in the container.
        for (int i = 1; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The version check stores what Settings shows (its update dot and download).
        UpdateHelper.getHelper().tryUpdateApk(this, null);
    }

    @Override
    protected void setListener() {
        super.setListener();
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        // Ids are unique, so at most one index matches; a cleared check (-1)
                        // matches none.
                        show(i);
                    }
                }
            }
        });
        // The listener is set before this line, so checking the first tab runs show(0) and adds
        // the homepage.
        tabs.check(TAB_IDS[0]);
    }

    /** Checks the tab, which shows its fragment. */
    public void toPosition(int position) {
        tabs.check(TAB_IDS[position]);
    }

    private void show(int position) {
        // Choosing the tab that is already shown commits no transaction.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Fragments that were never added are skipped, because hide() works only on added
            // fragments.
            if (i != position && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        Fragment fragment = fragments[position];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag must stay "tab" plus the index, because initView looks fragments up by it
            // after recreation.
            transaction.add(R.id.fl_content, fragment, "tab" + position);
        }
        // Allows the switch even after the state is saved, for example when it comes from
        // onActivityResult; such a change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        current = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either the points history returns RESULT_OK for request 111, or any request returns
        // result code 2; both lead to the course tab.
        if ((requestCode == REQUEST_INTEGRAL && resultCode == RESULT_OK) || resultCode == RESULT_TO_COURSE) {
            toPosition(TAB_COURSE);
        }
    }
}
