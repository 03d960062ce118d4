/*
 * Looks up four TextViews of a CourseBuyIntroduceFragment by id in a given view and stores them in
 * the fragment's fields, then clears them on unbind. unbind may run only once, since a second call
 * finds the target already null and throws.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;

public class CourseBuyIntroduceFragment_ViewBinding implements Unbinder {
    private CourseBuyIntroduceFragment target;

    @UiThread
    public CourseBuyIntroduceFragment_ViewBinding(CourseBuyIntroduceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view is not a
        // TextView; the string names the field in that error.
        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
        target.tv_Buynum = Utils.findRequiredViewAsType(source, R.id.tv_Buynum, "field 'tv_Buynum'", TextView.class);
        target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tv_Price'", TextView.class);
        target.tv_Introduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tv_Introduce'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseBuyIntroduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails fast.
        this.target = null;

        target.tv_Title = null;
        target.tv_Buynum = null;
        target.tv_Price = null;
        target.tv_Introduce = null;
    }
}
