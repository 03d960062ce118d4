/*
 * Connects a PharmacyFragment to its layout. The constructor looks up five views by id into the
 * fragment's fields and routes clicks on the classification image to the fragment's onClick. The
 * findRequired helpers throw when an id is missing or the view has a different type. unbind clears
 * those fields and detaches the listener, and it throws if called twice.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class PharmacyFragment_ViewBinding implements Unbinder {
  private PharmacyFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View imgMedicineClassifiView;

  @UiThread
  public PharmacyFragment_ViewBinding(final PharmacyFragment target, View source) {
    this.target = target;

    target.recyPharmacyClass = Utils.findRequiredViewAsType(source, R.id.recy_pharmacy_class, "field 'recyPharmacyClass'", RecyclerView.class);
    target.recyPharmacy = Utils.findRequiredViewAsType(source, R.id.recy_Pharmacy, "field 'recyPharmacy'", RecyclerView.class);
    target.editSearchCourse = Utils.findRequiredViewAsType(source, R.id.edit_SearchCourse, "field 'editSearchCourse'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgMedicineClassifi, "method 'onClick'");
    imgMedicineClassifiView = view;
    // Debounced: further clicks are dropped until a task posted to the main thread has run, so a
    // quick double tap opens one classification screen.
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
    PharmacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind on this binding hits the check above.
    this.target = null;

    target.recyPharmacyClass = null;
    target.recyPharmacy = null;
    target.editSearchCourse = null;
    target.nestedScrollView = null;
    target.rlEmpty = null;

    imgMedicineClassifiView.setOnClickListener(null);
    imgMedicineClassifiView = null;
  }
}
