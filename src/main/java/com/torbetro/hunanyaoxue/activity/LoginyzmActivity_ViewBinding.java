/*
 * Connects LoginyzmActivity to its layout. It finds six views by id and stores them in the
 * activity's fields, and it gives five clickable views a debounced listener that forwards every
 * click to the activity's onClick. unbind undoes both: it clears the fields and removes the
 * listeners.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.TimerButton;

public class LoginyzmActivity_ViewBinding implements Unbinder {
  private LoginyzmActivity target;

  private View tBtnView;
  private View btnLoginView;
  private View toregView;
  private View imgBackView;
  private View tvGopswloginView;

  public LoginyzmActivity_ViewBinding(LoginyzmActivity target) {
    // Binds against the window's decor view, so it only works after setContentView has put the
    // layout there.
    this(target, target.getWindow().getDecorView());
  }

  public LoginyzmActivity_ViewBinding(final LoginyzmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error message.
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rlNumber, "field 'mRlNumber'", RelativeLayout.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'mEtNumber'", EditText.class);
    target.mRLCode = Utils.findRequiredViewAsType(source, R.id.rlCode, "field 'mRLCode'", RelativeLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    // The timer button and the login button each need both a field and a click listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tBtn, "field 'mTimerButton' and method 'onClick'");
    target.mTimerButton = Utils.castView(view, R.id.tBtn, "field 'mTimerButton'", TimerButton.class);
    tBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only need a click listener; they are kept in private fields only so that
    // unbind can remove the listener again.
    view = Utils.findRequiredView(source, R.id.toreg, "method 'onClick'");
    toregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gopswlogin, "method 'onClick'");
    tvGopswloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginyzmActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners means neither the activity nor the views hold
    // references through this object any longer.
    target.mRlNumber = null;
    target.mEtNumber = null;
    target.mRLCode = null;
    target.mEtCode = null;
    target.mTimerButton = null;
    target.btnLogin = null;

    tBtnView.setOnClickListener(null);
    tBtnView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    toregView.setOnClickListener(null);
    toregView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvGopswloginView.setOnClickListener(null);
    tvGopswloginView = null;
  }
}
