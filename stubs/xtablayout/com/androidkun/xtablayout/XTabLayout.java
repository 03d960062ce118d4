/*
 * Stand-in for the XTabLayout library (com.androidkun.xtablayout): a row of tabs tied to a
 * ViewPager. All the work (tabs from the pager's titles, indicator, colours, modes) is handed on to
 * the design library's TabLayout, which this class extends; it adds the library's own Tab and
 * OnTabSelectedListener types.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    /** The library's listener type; receives XTabLayout.Tab wrappers. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** The library's tab type: a view of one design-library tab. */
    public static class Tab {
        private final TabLayout.Tab mTab;

        Tab(TabLayout.Tab tab) {
            mTab = tab;
        }

        public int getPosition() {
            return mTab.getPosition();
        }
    }

    private TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> mBridge;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the listener set by an earlier call (the ViewPager link stays). */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (mBridge != null) {
            removeOnTabSelectedListener(mBridge);
            mBridge = null;
        }
        if (listener == null) {
            return;
        }
        mBridge = new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each callback gets a new wrapper, so one tab never arrives as the same object
                // twice, unlike the library, which passes its own Tab objects.
                listener.onTabSelected(new Tab(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(new Tab(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(new Tab(tab));
            }
        };
        addOnTabSelectedListener(mBridge);
    }
}
