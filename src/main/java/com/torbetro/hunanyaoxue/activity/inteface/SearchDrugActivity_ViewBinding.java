/*
 * Assigns SearchDrugActivity's @BindView fields from views found by id under a root view, attaches
 * the imgBack click to the activity's onClick, and clears all of them in unbind. The one-argument
 * constructor uses the window's decor view as the root. Each lookup throws if the id is missing or
 * the view has the wrong type, and the message names the field.
 */
package com.torbetro.hunanyaoxue.activity.inteface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SearchDrugActivity_ViewBinding implements Unbinder {
  private SearchDrugActivity target;

  /**
   * Kept so unbind can detach the imgBack click listener.
   */
  private View view2131296715;

  @UiThread
  public SearchDrugActivity_ViewBinding(SearchDrugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDrugActivity_ViewBinding(final SearchDrugActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131296715 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then forwards to
    // target.onClick, whose switch handles imgBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.imgBackHome = Utils.findRequiredViewAsType(source, R.id.img_backHome, "field 'imgBackHome'", ImageView.class);
    // Kept as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.RecySearchMedicine = Utils.findRequiredViewAsType(source, R.id.RecySearchMedicine, "field 'RecySearchMedicine'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    target.btnTogetData = Utils.findRequiredViewAsType(source, R.id.btn_togetData, "field 'btnTogetData'", Button.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layoutNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDrugActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.imgBackHome = null;
    target.viewLine = null;
    target.rlTitle = null;
    target.RecySearchMedicine = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.btnTogetData = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from holding a reference to the activity.
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
