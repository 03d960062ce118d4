/*
 * Binds SchoolMoudleActivity's title, list, refresh layout and no-data views to its fields, and
 * forwards clicks on the no-data button and back icon to its onClick; unbind reverses both, once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class SchoolMoudleActivity_ViewBinding implements Unbinder {
  private SchoolMoudleActivity target;

  /**
   * Kept so unbind can remove the listeners; the back icon has no field on the activity, so this
   * is its only reference.
   */
  private View mBtnTogetDataView;
  private View mImgBackView;

  @UiThread
  public SchoolMoudleActivity_ViewBinding(SchoolMoudleActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMoudleActivity_ViewBinding(final SchoolMoudleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the layout lacks
    // the id or the view is not of the stated class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.modle_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.layout_noData, "field 'layout_noData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_togetData, "field 'btn_togetData' and method 'onClick'");
    target.btn_togetData = Utils.castView(view, R.id.btn_togetData, "field 'btn_togetData'", Button.class);
    mBtnTogetDataView = view;
    // Clicks pass through a debouncing listener that filters rapid repeats before the activity's
    // onClick sorts them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    mImgBackView = view;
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
    SchoolMoudleActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.layout_noData = null;
    target.btn_togetData = null;
    target.tv_nodata = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    mBtnTogetDataView.setOnClickListener(null);
    mBtnTogetDataView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
  }
}
