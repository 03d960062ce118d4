/*
 * ButterKnife binding for AddAddressActivity: the constructor looks up each bound view in the
 * given root, assigns it to the activity's fields and routes clicks on imgBack and btnSave to the
 * activity's onClick; unbind undoes both. The one-argument constructor searches the window's decor
 * view, so it needs the layout to be set first.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * Binds the address form, the back and save buttons.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View view_imgBack;
  private View view_btnSave;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mSpProvince = Utils.findRequiredViewAsType(source, R.id.spProvince, "field 'mSpProvince'", Spinner.class);
    target.mSpCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'mSpCity'", Spinner.class);
    target.mSpArea = Utils.findRequiredViewAsType(source, R.id.spArea, "field 'mSpArea'", Spinner.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'mEtDetail'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cbDefault, "field 'mCbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view_imgBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its queued
    // work, so a fast double tap on save starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view_btnSave = view;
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
    AddAddressActivity target = this.target;
    // target doubles as the bound flag: a second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners lets go of the activity's views.
    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mSpProvince = null;
    target.mSpCity = null;
    target.mSpArea = null;
    target.mEtDetail = null;
    target.mCbDefault = null;

    view_imgBack.setOnClickListener(null);
    view_imgBack = null;
    view_btnSave.setOnClickListener(null);
    view_btnSave = null;
  }
}
