/*
 * Connects DrugListActivity's title bar, list, refresh layout and no-data views to their ids in a
 * root view, and sends back-image clicks to the activity's onClick. It keeps the back view so that
 * unbind can remove its listener as well as null each field. The activity gets two no-data fields
 * bound to different ids: layoutNoData to layout_noData and layout_noData to include_noData.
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

public class DrugListActivity_ViewBinding implements Unbinder {
  private DrugListActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View imgBackView;

  /**
   * Uses the decor view as the root, which requires the activity to have set its content view
   * already.
   */
  public DrugListActivity_ViewBinding(DrugListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugListActivity_ViewBinding(final DrugListActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener passes the click to the activity's onClick and ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.imgBackHome = Utils.findRequiredViewAsType(source, R.id.img_backHome, "field 'imgBackHome'", ImageView.class);
    // viewLine is bound as a plain View, with no cast to a narrower type.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.RecyMedicineClassifi = Utils.findRequiredViewAsType(source, R.id.RecyMedicineClassifi, "field 'RecyMedicineClassifi'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    target.btnTogetData = Utils.findRequiredViewAsType(source, R.id.btn_togetData, "field 'btnTogetData'", Button.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_noData, "field 'layoutNoData'", LinearLayout.class);
    target.tvNoMoreData = Utils.findRequiredViewAsType(source, R.id.tv_noMoreData, "field 'tvNoMoreData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    // This is the container DrugListActivity makes visible when the first page comes back empty.
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything makes a second unbind throw IllegalStateException.
    DrugListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.imgBackHome = null;
    target.viewLine = null;
    target.rlTitle = null;
    target.RecyMedicineClassifi = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.btnTogetData = null;
    target.layoutNoData = null;
    target.tvNoMoreData = null;
    target.refreshLayout = null;
    target.layout_noData = null;

    // Removing the listener stops the back view from keeping a reference to the activity through
    // the anonymous class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
