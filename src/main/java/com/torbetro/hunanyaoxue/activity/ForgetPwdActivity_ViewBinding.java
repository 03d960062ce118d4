/*
 * Connects ForgetPwdActivity's view fields and click handling to its layout. The constructor looks
 * up each required view by id, casts it to its field type, and gives the timer, submit and back
 * views a DebouncingOnClickListener that forwards to target.onClick. The three clicked views are
 * kept so unbind can detach their listeners and clear the activity's fields; a second unbind
 * throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.TimerButton;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ForgetPwdActivity target;

  /**
   * Views that received click listeners, held so unbind can remove them.
   */
  private View view2131297677;

  private View view2131296473;

  private View view2131296759;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Library calls that fail when the id is absent or the view is not of the requested type.
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'mEtNumber'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'mEtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tBtn, "field 'mTimerButton' and method 'onClick'");
    target.mTimerButton = Utils.castView(view, R.id.tBtn, "field 'mTimerButton'", TimerButton.class);
    view2131297677 = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image needs no field, only its click listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Unbinding twice throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNumber = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtPwdAgain = null;
    target.mTimerButton = null;
    target.btnSubmit = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // forwarding listeners.
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
