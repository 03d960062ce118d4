/*
 * Assigns six views of the prescription list layout to MyPrescriptionListActivity, and sends
 * clicks on tvBtnEmpty and imgBack to its onClick through debouncing listeners. Both clickable
 * views are kept so unbind can remove their listeners after nulling the fields; unbind works once,
 * then throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * Binds the list, its empty state, the back and retry buttons.
 */
public class MyPrescriptionListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which is how a second call is
   * detected.
   */
  private MyPrescriptionListActivity target;

  private View view_imgBack;
  private View view_tvBtnEmpty;

  @UiThread
  public MyPrescriptionListActivity_ViewBinding(MyPrescriptionListActivity target) {
    // The activity's decor view is the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrescriptionListActivity_ViewBinding(final MyPrescriptionListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    // One lookup serves both the mTvBtnEmpty field and its click listener; the quoted text names
    // both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
    target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
    view_tvBtnEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgBack has no field in the activity; only its listener is bound, and view_imgBack lets
    // unbind remove it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view_imgBack = view;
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
    MyPrescriptionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mLlDefaultEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;
    target.mTvBtnEmpty = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    view_imgBack.setOnClickListener(null);
    view_imgBack = null;
    view_tvBtnEmpty.setOnClickListener(null);
    view_tvBtnEmpty = null;
  }
}
