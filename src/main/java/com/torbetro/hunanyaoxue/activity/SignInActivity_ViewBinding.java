/*
 * Binds the sign-in screen's views into fields of a SignInActivity and routes clicks on four views
 * to that activity's single onClick method. The constructor looks up each id under the given root
 * view. Text and list views go straight into the activity's fields. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind may run only
 * once: it nulls the activity's bound fields and the listeners, and a second call throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and a null value is what makes a repeated unbind
   * fail.
   */
  private SignInActivity target;

  /**
   * Held only so unbind can remove the click listener; the other three view fields serve the same
   * purpose.
   */
  private View viewTvDaySign;

  private View viewImgBack;

  private View viewImgLast;

  private View viewImgNext;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the lookup root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recyclerViewWeek, "field 'mRecyclerViewWeek'", RecyclerView.class);
    target.mRecyclerViewData = Utils.findRequiredViewAsType(source, R.id.recyclerViewData, "field 'mRecyclerViewData'", RecyclerView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'mTvData'", TextView.class);
    // The description string is only used in the failure message when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tvDaySign, "field 'mTvDaySign' and method 'onClick'");
    target.mTvDaySign = Utils.castView(view, R.id.tvDaySign, "field 'mTvDaySign'", TextView.class);
    viewTvDaySign = view;
    // Each wrapper forwards the clicked view, so the activity's onClick must tell the four sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTotalDay = Utils.findRequiredViewAsType(source, R.id.tvTotalDay, "field 'mTvTotalDay'", TextView.class);
    target.mTvContinueDay = Utils.findRequiredViewAsType(source, R.id.tvContinueDay, "field 'mTvContinueDay'", TextView.class);
    target.sign_status = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'sign_status'", TextView.class);
    // Back, previous and next arrows have no activity field; they only receive the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLast, "method 'onClick'");
    viewImgLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "method 'onClick'");
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Guards against a second unbind; the activity's fields and this object's references are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerViewWeek = null;
    target.mRecyclerViewData = null;
    target.mTvData = null;
    target.mTvDaySign = null;
    target.mTvTotalDay = null;
    target.mTvContinueDay = null;
    target.sign_status = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable.
    viewTvDaySign.setOnClickListener(null);
    viewTvDaySign = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgLast.setOnClickListener(null);
    viewImgLast = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
  }
}
