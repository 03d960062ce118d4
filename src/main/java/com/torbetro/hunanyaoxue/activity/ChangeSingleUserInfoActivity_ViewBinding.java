/*
 * Connects the views of the user-info editing screen to fields of a ChangeSingleUserInfoActivity,
 * and later disconnects them. The constructor looks up each required view by id under a root view
 * and casts it to the field's type. Clicks on the back image and the save text are sent to the
 * activity's onClick. The two clickable views are kept so that unbind can remove their listeners.
 * unbind also clears every field. It works once per binding, and a second call throws.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class ChangeSingleUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here is how a repeated unbind is detected.
   */
  private ChangeSingleUserInfoActivity target;

  /**
   * Holds the imgBack view only so that unbind can detach its click listener.
   */
  private View view2131296759;

  /**
   * Holds the tvSave view, for the same reason as the field above.
   */
  private View view2131297887;

  /**
   * Searches the whole window from the decor view down. The activity's content view must already
   * be set, or the required lookups below fail.
   */
  public ChangeSingleUserInfoActivity_ViewBinding(ChangeSingleUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSingleUserInfoActivity_ViewBinding(final ChangeSingleUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the click method for that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131296759 = view;
    // Both listeners forward to the same target.onClick, so onClick has to tell them apart by the
    // view passed in. The debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without a click handler use the combined find-and-cast call. Their views are not
    // stored here, because there is no listener to remove later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgBackHome = Utils.findRequiredViewAsType(source, R.id.img_backHome, "field 'imgBackHome'", ImageView.class);
    // viewLine is kept as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.spinnerTypeOfJobs = Utils.findRequiredViewAsType(source, R.id.spinner_TypeOfJobs, "field 'spinnerTypeOfJobs'", Spinner.class);
    target.rlTypeOfJobs = Utils.findRequiredViewAsType(source, R.id.rl_TypeOfJobs, "field 'rlTypeOfJobs'", RelativeLayout.class);
    target.spinnerZszj = Utils.findRequiredViewAsType(source, R.id.spinner_zszj, "field 'spinnerZszj'", Spinner.class);
    target.rlZszj = Utils.findRequiredViewAsType(source, R.id.rl_zszj, "field 'rlZszj'", RelativeLayout.class);
    target.spinnerGzdw = Utils.findRequiredViewAsType(source, R.id.spinner_gzdw, "field 'spinnerGzdw'", Spinner.class);
    target.rlGzdw = Utils.findRequiredViewAsType(source, R.id.rl_gzdw, "field 'rlGzdw'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditText.class);
    target.etEmial = Utils.findRequiredViewAsType(source, R.id.etEmial, "field 'etEmial'", EditText.class);
    target.LayRealName = Utils.findRequiredViewAsType(source, R.id.Lay_RealName, "field 'LayRealName'", LinearLayout.class);
    target.spinnerEducation = Utils.findRequiredViewAsType(source, R.id.spinner_Education, "field 'spinnerEducation'", Spinner.class);
    target.etGraduatedSchool = Utils.findRequiredViewAsType(source, R.id.etGraduatedSchool, "field 'etGraduatedSchool'", EditText.class);
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.etProfession, "field 'etProfession'", EditText.class);
    target.LayEduCation = Utils.findRequiredViewAsType(source, R.id.Lay_EduCation, "field 'LayEduCation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and then clearing the field means a second unbind fails the null
    // check instead of silently nulling fields again.
    ChangeSingleUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvSave = null;
    target.imgBackHome = null;
    target.viewLine = null;
    target.rlTitle = null;
    target.spinnerTypeOfJobs = null;
    target.rlTypeOfJobs = null;
    target.spinnerZszj = null;
    target.rlZszj = null;
    target.spinnerGzdw = null;
    target.rlGzdw = null;
    target.etName = null;
    target.etIdCard = null;
    target.etEmial = null;
    target.LayRealName = null;
    target.spinnerEducation = null;
    target.etGraduatedSchool = null;
    target.etProfession = null;
    target.LayEduCation = null;

    // Detaching the listeners drops the anonymous classes that capture the activity. Afterwards
    // the views no longer reference it through their click handlers.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
  }
}
