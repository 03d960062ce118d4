/*
 * Connects ChooseFaceCourseActivity's view fields to views in its layout by id and sends clicks on
 * tvEdit and imgBack to the activity's onClick; unbind undoes both. References to the two
 * clickable views are kept so their listeners can be removed later.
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

public class ChooseFaceCourseActivity_ViewBinding implements Unbinder {
  private ChooseFaceCourseActivity target;

  private View mTvEditView;

  private View mImgBackView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when binding runs.
   */
  @UiThread
  public ChooseFaceCourseActivity_ViewBinding(ChooseFaceCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseFaceCourseActivity_ViewBinding(final ChooseFaceCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent, rather than leaving
    // the field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvRegul' and method 'onClick'");
    target.mTvRegul = Utils.castView(view, R.id.tvEdit, "field 'mTvRegul'", TextView.class);
    mTvEditView = view;
    // The debouncing listener drops clicks that follow the previous one too quickly, so a double
    // tap opens a single rules dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    mImgBackView = view;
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
    ChooseFaceCourseActivity target = this.target;
    // A second unbind fails here because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRegul = null;
    target.mRecyclerView = null;
    target.mLlDefaultEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;

    mTvEditView.setOnClickListener(null);
    mTvEditView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
  }
}
