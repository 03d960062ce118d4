/*
 * Connects MyCourseFreeFragment's view fields to views in its layout and routes taps on
 * btn_togetData to the fragment's onClick. Every lookup happens in the constructor. unbind
 * reverses each assignment, and a second call throws IllegalStateException.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class MyCourseFreeFragment_ViewBinding implements Unbinder {
    private MyCourseFreeFragment target;

    /**
     * Retained so unbind can remove the listener from the same view.
     */
    private View view2131296505;

    public MyCourseFreeFragment_ViewBinding(final MyCourseFreeFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the id is missing or the view has a different type, and
        // the string names the field in that message.
        target.recy_mycourse = Utils.findRequiredViewAsType(source, R.id.recy_mycourse, "field 'recy_mycourse'", RecyclerView.class);
        target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
        target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_togetData, "method 'onClick'");
        view2131296505 = view;
        // The debouncing listener swallows repeat taps that arrive in quick succession before
        // forwarding a tap to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCourseFreeFragment target = this.target;
        // target is nulled on the first unbind, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_mycourse = null;
        target.layout_noData = null;
        target.img_noData = null;

        // Clearing the listener releases the anonymous class's reference to the fragment.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
