/*
 * Connects DeliverityInfoFragment's view fields to the views with matching ids inside the given
 * source view, and clears them again on unbind. The error label strings name each field.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class DeliverityInfoFragment_ViewBinding implements Unbinder {
  private DeliverityInfoFragment target;

  public DeliverityInfoFragment_ViewBinding(DeliverityInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the layout. A
    // missing view therefore stops binding instead of leaving a field null.
    target.mTvAdName = Utils.findRequiredViewAsType(source, R.id.tvAdName, "field 'mTvAdName'", TextView.class);
    target.mTvAdPhone = Utils.findRequiredViewAsType(source, R.id.tvAdPhone, "field 'mTvAdPhone'", TextView.class);
    target.mTvAdCode = Utils.findRequiredViewAsType(source, R.id.tvAdCode, "field 'mTvAdCode'", TextView.class);
    target.mTvAdDetail = Utils.findRequiredViewAsType(source, R.id.tvAdDetail, "field 'mTvAdDetail'", TextView.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLLContent'", LinearLayout.class);
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLLEmpty'", LinearLayout.class);
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverityInfoFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    // DeliverityInfoFragment checks mLLContent for null to detect this state.
    target.mTvAdName = null;
    target.mTvAdPhone = null;
    target.mTvAdCode = null;
    target.mTvAdDetail = null;
    target.mLLContent = null;
    target.mLLEmpty = null;
    target.mImgEmpty = null;
    target.mTvEmpty = null;
  }
}
