/*
 * Connects the views of the drug-by-tag screen to DrugListForClassActivity's fields and routes
 * back-button clicks to its onClick. The constructor looks each view up by id under a root view,
 * and unbind later clears the same fields and the click listener. The two must stay in step
 * whenever a view is added or removed.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class DrugListForClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private DrugListForClassActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View imgBackView;

  public DrugListForClassActivity_ViewBinding(DrugListForClassActivity target) {
    // Uses the activity window's decor view as the root, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DrugListForClassActivity_ViewBinding(final DrugListForClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the id is missing from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.imgBackHome = Utils.findRequiredViewAsType(source, R.id.img_backHome, "field 'imgBackHome'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.RecyDrugDataByTag = Utils.findRequiredViewAsType(source, R.id.RecyDrugDataByTag, "field 'RecyDrugDataByTag'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    target.btnTogetData = Utils.findRequiredViewAsType(source, R.id.btn_togetData, "field 'btnTogetData'", Button.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_noData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    // The names are crossed: layout_noData maps to R.id.include_noData, while layoutNoData above
    // maps to R.id.layout_noData.
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_noMoreData, "field 'tvNoMoreData'", TextView.class);
  }

  @Override
  public void unbind() {
    DrugListForClassActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.imgBackHome = null;
    target.viewLine = null;
    target.rlTitle = null;
    target.RecyDrugDataByTag = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.btnTogetData = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
    target.layout_noData = null;
    target.tvNoMoreData = null;

    // Detaching the listener stops the view from calling into the activity after release.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
