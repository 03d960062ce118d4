/*
 * Connects RegisterActivity's annotated fields to the views of its layout and sends clicks on
 * seven views to onClickView. The constructor looks up each view by id, casts it into the field
 * and attaches a debounced listener. unbind undoes all of this exactly once, clearing the fields
 * and removing the listeners.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.TimerButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where setting it to null marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View tBtnView;
  private View imgClickView;
  private View tvNeedKwonView;
  private View btnRegisterView;
  private View tvToLoginView;
  private View btnCompanyView;
  private View privacyView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mRLPwd = Utils.findRequiredViewAsType(source, R.id.rlPwd, "field 'mRLPwd'", RelativeLayout.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'mRlNumber'", RelativeLayout.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'mEtNumber'", EditText.class);
    target.mRLCode = Utils.findRequiredViewAsType(source, R.id.rlCode, "field 'mRLCode'", RelativeLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then checks the type before assigning the field.
    view = Utils.findRequiredView(source, R.id.tBtn, "field 'mTimerButton' and method 'onClickView'");
    target.mTimerButton = Utils.castView(view, R.id.tBtn, "field 'mTimerButton'", TimerButton.class);
    tBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted reset, so
    // a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClick, "field 'mImgClick' and method 'onClickView'");
    target.mImgClick = Utils.castView(view, R.id.imgClick, "field 'mImgClick'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNeedKwon, "field 'mTvNeed' and method 'onClickView'");
    target.mTvNeed = Utils.castView(view, R.id.tvNeedKwon, "field 'mTvNeed'", TextView.class);
    tvNeedKwonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClickView'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // This view and the two below have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.tvToLogin, "method 'onClickView'");
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCompany, "method 'onClickView'");
    btnCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClickView'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.mRLPwd = null;
    target.mEtPwd = null;
    target.mRlNumber = null;
    target.mEtNumber = null;
    target.mRLCode = null;
    target.mEtCode = null;
    target.mTimerButton = null;
    target.mImgClick = null;
    target.mTvNeed = null;
    target.btnRegister = null;

    // The listeners capture the target, so removing them drops the views' references to the
    // activity.
    tBtnView.setOnClickListener(null);
    tBtnView = null;
    imgClickView.setOnClickListener(null);
    imgClickView = null;
    tvNeedKwonView.setOnClickListener(null);
    tvNeedKwonView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    btnCompanyView.setOnClickListener(null);
    btnCompanyView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
