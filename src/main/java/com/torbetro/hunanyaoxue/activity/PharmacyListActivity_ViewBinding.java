/*
 * Wires PharmacyListActivity's views. The constructor looks up the title and the list by id and
 * routes the back arrow to the activity's onClick through a debouncing listener. unbind clears
 * those fields and detaches the listener so the activity can be released. Each instance is meant
 * to bind once and unbind once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * Binds the title, the company list and the back button.
 */
public class PharmacyListActivity_ViewBinding implements Unbinder {
  private PharmacyListActivity target;

  private View view_imgBack;

  @UiThread
  public PharmacyListActivity_ViewBinding(PharmacyListActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PharmacyListActivity_ViewBinding(final PharmacyListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout lacks imgBack. The view is kept only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view_imgBack = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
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
    PharmacyListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    view_imgBack.setOnClickListener(null);
    view_imgBack = null;
  }
}
