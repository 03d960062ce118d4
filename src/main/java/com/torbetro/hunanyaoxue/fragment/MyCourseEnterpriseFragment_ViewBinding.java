/*
 * Connects MyCourseEnterpriseFragment's view fields to the views in its layout and forwards taps
 * on btn_togetData to the fragment's onClick. The constructor does every lookup. unbind clears
 * each reference the constructor set, and calling unbind a second time throws.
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

public class MyCourseEnterpriseFragment_ViewBinding implements Unbinder {
    private MyCourseEnterpriseFragment target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View view2131296505;

    public MyCourseEnterpriseFragment_ViewBinding(final MyCourseEnterpriseFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup throws if the id is absent or the view has another type,
        // and the quoted string names the field in that error.
        target.recy_mycourse = Utils.findRequiredViewAsType(source, R.id.recy_mycourse, "field 'recy_mycourse'", RecyclerView.class);
        target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
        target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_togetData, "method 'onClick'");
        view2131296505 = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession, so onClick
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCourseEnterpriseFragment target = this.target;
        // A null target marks bindings that are already cleared, which is what makes a second
        // unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_mycourse = null;
        target.layout_noData = null;
        target.img_noData = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
