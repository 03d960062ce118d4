/*
 * Connects MyCreditActivity's view fields to the views with matching ids and routes clicks on the
 * back image to its onClick. The one-argument constructor searches the window's decor view. Both
 * constructors throw at once if a required view is missing. unbind reverses this work and may be
 * called only once.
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

public class MyCreditActivity_ViewBinding implements Unbinder {
  private MyCreditActivity target;

  /**
   * Kept so unbind can remove the click listener from the back image.
   */
  private View view2131296759;

  @UiThread
  public MyCreditActivity_ViewBinding(MyCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCreditActivity_ViewBinding(final MyCreditActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    // DebouncingOnClickListener passes a click on to target.onClick and ignores rapid repeat
    // clicks.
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
    MyCreditActivity target = this.target;
    // A second call throws. Otherwise the target is cleared first, then every bound field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mLlDefaultEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
