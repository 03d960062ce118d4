/*
 * Assigns twelve views of the prescription layout to the activity's fields and records two
 * clickable views for unbinding. The constructor sets every field and attaches both listeners;
 * unbind reverses both, and the fields are set only between those two calls.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v4.widget.NestedScrollView;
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
 * Binds LookPrescriptionActivity's @BindView fields and routes clicks on back and retry to its
 * onClick.
 */
public class LookPrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private LookPrescriptionActivity target;

  private View tvBtnEmptyView;

  private View imgBackView;

  public LookPrescriptionActivity_ViewBinding(LookPrescriptionActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LookPrescriptionActivity_ViewBinding(final LookPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvNotesTip = Utils.findRequiredViewAsType(source, R.id.tvNotesTip, "field 'mTvNotesTip'", TextView.class);
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'mTvNotes'", TextView.class);
    target.mTvRecTip = Utils.findRequiredViewAsType(source, R.id.tvRecTip, "field 'mTvRecTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgChuFang = Utils.findRequiredViewAsType(source, R.id.imgChuFang, "field 'mImgChuFang'", ImageView.class);
    // mViewBg is looked up with no cast, so any View subclass in the layout is accepted.
    target.mViewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'mViewBg'");
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    // tvBtnEmpty serves as both a field and a click source, so it is found once, cast for the
    // field and kept uncast for the listener; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
    tvBtnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgBack gets no activity field; only this binder keeps it, for removing its listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookPrescriptionActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mNestedScrollView = null;
    target.mTvNotesTip = null;
    target.mTvNotes = null;
    target.mTvRecTip = null;
    target.mRecyclerView = null;
    target.mImgChuFang = null;
    target.mViewBg = null;
    target.mLlDefaultEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;
    target.mTvBtnEmpty = null;

    // Detaching listeners before dropping the references ensures the views stop calling into the
    // unbound activity.
    tvBtnEmptyView.setOnClickListener(null);
    tvBtnEmptyView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
