/*
 * Binds a CourseExamResultActivity's result views to its fields and sends back-button clicks to
 * its onClick; unbind undoes both. The one-argument constructor searches the activity's window
 * decor view, while the two-argument one searches whatever root it is given. Every lookup is
 * required, so a missing id or a view of the wrong type fails while the binding is being built,
 * before the activity can use half-set fields.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class CourseExamResultActivity_ViewBinding implements Unbinder {
  private CourseExamResultActivity target;

  /**
   * Holds the back-button view so unbind can detach its listener; it is set in the constructor and
   * nulled in unbind.
   */
  private View view2131296759;

  public CourseExamResultActivity_ViewBinding(CourseExamResultActivity target) {
    // The decor view is the root of the whole window, so any view from the activity's content
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseExamResultActivity_ViewBinding(final CourseExamResultActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvGetScore = Utils.findRequiredViewAsType(source, R.id.tvGetScore, "field 'mTvGetScore'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tvTotalScore, "field 'mTvTotalScore'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
    target.mTvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'mTvExamTime'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'mTvUseTime'", TextView.class);
    target.mTvPassScore = Utils.findRequiredViewAsType(source, R.id.tvPassScore, "field 'mTvPassScore'", TextView.class);
    target.mTvPassState = Utils.findRequiredViewAsType(source, R.id.tvPassState, "field 'mTvPassState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps reaches onClick
    // once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseExamResultActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call sees null and throws instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlTitle = null;
    target.mTvGetScore = null;
    target.mTvTotalScore = null;
    target.mTvTip = null;
    target.mTvExamTime = null;
    target.mTvUseTime = null;
    target.mTvPassScore = null;
    target.mTvPassState = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
