/*
 * Binds and releases the two views of CourseBuyDirectoryFragment. The constructor looks up the
 * refresh layout and the lesson list in the given root view and stores them in the fragment's
 * fields, and unbind sets those fields back to null.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class CourseBuyDirectoryFragment_ViewBinding implements Unbinder {
  private CourseBuyDirectoryFragment target;

  public CourseBuyDirectoryFragment_ViewBinding(CourseBuyDirectoryFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_crousebuydirectory, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseBuyDirectoryFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
