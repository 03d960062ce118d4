/*
 * Fills ScreeningActivity's view fields from the layout, routes clicks on five views to its
 * onClick, and undoes both in unbind. The one-argument constructor searches the window's decor
 * view, so views anywhere in the window are found. Each clickable view is kept in a field so
 * unbind can remove its listener, and unbind may run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class ScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as cleared.
   */
  private ScreeningActivity target;

  /**
   * Each view field like this holds one clickable view so that unbind can detach its listener.
   */
  private View view2131296664;

  private View view2131298004;

  private View view2131297706;

  private View view2131296825;

  private View view2131296280;

  public ScreeningActivity_ViewBinding(ScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreeningActivity_ViewBinding(final ScreeningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.first_class, "field 'firstClass' and method 'onClick'");
    target.firstClass = Utils.castView(view, R.id.first_class, "field 'firstClass'", TextView.class);
    view2131296664 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable step
    // runs, then forwards the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_class, "field 'twoClass' and method 'onClick'");
    target.twoClass = Utils.castView(view, R.id.two_class, "field 'twoClass'", TextView.class);
    view2131298004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_class, "field 'threeClass' and method 'onClick'");
    target.threeClass = Utils.castView(view, R.id.three_class, "field 'threeClass'", TextView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click listener, so they are found and cast in one call.
    target.RecyClassFirst = Utils.findRequiredViewAsType(source, R.id.RecyClassFirst, "field 'RecyClassFirst'", RecyclerView.class);
    target.LayFirstClass = Utils.findRequiredViewAsType(source, R.id.Lay_first_Class, "field 'LayFirstClass'", LinearLayout.class);
    target.RecyClassTwo = Utils.findRequiredViewAsType(source, R.id.RecyClassTwo, "field 'RecyClassTwo'", RecyclerView.class);
    target.LayTwoClass = Utils.findRequiredViewAsType(source, R.id.Lay_Two_Class, "field 'LayTwoClass'", LinearLayout.class);
    target.RecyClassThree = Utils.findRequiredViewAsType(source, R.id.RecyClassThree, "field 'RecyClassThree'", RecyclerView.class);
    target.LayThreeClass = Utils.findRequiredViewAsType(source, R.id.Lay_Three_Class, "field 'LayThreeClass'", LinearLayout.class);
    // img_Back and FatherLay are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onClick'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FatherLay, "method 'onClick'");
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreeningActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to the views.
    target.firstClass = null;
    target.twoClass = null;
    target.threeClass = null;
    target.RecyClassFirst = null;
    target.LayFirstClass = null;
    target.RecyClassTwo = null;
    target.LayTwoClass = null;
    target.RecyClassThree = null;
    target.LayThreeClass = null;

    // Listeners are removed before the stored views are dropped.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131298004.setOnClickListener(null);
    view2131298004 = null;
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
  }
}
