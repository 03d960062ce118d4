/*
 * Binds the introduction TextView of CourseIndroFragment from the root view and clears it on
 * unbind; a second unbind throws, because the first one sets target to null.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class CourseIndroFragment_ViewBinding implements Unbinder {
  private CourseIndroFragment target;

  public CourseIndroFragment_ViewBinding(CourseIndroFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView.
    target.mTvIndro = Utils.findRequiredViewAsType(source, R.id.tvCourseIndro, "field 'mTvIndro'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIndroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndro = null;
  }
}
