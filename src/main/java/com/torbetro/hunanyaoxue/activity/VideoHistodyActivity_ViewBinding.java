/*
 * Connects VideoHistodyActivity's ButterKnife fields and click handler to its layout. The
 * constructor looks up each required view under the given root and stores it in the activity's
 * fields; the default root is the window's decor view. It also wires imgBack to onClick. unbind
 * clears those fields and that listener, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

public class VideoHistodyActivity_ViewBinding implements Unbinder {
  private VideoHistodyActivity target;

  /**
   * Kept so unbind can remove the listener it set on imgBack.
   */
  private View view2131296759;

  @UiThread
  public VideoHistodyActivity_ViewBinding(VideoHistodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHistodyActivity_ViewBinding(final VideoHistodyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.modle_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.layout_noData, "field 'layout_noData'", LinearLayout.class);
    // A required view that is missing from the layout makes the lookup throw, and the description
    // string names the member in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    view2131296759 = view;
    // DebouncingOnClickListener ignores further clicks that come before the first one has been
    // handled, so a quick double tap calls onClick once.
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
    VideoHistodyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.layout_noData = null;

    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
