/*
 * Binds EnterpriseResidenceActivity's six input and address fields from the layout. Clicks on the
 * address view and the next button go to the activity's onClick, which picks the action by view
 * id. The constructor that takes only the activity looks up views from its window's decor view, so
 * the content view must be set first. The two clickable views are held here so unbind() can detach
 * their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class EnterpriseResidenceActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the bindings as released.
   */
  private EnterpriseResidenceActivity target;

  private View viewTvAddress;

  private View viewBtnNext;

  public EnterpriseResidenceActivity_ViewBinding(EnterpriseResidenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseResidenceActivity_ViewBinding(final EnterpriseResidenceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtDrugStoreName = Utils.findRequiredViewAsType(source, R.id.etDrugStoreName, "field 'mEtDrugStoreName'", EditText.class);
    // The address view is both a field and a click target, so it is looked up once and reused.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing or mistyped view throws IllegalStateException naming the field during binding.
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'mEtDetail'", EditText.class);
    target.mEtLeaderName = Utils.findRequiredViewAsType(source, R.id.etLeaderName, "field 'mEtLeaderName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", EditText.class);
    // The next button has no field in the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseResidenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDrugStoreName = null;
    target.mTvAddress = null;
    target.mEtDetail = null;
    target.mEtLeaderName = null;
    target.mEtPhone = null;
    target.tips = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
