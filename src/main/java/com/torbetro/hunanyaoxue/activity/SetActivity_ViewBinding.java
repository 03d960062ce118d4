/*
 * Connects SetActivity's view fields and click handling to the inflated layout. The constructor
 * looks up each required view by id, assigns five fields, and gives eight clickable views a
 * debouncing listener that forwards to SetActivity.onClick. Each clickable view is also stored in
 * a field of its own so unbind can remove its listener. unbind clears the target's fields and
 * these listeners, and it may run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind checks for null here to detect a second call.
   */
  private SetActivity target;

  /**
   * Each of these view fields holds one clickable view and exists only so unbind can remove its
   * listener.
   */
  private View view2131297853;

  private View view2131296925;

  private View view2131296957;

  private View view2131296932;

  private View view2131296929;

  private View view2131296759;

  private View view2131297072;

  private View view2131297088;

  public SetActivity_ViewBinding(SetActivity target) {
    // Binds against the window's decor view, so the content view must already be set. SetActivity
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string describes the binding in the error reported if the view is missing or has
    // the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.set_tv_cache, "field 'mTvCache'", TextView.class);
    // tvOutLogin is both a field and a click target. It is found once as a plain View, then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tvOutLogin, "field 'mTvOut' and method 'onClick'");
    target.mTvOut = Utils.castView(view, R.id.tvOutLogin, "field 'mTvOut'", TextView.class);
    view2131297853 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. onClick receives the
    // view itself and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
    target.mImgUpdate = Utils.findRequiredViewAsType(source, R.id.imgUpdate, "field 'mImgUpdate'", ImageView.class);
    // Bindings that only handle clicks need no cast. The view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onClick'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearcache, "method 'onClick'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePwd, "method 'onClick'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_ag, "method 'onClick'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_ag, "method 'onClick'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCache = null;
    target.mTvOut = null;
    target.mTvVersion = null;
    target.mImgUpdate = null;

    // Removing each listener drops the anonymous listener, which holds a reference to target.
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
