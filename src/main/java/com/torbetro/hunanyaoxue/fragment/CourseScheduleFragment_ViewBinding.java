package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * Binds CourseScheduleFragment's lesson list, written by hand in ButterKnife's generated style.
 */
public class CourseScheduleFragment_ViewBinding implements Unbinder {
    private CourseScheduleFragment target;

    public CourseScheduleFragment_ViewBinding(CourseScheduleFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseScheduleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
