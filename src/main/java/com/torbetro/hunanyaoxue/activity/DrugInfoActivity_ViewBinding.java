/*
 * Connects DrugInfoActivity's drug image, OTC icon, name, manufacturer, tab layout, view pager and
 * price fields to their view ids in a root view, and nulls them again on unbind.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torbetro.hunanyaoxue.R;

public class DrugInfoActivity_ViewBinding implements Unbinder {
  private DrugInfoActivity target;

  /**
   * Binds against the decor view, so the activity must have set its content view before this runs.
   */
  public DrugInfoActivity_ViewBinding(DrugInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugInfoActivity_ViewBinding(DrugInfoActivity target, View source) {
    this.target = target;

    target.DrugInfoImg = Utils.findRequiredViewAsType(source, R.id.DrugInfoImg, "field 'DrugInfoImg'", ImageView.class);
    target.DrugOTCImg = Utils.findRequiredViewAsType(source, R.id.DrugOTCImg, "field 'DrugOTCImg'", ImageView.class);
    target.DrugName = Utils.findRequiredViewAsType(source, R.id.DrugName, "field 'DrugName'", TextView.class);
    // The field name and the id differ here: DrugManufacturer is bound to Drug_manufacturer.
    target.DrugManufacturer = Utils.findRequiredViewAsType(source, R.id.Drug_manufacturer, "field 'DrugManufacturer'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    // viewPager is bound to the buy_viewpager id, not to an id named after the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.buy_viewpager, "field 'viewPager'", ViewPager.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Because target is nulled before the fields are cleared, a second unbind throws
    // IllegalStateException.
    DrugInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DrugInfoImg = null;
    target.DrugOTCImg = null;
    target.DrugName = null;
    target.DrugManufacturer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.price = null;
  }
}
