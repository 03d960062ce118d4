package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torbetro.hunanyaoxue.fragment.LiveListFragment;

/**
 * The company's live courses: the teacher list's tabs (未开始 / 直播中 / 已结束), each a
 * LiveListFragment.
 */
public class LiveListActivity extends TeacherListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it overrides any title set there.
        title.setText("企业直播");
    }

    @Override
    protected Fragment newPage(int type) {
        // The tab's type passes to LiveListFragment unchanged.
        return new LiveListFragment(type);
    }
}
