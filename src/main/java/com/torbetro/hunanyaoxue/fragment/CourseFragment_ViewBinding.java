/*
 * Connects a CourseFragment to the views of its inflated layout. The constructor looks up four
 * views by id and stores them in the fragment's fields, then routes clicks on the consulting and
 * history images to the fragment's onClick. ButterKnife's findRequired helpers throw when an id is
 * absent or the view has another type, so a layout change shows up at bind time. unbind reverses
 * every step and may be called only once per binding.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.stx.xhb.xbanner.XBanner;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept so that unbind can detach the click listener, since the fragment has no field for this
   * view.
   */
  private View imgConsultingView;

  private View imgHistoryView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.recyGlidemoudle = Utils.findRequiredViewAsType(source, R.id.recy_school_gridmoudle, "field 'recyGlidemoudle'", RecyclerView.class);
    target.school_banner = Utils.findRequiredViewAsType(source, R.id.school_banner, "field 'school_banner'", XBanner.class);
    target.schoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_recycleview, "field 'schoolRecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_SearchCourse, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_consulting, "method 'onClick'");
    imgConsultingView = view;
    // The debouncing listener drops further clicks until a task it posts to the main thread has
    // run, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_history, "method 'onClick'");
    imgHistoryView = view;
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
    CourseFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyGlidemoudle = null;
    target.school_banner = null;
    target.schoolRecyclerView = null;
    target.editText = null;

    imgConsultingView.setOnClickListener(null);
    imgConsultingView = null;
    imgHistoryView.setOnClickListener(null);
    imgHistoryView = null;
  }
}
