/*
 * Fills CompanyLiveActivity's player, progress, title and cover fields from its layout by id, and
 * sends clicks on the four clickable views, imgPayer, imgScreen, rlVideo and img_fristplay, to the
 * activity's single onClick. Unbind clears every field and detaches those listeners.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CompanyLiveActivity_ViewBinding implements Unbinder {
  private CompanyLiveActivity target;

  /**
   * The four fields below keep the clickable views only so unbind can remove their listeners; they
   * are separate from the activity's own fields.
   */
  private View mImgPayerView;

  private View mImgScreenView;

  private View mRlVideoView;

  private View mImgFristplayView;

  @UiThread
  public CompanyLiveActivity_ViewBinding(CompanyLiveActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyLiveActivity_ViewBinding(final CompanyLiveActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: found, cast into the activity field,
    // stored here, then given a listener.
    View view;
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tv_Buynum = Utils.findRequiredViewAsType(source, R.id.tv_Buynum, "field 'tv_Buynum'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'mRlPlay'", RelativeLayout.class);
    // The description string appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.imgPayer, "field 'mImgPayer' and method 'onClick'");
    target.mImgPayer = Utils.castView(view, R.id.imgPayer, "field 'mImgPayer'", ImageView.class);
    mImgPayerView = view;
    // Debouncing filters rapid repeated taps, so a quick double tap on the play button reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSkbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'mSkbProgress'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.imgScreen, "field 'mImgScreen' and method 'onClick'");
    target.mImgScreen = Utils.castView(view, R.id.imgScreen, "field 'mImgScreen'", ImageView.class);
    mImgScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlVideo is both a stored field and a click target, unlike FmRlVideo below, which comes from
    // id fmVideo and gets no listener.
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'mRlVideo' and method 'onClick'");
    target.mRlVideo = Utils.castView(view, R.id.rlVideo, "field 'mRlVideo'", RelativeLayout.class);
    mRlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.FmRlVideo = Utils.findRequiredViewAsType(source, R.id.fmVideo, "field 'FmRlVideo'", FrameLayout.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'mTvPlayTime'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'mTvTotalTime'", TextView.class);
    // mAvi is the loading indicator from the AVLoadingIndicatorView library; like the other plain
    // lookups it gets no listener.
    target.mAvi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAvi'", AVLoadingIndicatorView.class);
    target.imgfrist = Utils.findRequiredViewAsType(source, R.id.imgfrist, "field 'imgfrist'", ImageView.class);
    target.img_buystop = Utils.findRequiredViewAsType(source, R.id.img_buystop, "field 'img_buystop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_fristplay, "field 'img_fristplay' and method 'onClick'");
    target.img_fristplay = Utils.castView(view, R.id.img_fristplay, "field 'img_fristplay'", ImageView.class);
    mImgFristplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Introduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tv_Introduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyLiveActivity target = this.target;
    // Clearing target before resetting the fields makes a repeat call fail here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.tv_Buynum = null;
    target.mSurfaceView = null;
    target.mRlPlay = null;
    target.mImgPayer = null;
    target.mSkbProgress = null;
    target.mImgScreen = null;
    target.mRlVideo = null;
    target.FmRlVideo = null;
    target.mTvPlayTime = null;
    target.mTvTotalTime = null;
    target.mAvi = null;
    target.imgfrist = null;
    target.img_buystop = null;
    target.img_fristplay = null;
    target.tv_Introduce = null;

    // Listeners are detached through the stored views, not the activity fields already nulled
    // above, which is why the four references are kept.
    mImgPayerView.setOnClickListener(null);
    mImgPayerView = null;
    mImgScreenView.setOnClickListener(null);
    mImgScreenView = null;
    mRlVideoView.setOnClickListener(null);
    mRlVideoView = null;
    mImgFristplayView.setOnClickListener(null);
    mImgFristplayView = null;
  }
}
