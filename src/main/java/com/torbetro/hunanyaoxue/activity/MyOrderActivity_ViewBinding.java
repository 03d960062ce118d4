/*
 * Assigns the order screen's radio group, view pager, empty-state views and content container to
 * MyOrderActivity, and sends clicks on tvBtnEmpty and imgBack to its onClick. The two clickable
 * views are kept so unbind can remove their listeners after nulling the seven activity fields; a
 * second unbind throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * Binds MyOrderActivity's tabs, pager and empty state, and the back and retry clicks.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View viewImgBack;

  private View viewTvBtnEmpty;

  /**
   * Both constructors touch views, so they carry the main-thread annotation.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
    // The same view object fills mTvBtnEmpty and gets the listener; castView throws if it is not a
    // TextView.
    target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
    viewTvBtnEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Placed after the button's listener, which does not matter: each lookup is independent and
    // any missing id throws.
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // After the first call target is null, so repeating unbind throws rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.viewPager = null;
    target.mLlDefaultEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;
    target.mTvBtnEmpty = null;
    target.mLLContent = null;

    // Each listener is removed before the reference is dropped; otherwise the views would keep
    // calling the old activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvBtnEmpty.setOnClickListener(null);
    viewTvBtnEmpty = null;
  }
}
