/*
 * Connects a PayProofActivity to the views of its window for Butter Knife. The constructor looks
 * up eighteen views by id and stores them in the activity's fields, then routes back-button taps
 * to the activity's onClick. The activity's content must already be set, because a missing id or a
 * view of the wrong type makes the library throw. unbind reverses this work by clearing the same
 * fields and the click listener, and it may run only once per binding.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class PayProofActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private PayProofActivity target;
    /**
     * Back-button view, kept so unbind can detach its listener.
     */
    private View view2131296759;

    /**
     * Searches from the window's decor view, so every view in the activity's window can be found.
     * The content view must be set before this call, or the required lookups throw.
     */
    public PayProofActivity_ViewBinding(PayProofActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayProofActivity_ViewBinding(final PayProofActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mImgNeedProof = Utils.findRequiredViewAsType(source, R.id.imgNeedProof, "field 'mImgNeedProof'", ImageView.class);
        target.mImgNoProof = Utils.findRequiredViewAsType(source, R.id.imgNoProof, "field 'mImgNoProof'", ImageView.class);
        target.mImgUnit = Utils.findRequiredViewAsType(source, R.id.imgUnit, "field 'mImgUnit'", ImageView.class);
        target.mImgPersion = Utils.findRequiredViewAsType(source, R.id.imgPersion, "field 'mImgPersion'", ImageView.class);
        target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'mTvUnitName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tvExpress, "field 'mTvExpress'", TextView.class);
        target.mTvExpressNum = Utils.findRequiredViewAsType(source, R.id.tvExpressNum, "field 'mTvExpressNum'", TextView.class);
        target.mImgNeedE = Utils.findRequiredViewAsType(source, R.id.imgNeedE, "field 'mImgNeedE'", ImageView.class);
        target.mImgNeedNoE = Utils.findRequiredViewAsType(source, R.id.imgNeedNoE, "field 'mImgNeedNoE'", ImageView.class);
        target.mLLDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLLDefaultEmpty'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mLLExpress = Utils.findRequiredViewAsType(source, R.id.llExpress, "field 'mLLExpress'", LinearLayout.class);
        target.mTvExpressInfo = Utils.findRequiredViewAsType(source, R.id.tvExpressInfo, "field 'mTvExpressInfo'", TextView.class);
        target.mLlTaxpayers_num = Utils.findRequiredViewAsType(source, R.id.llTaxpayers_num, "field 'mLlTaxpayers_num'", LinearLayout.class);
        target.mTvTaxpayersNum = Utils.findRequiredViewAsType(source, R.id.tvTaxpayersNum, "field 'mTvTaxpayersNum'", TextView.class);
        target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
        // Only the back button gets a listener here. The target's onClick receives the tapped view
        // and has to tell buttons apart by its id.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        view2131296759 = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still being
        // dispatched, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayProofActivity target = this.target;
        // Clearing target first makes any repeated call fail here instead of working on fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity object no longer holds its window's views
        // after unbinding.
        target.mTvTitle = null;
        target.mImgNeedProof = null;
        target.mImgNoProof = null;
        target.mImgUnit = null;
        target.mImgPersion = null;
        target.mTvUnitName = null;
        target.mRecyclerView = null;
        target.mTvExpress = null;
        target.mTvExpressNum = null;
        target.mImgNeedE = null;
        target.mImgNeedNoE = null;
        target.mLLDefaultEmpty = null;
        target.mScrollView = null;
        target.mLLExpress = null;
        target.mTvExpressInfo = null;
        target.mLlTaxpayers_num = null;
        target.mTvTaxpayersNum = null;
        target.mTvDefaultEmpty = null;

        // The anonymous listener captures the activity, so it is detached; otherwise the view
        // would keep the activity reachable.
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
    }
}
