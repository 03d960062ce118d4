/*
 * Binds the system-message screen's views into a SystemMessageActivity and sends clicks on the
 * retry button and the back arrow to its onClick. The constructor looks up each id under the root
 * view and fills the activity's fields. The two clickable views are also kept here so unbind can
 * remove their listeners. unbind nulls everything, and it throws if called a second time.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private SystemMessageActivity target;

  private View viewBtnTogetData;

  private View viewImgBack;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mSysMes = Utils.findRequiredViewAsType(source, R.id.rv_sysmes, "field 'mSysMes'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.layout_nodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layout_nodata'", LinearLayout.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.image_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'image_noData'", ImageView.class);
    // The retry button is both stored in the activity's field and given a click listener, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_togetData, "field 'btn_togetData' and method 'onClick'");
    target.btn_togetData = Utils.castView(view, R.id.btn_togetData, "field 'btn_togetData'", Button.class);
    viewBtnTogetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity; it only gets the click handler.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSysMes = null;
    target.mRefreshLayout = null;
    target.layout_nodata = null;
    target.tv_noData = null;
    target.image_noData = null;
    target.btn_togetData = null;

    // The listeners hold the activity, so removing them releases it from the views.
    viewBtnTogetData.setOnClickListener(null);
    viewBtnTogetData = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
