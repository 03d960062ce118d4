/*
 * Wires MineFragment to its layout for ButterKnife: the constructor looks up each required id in
 * the root view, assigns the six annotated fields, and gives each of the eleven clickable views a
 * debouncing listener that calls MineFragment.onClick. The clickable views are also kept in fields
 * so unbind can detach their listeners later. ButterKnife.bind returns this object as the
 * fragment's Unbinder, and MineFragment.onDestroyView calls unbind once, which clears every field
 * and listener.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MineFragment target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; none of
   * them is needed after unbind.
   */
  private View imgPersionView;
  private View myOrderView;
  private View myCourseView;
  private View courseExamView;
  private View systemMessageView;
  private View settingView;
  private View singleEditView;
  private View prescriptionView;
  private View missionView;
  private View integralView;
  private View imgEditView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or has another type, so layout mistakes show up when the view is bound.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    // The avatar is both a field and a click source, so it is found once, cast to CircleImageView,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.imgPersion, "field 'mImgPersion' and method 'onClick'");
    target.mImgPersion = Utils.castView(view, R.id.imgPersion, "field 'mImgPersion'", CircleImageView.class);
    imgPersionView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not open two pickers or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.mTvWorkSpace = Utils.findRequiredViewAsType(source, R.id.tv_workspace, "field 'mTvWorkSpace'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_worktype, "field 'mTvWorkType'", TextView.class);
    target.mTvIntergral = Utils.findRequiredViewAsType(source, R.id.tvIntergral, "field 'mTvIntergral'", TextView.class);
    target.mLay_somInfo = Utils.findRequiredViewAsType(source, R.id.Lay_somInfo, "field 'mLay_somInfo'", LinearLayout.class);
    // The rows below have only click bindings and no field, so they are found without a type cast.
    view = Utils.findRequiredView(source, R.id.llMyorder, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMycourse, "method 'onClick'");
    myCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCourseexam, "method 'onClick'");
    courseExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSystemmessage, "method 'onClick'");
    systemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_single_edit, "method 'onClick'");
    singleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrescription, "method 'onClick'");
    prescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMission, "method 'onClick'");
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llIntegral, "method 'onClick'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "method 'onClick'");
    imgEditView = view;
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
    MineFragment target = this.target;
    // Unbinding is one-shot: a second call throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the destroyed view hierarchy from being held by the
    // fragment.
    target.mTvName = null;
    target.mImgPersion = null;
    target.mTvWorkSpace = null;
    target.mTvWorkType = null;
    target.mTvIntergral = null;
    target.mLay_somInfo = null;

    // Listeners are removed before the references are dropped, because each listener still
    // captures the target fragment.
    imgPersionView.setOnClickListener(null);
    imgPersionView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    courseExamView.setOnClickListener(null);
    courseExamView = null;
    systemMessageView.setOnClickListener(null);
    systemMessageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    singleEditView.setOnClickListener(null);
    singleEditView = null;
    prescriptionView.setOnClickListener(null);
    prescriptionView = null;
    missionView.setOnClickListener(null);
    missionView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}
