/*
 * Connects MyExamListActivity's view fields to views in its layout and routes clicks on the
 * empty-state button and the back image to its onClick. The one-argument constructor searches the
 * window's decor view, and a missing required view throws at once. unbind nulls every field and
 * removes both listeners, and it may run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class MyExamListActivity_ViewBinding implements Unbinder {
  private MyExamListActivity target;

  /**
   * The empty-state button and the back image are kept so unbind can clear their listeners.
   */
  private View view2131296505;

  private View view2131296759;

  @UiThread
  public MyExamListActivity_ViewBinding(MyExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExamListActivity_ViewBinding(final MyExamListActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
    target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast to Button, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_togetData, "field 'mBtnEmpty' and method 'onClick'");
    target.mBtnEmpty = Utils.castView(view, R.id.btn_togetData, "field 'mBtnEmpty'", Button.class);
    view2131296505 = view;
    // Clicks on either view go through DebouncingOnClickListener, which ignores rapid repeats, to
    // target.onClick, and onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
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
    MyExamListActivity target = this.target;
    // A second call throws. Otherwise the target is cleared before its fields are nulled and the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.tvTitle = null;
    target.layout_noData = null;
    target.img_noData = null;
    target.tv_noData = null;
    target.mBtnEmpty = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
