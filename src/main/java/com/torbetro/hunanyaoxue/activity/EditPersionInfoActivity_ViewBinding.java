/*
 * Binds the views of EditPersionInfoActivity's layout into the activity's fields and sends clicks
 * on eight views to the activity's single onClick(View), which tells them apart by view id. The
 * two-argument constructor does all the work. The one-argument form searches from the window's
 * decor view, so it must run only after the activity's content view is set. Each clickable view is
 * also kept in a private field here so unbind() can detach its listener later. unbind() clears the
 * activity's fields and every listener, and a second call throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class EditPersionInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private EditPersionInfoActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners. Nothing else reads them.
   */
  private View viewZzlxTypeName;

  private View viewTvCompanyName;

  private View viewTvCertificateRank;

  private View viewEtRealNameInfo;

  private View viewEtEducational;

  private View viewTvDzType;

  private View viewTvSave;

  private View viewImgBack;

  /**
   * Searches the whole window, so the layout must already be inflated through setContentView.
   */
  public EditPersionInfoActivity_ViewBinding(EditPersionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPersionInfoActivity_ViewBinding(final EditPersionInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or points
    // to another view type. A layout change therefore fails at binding time rather than with a
    // later NullPointerException.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'mEtNumber'", TextView.class);
    // This view serves as both a field and a click target, so it is fetched once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.spinner_zzlxType, "field 'zzlxTypeName' and method 'onClick'");
    target.zzlxTypeName = Utils.castView(view, R.id.spinner_zzlxType, "field 'zzlxTypeName'", TextView.class);
    viewZzlxTypeName = view;
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick, where
    // the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    viewTvCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CertificateRank, "field 'tv_CertificateRank' and method 'onClick'");
    target.tv_CertificateRank = Utils.castView(view, R.id.tv_CertificateRank, "field 'tv_CertificateRank'", TextView.class);
    viewTvCertificateRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etRealNameInfo, "field 'etRealNameInfo' and method 'onClick'");
    target.etRealNameInfo = Utils.castView(view, R.id.etRealNameInfo, "field 'etRealNameInfo'", TextView.class);
    viewEtRealNameInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etEducational, "field 'etEducational' and method 'onClick'");
    target.etEducational = Utils.castView(view, R.id.etEducational, "field 'etEducational'", TextView.class);
    viewEtEducational = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzType, "field 'tv_dzType' and method 'onClick'");
    target.tv_dzType = Utils.castView(view, R.id.tv_dzType, "field 'tv_dzType'", TextView.class);
    viewTvDzType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back image only gets a click handler. The activity has no field for it, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersionInfoActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives its
    // layout.
    target.mTvTitle = null;
    target.mEtNumber = null;
    target.zzlxTypeName = null;
    target.tvCompanyName = null;
    target.tv_CertificateRank = null;
    target.etRealNameInfo = null;
    target.etEducational = null;
    target.tv_dzType = null;
    target.tvSave = null;

    // Removing the listeners drops the anonymous classes' hold on target, so a view that lingers
    // cannot call onClick on a finished activity.
    viewZzlxTypeName.setOnClickListener(null);
    viewZzlxTypeName = null;
    viewTvCompanyName.setOnClickListener(null);
    viewTvCompanyName = null;
    viewTvCertificateRank.setOnClickListener(null);
    viewTvCertificateRank = null;
    viewEtRealNameInfo.setOnClickListener(null);
    viewEtRealNameInfo = null;
    viewEtEducational.setOnClickListener(null);
    viewEtEducational = null;
    viewTvDzType.setOnClickListener(null);
    viewTvDzType = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
