/*
 * Binds PayingActivity's view fields to views in its layout by id and sends clicks on six of them
 * to target.onClick: both payment icons, both address panels, back and submit. The one-argument
 * constructor searches the window's decor view, so it must run after setContentView. unbind
 * releases the fields and listeners and may be called only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class PayingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings have already been released.
   */
  private PayingActivity target;

  /**
   * Each view that received a click listener, kept so unbind can detach it.
   */
  private View view2131296759;
  private View view2131296758;
  private View view2131296823;
  private View view2131296283;
  private View view2131297159;
  private View view2131297896;

  public PayingActivity_ViewBinding(PayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from source, and the quoted description goes into
   * that message. castView checks the expected widget type.
   */
  public PayingActivity_ViewBinding(final PayingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // Views that are both fields and click targets are looked up once, stored in the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imgAlipay, "field 'mImgAlipay' and method 'onClick'");
    target.mImgAlipay = Utils.castView(view, R.id.imgAlipay, "field 'mImgAlipay'", ImageView.class);
    view2131296758 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has already
    // passed on, which limits rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWeixin, "field 'mImgWeixin' and method 'onClick'");
    target.mImgWeixin = Utils.castView(view, R.id.imgWeixin, "field 'mImgWeixin'", ImageView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mTvPrice'", TextView.class);
    target.mTvYearPay = Utils.findRequiredViewAsType(source, R.id.tvYearPay, "field 'mTvYearPay'", TextView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tv_Phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_CourseName = Utils.findRequiredViewAsType(source, R.id.tv_CourseName, "field 'tv_CourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.FrameLayout_address, "field 'frameLayout_address' and method 'onClick'");
    target.frameLayout_address = Utils.castView(view, R.id.FrameLayout_address, "field 'frameLayout_address'", LinearLayout.class);
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_address, "field 'relativeLayout_address' and method 'onClick'");
    target.relativeLayout_address = Utils.castView(view, R.id.relativeLayout_address, "field 'relativeLayout_address'", RelativeLayout.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgBack and tvSubmitPay get only a listener and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitPay, "method 'onClick'");
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mTvTitle = null;
    target.mImgAlipay = null;
    target.mImgWeixin = null;
    target.mTvPrice = null;
    target.mTvYearPay = null;
    target.tv_Name = null;
    target.tv_Phone = null;
    target.tv_address = null;
    target.tv_CourseName = null;
    target.frameLayout_address = null;
    target.relativeLayout_address = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
  }
}
