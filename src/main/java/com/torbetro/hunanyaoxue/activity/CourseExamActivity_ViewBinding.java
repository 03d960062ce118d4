/*
 * Binds the exam screen's time label and question pager into CourseExamActivity and sends back and
 * answer-sheet taps to its onClick. The two clickable views are kept here only so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.recyclerviewpager.RecyclerViewPager;

public class CourseExamActivity_ViewBinding implements Unbinder {
    private CourseExamActivity target;
    private View imgBackView;
    private View imgSheetView;

    public CourseExamActivity_ViewBinding(CourseExamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseExamActivity_ViewBinding(final CourseExamActivity target, View source) {
        this.target = target;
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
        target.mRecyclerViewPager = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewPager'", RecyclerViewPager.class);
        // The back and sheet views get no field in the activity. The description names only the
        // method, so a missing id reports the click binding.
        View view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        this.imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.imgSheet, "method 'onClick'");
        this.imgSheetView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseExamActivity target = this.target;
        if (target == null) {
            // Any call after the first unbind fails here, because target was nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTime = null;
        target.mRecyclerViewPager = null;
        // Each listener captures target, so the listeners are cleared before the references are
        // dropped.
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;
        this.imgSheetView.setOnClickListener(null);
        this.imgSheetView = null;
    }
}
