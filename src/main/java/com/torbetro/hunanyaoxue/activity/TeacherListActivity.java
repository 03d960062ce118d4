/*
 * Shows three tabbed pages of TeacherListFragment, one per type value 1, 2 and 3, labeled by
 * TAB_TITLE in the same order. onCreate sets the title and a right button that opens
 * CourseTableActivity, and then builds the screen in a fixed order. initView finds the pager and
 * tab bar, initFragment fills the adapter and links the tabs to the pager, and initTab styles the
 * tabs. The order matters because the later steps use the views found by initView.
 */
package com.torbetro.hunanyaoxue.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AppFragmentAdapter;
import com.torbetro.hunanyaoxue.fragment.TeacherListFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherListActivity extends BaseFragmentActivity {


    /**
     * Index i labels the page created with type i + 1.
     */
    static final String[] TAB_TITLE = {"未开始", "直播中", "已结束"};
    List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager viewPager;
    private XTabLayout tabLayout;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        title.setText("名师讲堂");
        title.setRightButtonIcon(R.mipmap.icon_course_table);
        title.setRightBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip(CourseTableActivity.class, false);
            }
        });
        // Must come first, since initFragment and initTab use viewPager and tabLayout.
        initView();
        initFragment();
        initTab();
    }

    private void initFragment() {
        // Type values 1, 2 and 3 line up with TAB_TITLE positions 0, 1 and 2.
        fragmentList.add(newPage(1));
        fragmentList.add(newPage(2));
        fragmentList.add(newPage(3));
        AppFragmentAdapter mAdapter = new AppFragmentAdapter(getSupportFragmentManager());
        mAdapter.setFragmentList(fragmentList);
        mAdapter.setTitles(TAB_TITLE);
        viewPager.setAdapter(mAdapter);
        // Creates one tab per adapter page using the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected Fragment newPage(int type) {
        return new TeacherListFragment(type);
    }

    public void initTab() {
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_40B24E));
        tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorHeight(4);
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666), getResources().getColor(R.color.color_40B24E));
        // Selecting a tab moves the pager to the same position; unselect and reselect do nothing.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        tabLayout = (XTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.buy_viewpager);
    }

    /**
     * This screen handles no responses; the fragments load their own data.
     */
    @Override
    public void handleSuccessResponse(String serviceName, BaseResponseEntity entity) {

    }

}
