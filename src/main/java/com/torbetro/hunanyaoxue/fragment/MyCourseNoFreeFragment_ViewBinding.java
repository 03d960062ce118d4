/*
 * Connects MyCourseNoFreeFragment's view fields to its layout's views, including img_noData into
 * the field named imageView, and routes btn_togetData taps to onClick. The constructor does all
 * lookups. unbind undoes them, and a second call throws.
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

public class MyCourseNoFreeFragment_ViewBinding implements Unbinder {
    private MyCourseNoFreeFragment target;

    /**
     * Kept so unbind can detach the listener from the exact view it was set on.
     */
    private View view2131296505;

    public MyCourseNoFreeFragment_ViewBinding(final MyCourseNoFreeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or of another type, and the string names
        // the field in that error.
        target.recy_mycourse = Utils.findRequiredViewAsType(source, R.id.recy_mycourse, "field 'recy_mycourse'", RecyclerView.class);
        target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_togetData, "method 'onClick'");
        view2131296505 = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession and forwards
        // one tap to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCourseNoFreeFragment target = this.target;
        // After the first unbind, target is null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_mycourse = null;
        target.layout_noData = null;
        target.imageView = null;

        // Removing the listener stops the view from holding the fragment through the anonymous
        // class.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
