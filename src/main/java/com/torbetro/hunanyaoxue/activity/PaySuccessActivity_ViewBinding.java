/*
 * Binds PaySuccessActivity's four text views by id from its window. It sends taps on the back
 * image and the return button to the activity's onClick, which tells them apart by view id. unbind
 * clears those fields and both listeners, and it throws if run a second time.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {

    private PaySuccessActivity target;
    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296759;
    private View view2131296497;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups throw if any id is missing from the source view or has the wrong type, so the layout
     * must contain all six views.
     */
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTvNumberId = Utils.findRequiredViewAsType(source, R.id.tvNumberId, "field 'mTvNumberId'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'mTvPayTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_return, "method 'onClick'");
        view2131296497 = view;
        // Both buttons share one onClick. Debouncing drops a tap that arrives while another is
        // still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNumberId = null;
        target.mTvPayTime = null;
        target.mTvTitle = null;
        target.tvPaySum = null;

        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        // Removing the listeners releases the activity they capture.
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
    }
}
