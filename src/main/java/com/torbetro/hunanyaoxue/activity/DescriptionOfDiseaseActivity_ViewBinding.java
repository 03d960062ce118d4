/*
 * Looks up the disease-description form's views in a root view, stores them in the activity's
 * fields and puts a debouncing click listener on each clickable view, all forwarding to the
 * activity's single onClick, which must tell them apart by view id. unbind undoes this: it clears
 * the activity's fields and detaches every listener it set, and it can run only once.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.FlowLayout;

/**
 * Binds DescriptionOfDiseaseActivity's @BindView fields and routes clicks on the choices, the
 * prescription photo, retry, back and the video button to its onClick.
 */
public class DescriptionOfDiseaseActivity_ViewBinding implements Unbinder {
  private DescriptionOfDiseaseActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener; back and imgDelete2
   * have no activity field and are held only this way.
   */
  private View tvNotAllergyView;

  private View tvHasAllergyView;

  private View tvIsSpecialView;

  private View tvNotSpecialView;

  private View tvNoIllnessView;

  private View imgAdd2View;

  private View tvBtnEmptyView;

  private View tvVideoView;

  private View imgBackView;

  private View imgDelete2View;

  public DescriptionOfDiseaseActivity_ViewBinding(DescriptionOfDiseaseActivity target) {
    // Binds against the activity window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DescriptionOfDiseaseActivity_ViewBinding(final DescriptionOfDiseaseActivity target, View source) {
    // Kept so unbind can clear the fields; a null target is also how a second unbind is detected.
    this.target = target;

    View view;
    // A required view: if the id is missing or its view is of another type, the lookup throws at
    // once with the quoted field name instead of leaving the field null.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowLayoutTwo = Utils.findRequiredViewAsType(source, R.id.flowLayoutTwo, "field 'mFlowLayoutTwo'", FlowLayout.class);
    // Views that are both a field and a click target are found once, cast to their field type, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tvNotAllergy, "field 'mTvNotAllergy' and method 'onClick'");
    target.mTvNotAllergy = Utils.castView(view, R.id.tvNotAllergy, "field 'mTvNotAllergy'", TextView.class);
    tvNotAllergyView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so the activity's onClick must switch on its id; every listener
        // here does the same.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHasAllergy, "field 'mTvHasAllergy' and method 'onClick'");
    target.mTvHasAllergy = Utils.castView(view, R.id.tvHasAllergy, "field 'mTvHasAllergy'", TextView.class);
    tvHasAllergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIsSpecial, "field 'mTvIsSpecial' and method 'onClick'");
    target.mTvIsSpecial = Utils.castView(view, R.id.tvIsSpecial, "field 'mTvIsSpecial'", TextView.class);
    tvIsSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotSpecial, "field 'mTvNotSpecial' and method 'onClick'");
    target.mTvNotSpecial = Utils.castView(view, R.id.tvNotSpecial, "field 'mTvNotSpecial'", TextView.class);
    tvNotSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoIllness, "field 'mTvNoIllness' and method 'onClick'");
    target.mTvNoIllness = Utils.castView(view, R.id.tvNoIllness, "field 'mTvNoIllness'", TextView.class);
    tvNoIllnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no listener: the form inputs, then the photo area.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'mEtAge'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.etIdcard, "field 'mEtIdcard'", EditText.class);
    target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'mEtDetail'", EditText.class);
    target.mFlowLayoutPic = Utils.findRequiredViewAsType(source, R.id.flowLayoutPic, "field 'mFlowLayoutPic'", FlowLayout.class);
    target.mRlPicture2 = Utils.findRequiredViewAsType(source, R.id.rlPicture2, "field 'mRlPicture2'", RelativeLayout.class);
    target.mImgCert2 = Utils.findRequiredViewAsType(source, R.id.imgCert2, "field 'mImgCert2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgAdd2, "field 'mImgAdd2' and method 'onClick'");
    target.mImgAdd2 = Utils.castView(view, R.id.imgAdd2, "field 'mImgAdd2'", ImageView.class);
    imgAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty page's parts: container, text, retry button and image; only tvBtnEmpty is also a
    // click target.
    target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
    target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
    target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
    tvBtnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'mTvVideo' and method 'onClick'");
    target.mTvVideo = Utils.castView(view, R.id.tvVideo, "field 'mTvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'mTvNum'", TextView.class);
    // Back has no field, only the click route.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgDelete2 likewise has no field, only the click route.
    view = Utils.findRequiredView(source, R.id.imgDelete2, "method 'onClick'");
    imgDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DescriptionOfDiseaseActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; any later use of them
    // in the activity would hit null.
    target.mFlowLayout = null;
    target.mFlowLayoutTwo = null;
    target.mTvNotAllergy = null;
    target.mTvHasAllergy = null;
    target.mTvTitle = null;
    target.mTvIsSpecial = null;
    target.mTvNotSpecial = null;
    target.mTvNoIllness = null;
    target.mEtName = null;
    target.mEtAge = null;
    target.mEtIdcard = null;
    target.mEtDetail = null;
    target.mFlowLayoutPic = null;
    target.mRlPicture2 = null;
    target.mImgCert2 = null;
    target.mImgAdd2 = null;
    target.mLlDefaultEmpty = null;
    target.mTvDefaultEmpty = null;
    target.mTvBtnEmpty = null;
    target.mImgDefaultEmpty = null;
    target.mTvVideo = null;
    target.mNestedScrollView = null;
    target.mTvNum = null;

    // Each stored view loses its listener, whose closure refers to target, before the reference is
    // dropped.
    tvNotAllergyView.setOnClickListener(null);
    tvNotAllergyView = null;
    tvHasAllergyView.setOnClickListener(null);
    tvHasAllergyView = null;
    tvIsSpecialView.setOnClickListener(null);
    tvIsSpecialView = null;
    tvNotSpecialView.setOnClickListener(null);
    tvNotSpecialView = null;
    tvNoIllnessView.setOnClickListener(null);
    tvNoIllnessView = null;
    imgAdd2View.setOnClickListener(null);
    imgAdd2View = null;
    tvBtnEmptyView.setOnClickListener(null);
    tvBtnEmptyView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDelete2View.setOnClickListener(null);
    imgDelete2View = null;
  }
}
