/*
 * Connects MyOrderNoPayFragment's four view fields, including the no-data text, to views in its
 * layout and forwards btn_togetData taps to the fragment's onClick. The constructor performs every
 * lookup. unbind clears each of those references, and a second unbind throws
 * IllegalStateException.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class MyOrderNoPayFragment_ViewBinding implements Unbinder {
    private MyOrderNoPayFragment target;

    /**
     * Retained so that unbind can take the listener off the same view.
     */
    private View view2131296505;

    public MyOrderNoPayFragment_ViewBinding(final MyOrderNoPayFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is of another type, and the
        // string names the field in that error.
        target.recy_mycourse = Utils.findRequiredViewAsType(source, R.id.recy_mycourse, "field 'recy_mycourse'", RecyclerView.class);
        target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
        target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
        // tv_noData is the only field here not found in the course fragments' bindings, and it
        // holds the no-order message.
        target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_togetData, "method 'onClick'");
        view2131296505 = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderNoPayFragment target = this.target;
        // A null target means unbind already ran, so a repeat call is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_mycourse = null;
        target.layout_noData = null;
        target.img_noData = null;
        target.tv_noData = null;

        // Detaching the listener releases the anonymous class's hold on the fragment.
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
    }
}
