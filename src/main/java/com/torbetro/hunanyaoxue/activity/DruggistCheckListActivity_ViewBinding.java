/*
 * Finds DruggistCheckListActivity's views in a root view and stores them in its fields, and puts a
 * debouncing click listener on retry, back and the filter, each passing the tapped view to the
 * activity's onClick. unbind clears those fields and listeners and works once only.
 */
package com.torbetro.hunanyaoxue.activity;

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

/**
 * Binds DruggistCheckListActivity's views (it has no annotations; ButterKnife.bind finds this class by
 * name) and routes clicks on back, retry and the filter to its onClick.
 */
public class DruggistCheckListActivity_ViewBinding implements Unbinder {
  private DruggistCheckListActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; back and the filter have
   * no activity field.
   */
  private View tvBtnEmptyView;

  private View imgBackView;

  private View tvChooseView;

  public DruggistCheckListActivity_ViewBinding(DruggistCheckListActivity target) {
    // Uses the window's decor view as root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DruggistCheckListActivity_ViewBinding(final DruggistCheckListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or its view has another type, naming the
    // field in the message.
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
    target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
    tvBtnEmptyView = view;
    // Drops a click arriving before the main thread has run again after the previous one, so a
    // double tap on retry runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.mTvTotle = Utils.findRequiredViewAsType(source, R.id.tvTotle, "field 'mTvTotle'", TextView.class);
    target.mLLTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'mLLTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChoose, "method 'onClick'");
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DruggistCheckListActivity target = this.target;
    // Calling unbind again throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code that runs later must not use
    // them.
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;
    target.mTvBtnEmpty = null;
    target.mTvTitle = null;
    target.mLlDefaultEmpty = null;
    target.mRefreshLayout = null;
    target.mTvTotle = null;
    target.mLLTop = null;
    target.mRecyclerView = null;

    // Listeners are removed before the views are dropped, since each closure refers to the
    // activity.
    tvBtnEmptyView.setOnClickListener(null);
    tvBtnEmptyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
