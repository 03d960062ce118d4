/*
 * Wires a LectureClassRoom screen to its layout. The constructor looks up each required view under
 * a root view and stores it in the matching field of the target. It attaches debounced click
 * listeners to the back and back-home images, and both forward to target.onClick. The two
 * clickable views are also kept here so that unbind can detach their listeners after nulling every
 * view field on the target. unbind may run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

/**
 * 讲师详情
 *
 */
public class LectureClassRoom_ViewBinding implements Unbinder {
  /**
   * The bound screen; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LectureClassRoom target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  private View imgBackView;

  private View imgBackHomeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups below fail.
   */
  public LectureClassRoom_ViewBinding(LectureClassRoom target) {
    this(target, target.getWindow().getDecorView());
  }

  public LectureClassRoom_ViewBinding(final LectureClassRoom target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, with a message naming this field
    // and method, so a layout missing any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run a re-enable
    // step queued by the first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check and fails with the field name
    // if the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_backHome, "field 'img_backHome' and method 'onClick'");
    target.img_backHome = Utils.castView(view, R.id.img_backHome, "field 'img_backHome'", ImageView.class);
    imgBackHomeView = view;
    // Both clickable images share target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // viewLine is bound as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.LecturerName = Utils.findRequiredViewAsType(source, R.id.LecturerName, "field 'LecturerName'", TextView.class);
    target.LecturerProfession = Utils.findRequiredViewAsType(source, R.id.LecturerProfession, "field 'LecturerProfession'", TextView.class);
    target.recy_LectureClassList = Utils.findRequiredViewAsType(source, R.id.recy_LectureClassList, "field 'recy_LectureClassList'", RecyclerView.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.llSpecial, "field 'mLlSpecial'", LinearLayout.class);
    target.lectureDesc = Utils.findRequiredViewAsType(source, R.id.lectureDesc, "field 'lectureDesc'", TextView.class);
    target.LiveEntranceImg = Utils.findRequiredViewAsType(source, R.id.LiveEntranceImg, "field 'LiveEntranceImg'", ImageView.class);
    target.LiveEntranceName = Utils.findRequiredViewAsType(source, R.id.LiveEntranceName, "field 'LiveEntranceName'", TextView.class);
    target.LiveEntrance = Utils.findRequiredViewAsType(source, R.id.LiveEntrance, "field 'LiveEntrance'", LinearLayout.class);
    target.tvIsLive= Utils.findRequiredViewAsType(source, R.id.tvIsLive, "field 'tvIsLive'", TextView.class);

  }

  @Override
  public void unbind() {
    LectureClassRoom target = this.target;
    // A second unbind throws instead of silently succeeding, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.img_backHome = null;
    target.viewLine = null;
    target.rlTitle = null;
    target.imgHead = null;
    target.LecturerName = null;
    target.LecturerProfession = null;
    target.recy_LectureClassList = null;
    target.mLlSpecial = null;
    target.lectureDesc = null;
    target.LiveEntranceImg = null;
    target.LiveEntranceName = null;
    target.LiveEntrance = null;
    target.tvIsLive = null;

    // Listeners are removed from the stored views as well, since nulling the target's fields
    // leaves the views themselves untouched.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBackHomeView.setOnClickListener(null);
    imgBackHomeView = null;
  }
}
