/*
 * Connects IntegralDetailActivity's view fields and clicks to its layout. The constructor looks up
 * each view by id inside source, which is the window's decor view when only the activity is given,
 * and stores it in the activity's field. Clicks on the empty-state button and on the back image
 * are routed to target.onClick. unbind reverses this by clearing the fields and listeners, and a
 * second call throws because target is already null.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    /**
     * These two fields keep the clickable views so that unbind can detach their listeners.
     */
    private View view2131297751;
    private View view2131296759;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLLEmpty'", LinearLayout.class);
        target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgEmpty'", ImageView.class);
        target.mTvTipEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvTipEmpty'", TextView.class);
        // The view is looked up once as a plain View, so the same object is cast into mTvEmptyBtn
        // and also given the click listener.
        view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvEmptyBtn' and method 'onClick'");
        target.mTvEmptyBtn = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvEmptyBtn'", TextView.class);
        view2131297751 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession,
        // then forwards the rest to the activity's onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // target also serves as the bound flag, so clearing it first makes any repeated unbind
        // fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mLLEmpty = null;
        target.mImgEmpty = null;
        target.mTvTipEmpty = null;
        target.mTvEmptyBtn = null;
        target.mRefreshLayout = null;

        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
    }
}
