/*
 * Binds a QualificationActivity's views to its fields and sends clicks on eight views to its
 * onClick, then undoes both in unbind. The constructor looks up each id under the source view and
 * casts the view into the target's field where one exists. It also keeps each clickable view in a
 * field of its own, so unbind can detach the listeners later. unbind may run at most once after
 * construction; it nulls the target's view fields and every listener this binding set.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class QualificationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here marks the bindings as already cleared.
   */
  private QualificationActivity target;

  /**
   * One reference for each view given a click listener, kept so unbind can remove the listener.
   * Four of these views (back, both example areas, next) have no field on the target.
   */
  private View mImgAddView;
  private View mImgAdd2View;
  private View mImgDeleteView;
  private View mImgDelete2View;
  private View mImgBackView;
  private View mLlExampleView;
  private View mLlExample2View;
  private View mBtnNextView;

  @UiThread
  public QualificationActivity_ViewBinding(QualificationActivity target) {
    // Searches the whole window by using the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, ButterKnife throws an IllegalStateException
    // naming the field, so a layout change fails at bind time rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'mImgAdd' and method 'onClick'");
    target.mImgAdd = Utils.castView(view, R.id.imgAdd, "field 'mImgAdd'", ImageView.class);
    mImgAddView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // single onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAdd2, "field 'mImgAdd2' and method 'onClick'");
    target.mImgAdd2 = Utils.castView(view, R.id.imgAdd2, "field 'mImgAdd2'", ImageView.class);
    mImgAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgCert = Utils.findRequiredViewAsType(source, R.id.imgCert, "field 'mImgCert'", ImageView.class);
    target.mImgCert2 = Utils.findRequiredViewAsType(source, R.id.imgCert2, "field 'mImgCert2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'mImgDelete' and method 'onClick'");
    target.mImgDelete = Utils.castView(view, R.id.imgDelete, "field 'mImgDelete'", ImageView.class);
    mImgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDelete2, "field 'mImgDelete2' and method 'onClick'");
    target.mImgDelete2 = Utils.castView(view, R.id.imgDelete2, "field 'mImgDelete2'", ImageView.class);
    mImgDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPicture = Utils.findRequiredViewAsType(source, R.id.rlPicture, "field 'mRlPicture'", RelativeLayout.class);
    target.mRlPicture2 = Utils.findRequiredViewAsType(source, R.id.rlPicture2, "field 'mRlPicture2'", RelativeLayout.class);
    target.mEtCertCide = Utils.findRequiredViewAsType(source, R.id.etCertCide, "field 'mEtCertCide'", EditText.class);
    // These four views only get a click handler and the target holds no field for them, so the
    // local reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExample, "method 'onClick'");
    mLlExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExample2, "method 'onClick'");
    mLlExample2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClick'");
    mBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationActivity target = this.target;
    // A second unbind call fails here instead of reaching the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind take the throw above.
    this.target = null;

    target.mTvTitle = null;
    target.mImgAdd = null;
    target.mImgAdd2 = null;
    target.mImgCert = null;
    target.mImgCert2 = null;
    target.mImgDelete = null;
    target.mImgDelete2 = null;
    target.mRlPicture = null;
    target.mRlPicture2 = null;
    target.mEtCertCide = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer refer to it.
    mImgAddView.setOnClickListener(null);
    mImgAddView = null;
    mImgAdd2View.setOnClickListener(null);
    mImgAdd2View = null;
    mImgDeleteView.setOnClickListener(null);
    mImgDeleteView = null;
    mImgDelete2View.setOnClickListener(null);
    mImgDelete2View = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
    mLlExampleView.setOnClickListener(null);
    mLlExampleView = null;
    mLlExample2View.setOnClickListener(null);
    mLlExample2View = null;
    mBtnNextView.setOnClickListener(null);
    mBtnNextView = null;
  }
}
