/*
 * Binds InquiryInfoActivity's views for ButterKnife: the constructor finds each required view by
 * id, casts it and stores it in the activity's field. It routes clicks from seven views to
 * target.onClick through DebouncingOnClickListener. It keeps its own references to those seven
 * clickable views so that unbind can remove their listeners and clear every field it set.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.FlowLayout;

public class InquiryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private InquiryInfoActivity target;

  /**
   * Held only so that unbind can detach listeners; imgBack and tvSubmit have no field in the
   * activity, so these references are the only handles to them.
   */
  private View tvIsSpecialView;

  private View tvNotSpecialView;

  private View tvHasAllergyView;

  private View tvNotAllergyView;

  private View tvNoIllnessView;

  private View imgBackView;

  private View tvSubmitView;

  public InquiryInfoActivity_ViewBinding(InquiryInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryInfoActivity_ViewBinding(final InquiryInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowLayoutTwo = Utils.findRequiredViewAsType(source, R.id.flowLayoutTwo, "field 'mFlowLayoutTwo'", FlowLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'mEtAge'", EditText.class);
    // The view is found once and then cast, so the same instance receives both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvIsSpecial, "field 'mTvIsSpecial' and method 'onClick'");
    target.mTvIsSpecial = Utils.castView(view, R.id.tvIsSpecial, "field 'mTvIsSpecial'", TextView.class);
    tvIsSpecialView = view;
    // The debouncing listener suppresses clicks that come in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotSpecial, "field 'mTvNotSpecial' and method 'onClick'");
    target.mTvNotSpecial = Utils.castView(view, R.id.tvNotSpecial, "field 'mTvNotSpecial'", TextView.class);
    tvNotSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHasAllergy, "field 'mTvHasAllergy' and method 'onClick'");
    target.mTvHasAllergy = Utils.castView(view, R.id.tvHasAllergy, "field 'mTvHasAllergy'", TextView.class);
    tvHasAllergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotAllergy, "field 'mTvNotAllergy' and method 'onClick'");
    target.mTvNotAllergy = Utils.castView(view, R.id.tvNotAllergy, "field 'mTvNotAllergy'", TextView.class);
    tvNotAllergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoIllness, "field 'mTvNoIllness' and method 'onClick'");
    target.mTvNoIllness = Utils.castView(view, R.id.tvNoIllness, "field 'mTvNoIllness'", TextView.class);
    tvNoIllnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryInfoActivity target = this.target;
    // Reads target before clearing it, so the fields below are nulled on the instance that was
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so no bound view is still referenced from the
    // activity.
    target.mTvTitle = null;
    target.mFlowLayout = null;
    target.mFlowLayoutTwo = null;
    target.mEtName = null;
    target.mEtAge = null;
    target.mTvIsSpecial = null;
    target.mTvNotSpecial = null;
    target.mTvHasAllergy = null;
    target.mTvNotAllergy = null;
    target.mTvNoIllness = null;

    // Removing each listener drops the anonymous class's reference to target, then the stored view
    // reference is cleared too.
    tvIsSpecialView.setOnClickListener(null);
    tvIsSpecialView = null;
    tvNotSpecialView.setOnClickListener(null);
    tvNotSpecialView = null;
    tvHasAllergyView.setOnClickListener(null);
    tvHasAllergyView = null;
    tvNotAllergyView.setOnClickListener(null);
    tvNotAllergyView = null;
    tvNoIllnessView.setOnClickListener(null);
    tvNoIllnessView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
