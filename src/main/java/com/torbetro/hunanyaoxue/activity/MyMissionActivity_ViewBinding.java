/*
 * Binds MyMissionActivity's view fields to views in its layout, routes clicks on the reload button
 * and the back image to its onClick, and undoes both in unbind. The single-argument constructor
 * searches the window's decor view; the two-argument one searches any given root. Each lookup
 * throws, naming the field or method, if the view is missing or of the wrong type.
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

public class MyMissionActivity_ViewBinding implements Unbinder {
  private MyMissionActivity target;

  /**
   * Kept so unbind can remove the listeners; the back image has no field on the activity, only a
   * click handler.
   */
  private View tvBtnEmptyView;
  private View imgBackView;

  @UiThread
  public MyMissionActivity_ViewBinding(MyMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMissionActivity_ViewBinding(final MyMissionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLLEmpty'", LinearLayout.class);
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgEmpty'", ImageView.class);
    target.mTvTipEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvTipEmpty'", TextView.class);
    // tvBtnEmpty is looked up once and serves both as the mTvEmptyBtn field and as a click source.
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvEmptyBtn' and method 'onClick'");
    target.mTvEmptyBtn = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvEmptyBtn'", TextView.class);
    tvBtnEmptyView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been processed, so a quick double tap starts a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMissionActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mLLEmpty = null;
    target.mImgEmpty = null;
    target.mTvTipEmpty = null;
    target.mTvEmptyBtn = null;

    // Listeners are removed so the views no longer call back into the activity.
    tvBtnEmptyView.setOnClickListener(null);
    tvBtnEmptyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
