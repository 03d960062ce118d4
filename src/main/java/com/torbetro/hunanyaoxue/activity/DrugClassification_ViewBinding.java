/*
 * Connects the DrugClassification activity's left and right tab containers, its view pager, the
 * has-data and no-data containers and the fetch button to their view ids in a given root view, and
 * nulls those fields again on unbind.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class DrugClassification_ViewBinding implements Unbinder {
  private DrugClassification target;

  /**
   * Uses the activity window's decor view as the root, so the activity must already have set its
   * content view when this is built.
   */
  public DrugClassification_ViewBinding(DrugClassification target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses findRequiredViewAsType, which throws an exception naming the field if the id
   * is missing or the view has a different type.
   */
  public DrugClassification_ViewBinding(DrugClassification target, View source) {
    this.target = target;

    target.left_tab = Utils.findRequiredViewAsType(source, R.id.left_tab, "field 'left_tab'", LinearLayout.class);
    target.right_tab = Utils.findRequiredViewAsType(source, R.id.right_tab, "field 'right_tab'", LinearLayout.class);
    target.DrugClassificationViewpager = Utils.findRequiredViewAsType(source, R.id.DrugClassificationViewpager, "field 'DrugClassificationViewpager'", ViewPager.class);
    target.layoutHasData = Utils.findRequiredViewAsType(source, R.id.layout_hasData, "field 'layoutHasData'", LinearLayout.class);
    target.btnTogetData = Utils.findRequiredViewAsType(source, R.id.btn_togetData, "field 'btnTogetData'", Button.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_noData, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it before clearing the fields makes a second unbind throw
    // instead of running again.
    DrugClassification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_tab = null;
    target.right_tab = null;
    target.DrugClassificationViewpager = null;
    target.layoutHasData = null;
    target.btnTogetData = null;
    target.layoutNoData = null;
  }
}
