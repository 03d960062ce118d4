/*
 * Connects FaceCourseDetailActivity's bound fields and click handling: the constructor looks up
 * seven views into the activity's fields and gives five views a listener that forwards to
 * target.onClick. The one-argument constructor searches the window's decor view, so it has to run
 * after setContentView. unbind clears the fields and listeners and may run only once, since a
 * second call throws IllegalStateException.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class FaceCourseDetailActivity_ViewBinding implements Unbinder {
  private FaceCourseDetailActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener: view2131297790
   * holds tvEdit, view2131296759 imgBack, view2131297835 tvMap, view2131297895 tvSubmit and
   * view2131297204 rlPhone.
   */
  private View view2131297204;

  private View view2131296759;

  private View view2131297895;

  private View view2131297790;

  private View view2131297835;

  @UiThread
  public FaceCourseDetailActivity_ViewBinding(FaceCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceCourseDetailActivity_ViewBinding(final FaceCourseDetailActivity target,
                                              View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // tvEdit is both a field and a click target, so it is found once with findRequiredView and
    // then cast; a missing or wrongly typed view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvRegul' and method 'onClick'");
    target.mTvRegul = Utils.castView(view, R.id.tvEdit, "field 'mTvRegul'", TextView.class);
    view2131297790 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity's single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSTime = Utils.findRequiredViewAsType(source, R.id.tvSTime, "field 'mTvSTime'", TextView.class);
    target.mTvETime = Utils.findRequiredViewAsType(source, R.id.tvETime, "field 'mTvETime'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'mTvPlace'", TextView.class);
    target.mTvRute = Utils.findRequiredViewAsType(source, R.id.tvRute, "field 'mTvRute'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMap, "method 'onClick'");
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhone, "method 'onClick'");
    view2131297204 = view;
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
    FaceCourseDetailActivity target = this.target;
    // target is cleared first, so a repeat call fails here instead of calling setOnClickListener
    // on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRegul = null;
    target.mTvSTime = null;
    target.mTvETime = null;
    target.mTvPlace = null;
    target.mTvRute = null;
    target.mRecyclerView = null;

    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
