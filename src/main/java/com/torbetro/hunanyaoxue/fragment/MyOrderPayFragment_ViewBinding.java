/*
 * Wires MyOrderPayFragment to its layout by looking up four views by id and storing them in the
 * fragment's fields. Clicks on btn_togetData are routed to the fragment's onClick through a
 * debouncing listener. unbind reverses all of this once; a second call throws.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class MyOrderPayFragment_ViewBinding implements Unbinder {
  private MyOrderPayFragment target;

  private View btnTogetData;

  @UiThread
  public MyOrderPayFragment_ViewBinding(final MyOrderPayFragment target, View source) {
    this.target = target;

    // The layout ids differ from the field names: recy_mycourse fills recy_payOrder and
    // include_noData fills layout_noData. Each lookup throws if the view is absent or of another
    // type, and the quoted field text is used in that error.
    target.recy_payOrder = Utils.findRequiredViewAsType(source, R.id.recy_mycourse, "field 'recy_payOrder'", RecyclerView.class);
    target.layout_noData = Utils.findRequiredViewAsType(source, R.id.include_noData, "field 'layout_noData'", LinearLayout.class);
    target.img_noData = Utils.findRequiredViewAsType(source, R.id.img_noData, "field 'img_noData'", ImageView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    btnTogetData = Utils.findRequiredView(source, R.id.btn_togetData, "method 'onClick'");
    // ButterKnife's debouncing listener ignores a repeat click that comes in before the first one
    // has been handled.
    btnTogetData.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderPayFragment target = this.target;
    // The target is cleared straight after this check, so a second unbind fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_payOrder = null;
    target.layout_noData = null;
    target.img_noData = null;
    target.tv_noData = null;

    // Removing the listener drops the anonymous class, and with it the button's reference back to
    // the fragment.
    btnTogetData.setOnClickListener(null);
    btnTogetData = null;
  }
}
