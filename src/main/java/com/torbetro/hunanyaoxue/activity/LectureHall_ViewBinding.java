/*
 * Connects a LectureHall screen to its layout. The constructor finds the list, the refresh layout,
 * the placeholder views and the back image under a root view and assigns them to the target's
 * fields. Clicks on the back image, the retry button and the timetable image reach target.onClick
 * through debounced listeners. Those three views are held here so unbind can detach their
 * listeners; unbind also nulls each view field and refuses a second call.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class LectureHall_ViewBinding implements Unbinder {
  /**
   * The bound screen; null after unbind, which is how a repeated unbind is detected.
   */
  private LectureHall target;
  private View  imgBackView;
  private View tvBtnEmptyView;
  private View imgTableView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first.
   */
  public LectureHall_ViewBinding(LectureHall target) {
    this(target, target.getWindow().getDecorView());
  }

  public LectureHall_ViewBinding(final LectureHall target, View source) {
    this.target = target;

    View  view;
    // The back image is looked up by R.id.img_back, the same id that LectureHall.onClick switches
    // on to finish the screen.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecy_LectureHall = Utils.findRequiredViewAsType(source,R.id.recy_LectureHall, "field 'mRecy_LectureHall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);

    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    // findRequiredView throws with this description if the id is missing, so every id here must
    // exist in the layout passed as source.
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
    target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
    tvBtnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The timetable image has no field on the target; it is bound only for its click listener,
    // which is why it is kept solely in imgTableView.
    view = Utils.findRequiredView(source, R.id.imgTable, "method 'onClick'");
    imgTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LectureHall target = this.target;
    // Throws if unbind already ran, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mRecy_LectureHall = null;
    target.refreshLayout = null;

    target.mLlDefaultEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvDefaultEmpty = null;
    target.mTvBtnEmpty = null;
    // Nulling the fields does not touch the views, so each stored clickable view has its listener
    // removed explicitly.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvBtnEmptyView.setOnClickListener(null);
    tvBtnEmptyView = null;
    imgTableView.setOnClickListener(null);
    imgTableView = null;
  }
}
