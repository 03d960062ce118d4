/*
 * Connects WesternMedicineFragment's view fields and its onClick method to views in the inflated
 * layout, and undoes this on unbind. The constructor fills four fields by id and forwards clicks
 * on btn_togetData to target.onClick. unbind clears the same fields and detaches that listener.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class WesternMedicineFragment_ViewBinding implements Unbinder {
  private WesternMedicineFragment target;

  private View btnTogetDataView;

  public WesternMedicineFragment_ViewBinding(final WesternMedicineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.RecyMedicineClassifi = Utils.findRequiredViewAsType(source, R.id.RecyMedicineClassifi, "field 'RecyMedicineClassifi'", RecyclerView.class);
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
    target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
    btnTogetDataView = Utils.findRequiredView(source, R.id.btn_togetData, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    btnTogetDataView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    WesternMedicineFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.RecyMedicineClassifi = null;
    target.layout_noData = null;
    target.img_noData = null;

    btnTogetDataView.setOnClickListener(null);
    btnTogetDataView = null;
  }
}
