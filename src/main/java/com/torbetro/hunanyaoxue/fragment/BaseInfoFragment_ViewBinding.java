/*
 * ButterKnife-style binding for BaseInfoFragment: the constructor looks up each profile TextView
 * by id in the given root view and assigns it to the fragment's field. unbind nulls those fields
 * and the target again. One instance serves one view lifetime, and unbind may be called only once.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * Provides unbinding support for {@link BaseInfoFragment}.
 */
public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private BaseInfoFragment target;

  @UiThread
  public BaseInfoFragment_ViewBinding(BaseInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // is not a TextView, so layout and field must agree.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'mTvIdCard'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvEmial = Utils.findRequiredViewAsType(source, R.id.tvEmial, "field 'mTvEmial'", TextView.class);
    target.mTvWorkUnit = Utils.findRequiredViewAsType(source, R.id.tvWorkUnit, "field 'mTvWorkUnit'", TextView.class);
    target.mTvWorkAd = Utils.findRequiredViewAsType(source, R.id.tvWorkAd, "field 'mTvWorkAd'", TextView.class);
    target.mTvEdu = Utils.findRequiredViewAsType(source, R.id.tvEdu, "field 'mTvEdu'", TextView.class);
    target.mTvSpecialty = Utils.findRequiredViewAsType(source, R.id.tvSpecialty, "field 'mTvSpecialty'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'mTvSchool'", TextView.class);
    target.mTvEthnic = Utils.findRequiredViewAsType(source, R.id.tvEthnic, "field 'mTvEthnic'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
    target.mTvSpStatus = Utils.findRequiredViewAsType(source, R.id.tvSpStatus, "field 'mTvSpStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the instance counts as unbound even though the
    // field resets follow.
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvIdCard = null;
    target.mTvType = null;
    target.mTvEmial = null;
    target.mTvWorkUnit = null;
    target.mTvWorkAd = null;
    target.mTvEdu = null;
    target.mTvSpecialty = null;
    target.mTvSchool = null;
    target.mTvEthnic = null;
    target.mTvLevel = null;
    target.mTvSpStatus = null;
  }
}
