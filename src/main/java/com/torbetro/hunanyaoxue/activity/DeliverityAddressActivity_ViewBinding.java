/*
 * Connects DeliverityAddressActivity to its layout. The constructor looks up each view by id,
 * assigns it to the activity's fields and routes the clickable ones to target.onClick. unbind
 * reverses all of this. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. The seven clickable views are also kept in fields of their own,
 * so unbind can remove their listeners after clearing the activity's fields.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class DeliverityAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * used up.
   */
  private DeliverityAddressActivity target;

  /**
   * Views that were given a click listener, kept so unbind can detach it. btnSubmit and imgBack
   * have no activity field, so these are the only references to them here.
   */
  private View viewEtAd;
  private View viewTvUnit;
  private View viewTvPerson;
  private View viewTvNeedMail;
  private View viewTvSelf;
  private View viewBtnSubmit;
  private View viewImgBack;

  public DeliverityAddressActivity_ViewBinding(DeliverityAddressActivity target) {
    // Uses the decor view as the search root, so matching ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public DeliverityAddressActivity_ViewBinding(final DeliverityAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted description is used in that exception's message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.etAd, "field 'mEtAd' and method 'onClick'");
    target.mEtAd = Utils.castView(view, R.id.etAd, "field 'mEtAd'", EditText.class);
    viewEtAd = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame and passes the
    // clicked view through doClick to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'mTvUnit' and method 'onClick'");
    target.mTvUnit = Utils.castView(view, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    viewTvUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPerson, "field 'mTvPerson' and method 'onClick'");
    target.mTvPerson = Utils.castView(view, R.id.tvPerson, "field 'mTvPerson'", TextView.class);
    viewTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvNeedMail, "field 'mTvNeedMail' and method 'onClick'");
    target.mTvNeedMail = Utils.castView(view, R.id.tvNeedMail, "field 'mTvNeedMail'", TextView.class);
    viewTvNeedMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelf, "field 'mTvSelf' and method 'onClick'");
    target.mTvSelf = Utils.castView(view, R.id.tvSelf, "field 'mTvSelf'", TextView.class);
    viewTvSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtAdName = Utils.findRequiredViewAsType(source, R.id.etAdName, "field 'mEtAdName'", EditText.class);
    target.mEtAdPhone = Utils.findRequiredViewAsType(source, R.id.etAdPhone, "field 'mEtAdPhone'", EditText.class);
    target.mEtAdCode = Utils.findRequiredViewAsType(source, R.id.etAdCode, "field 'mEtAdCode'", EditText.class);
    target.mEtAdDetail = Utils.findRequiredViewAsType(source, R.id.etAdDetail, "field 'mEtAdDetail'", EditText.class);
    target.mRlTaxpayersNum = Utils.findRequiredViewAsType(source, R.id.rlTaxpayersNum, "field 'mRlTaxpayersNum'", RelativeLayout.class);
    target.mEtTaxpayersNum = Utils.findRequiredViewAsType(source, R.id.etTaxpayersNum, "field 'mEtTaxpayersNum'", EditText.class);
    // btnSubmit and imgBack are looked up only to attach a listener, since the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliverityAddressActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.mTvTitle = null;
    target.mEtAd = null;
    target.mTvUnit = null;
    target.mTvPerson = null;
    target.mEtName = null;
    target.mTvNeedMail = null;
    target.mTvSelf = null;
    target.mEtAdName = null;
    target.mEtAdPhone = null;
    target.mEtAdCode = null;
    target.mEtAdDetail = null;
    target.mRlTaxpayersNum = null;
    target.mEtTaxpayersNum = null;

    // Listeners are removed through the kept references; etAd is handled here even though its
    // activity field was already cleared above.
    viewEtAd.setOnClickListener(null);
    viewEtAd = null;
    viewTvUnit.setOnClickListener(null);
    viewTvUnit = null;
    viewTvPerson.setOnClickListener(null);
    viewTvPerson = null;
    viewTvNeedMail.setOnClickListener(null);
    viewTvNeedMail = null;
    viewTvSelf.setOnClickListener(null);
    viewTvSelf = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
