/*
 * Binds the answer-sheet activity's title and list to its fields, and sends clicks on the back
 * image and the submit text to its single onClick method, which then branches on the view id. The
 * one-argument constructor searches the window's decor view. Each lookup is required, so a missing
 * view stops binding immediately. unbind clears the fields and detaches both listeners. It may run
 * only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class CourseExamSheetActivity_ViewBinding implements Unbinder {
  private CourseExamSheetActivity target;

  private View view2131296759;

  /**
   * Kept separately from the back-button view so unbind can detach the submit listener.
   */
  private View view2131297895;

  public CourseExamSheetActivity_ViewBinding(CourseExamSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseExamSheetActivity_ViewBinding(final CourseExamSheetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view2131297895 = view;
    // The debouncing listener filters rapid repeated taps on submit, which would otherwise start
    // several scoring threads and uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseExamSheetActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
  }
}
