/*
 * Binds MyAddressActivity's fields to views found by id under a source view, and routes taps on
 * the add link, the add button and the back arrow to its onClick. Each tapped view is kept in a
 * field so unbind can later remove its listener and clear the activity's view fields. unbind may
 * run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Holds the view bound for to_add so unbind can detach its listener.
   */
  private View view2131297723;

  private View view2131296486;

  private View view2131296759;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view is missing or of another type, naming the field in
    // the message.
    target.mRvMyaddress = Utils.findRequiredViewAsType(source, R.id.rv_myaddress, "field 'mRvMyaddress'", SwipeMenuRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_add, "field 'to_add' and method 'onClick'");
    target.to_add = Utils.castView(view, R.id.to_add, "field 'to_add'", TextView.class);
    view2131297723 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goaddaddress, "field 'mGoAddAddress' and method 'onClick'");
    target.mGoAddAddress = Utils.castView(view, R.id.btn_goaddaddress, "field 'mGoAddAddress'", Button.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back arrow gets no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyaddress = null;
    target.empty_view = null;
    target.mTvTitle = null;
    target.to_add = null;
    target.mGoAddAddress = null;

    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
