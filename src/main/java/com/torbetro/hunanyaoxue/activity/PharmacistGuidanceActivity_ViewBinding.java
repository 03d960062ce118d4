/*
 * Fills PharmacistGuidanceActivity's view fields under a root view and wires three clickable views
 * to its onClick, then releases all of it in unbind. The rlVideo id is bound to a TextView field,
 * so the layout must put a TextView or subclass under that id or the cast fails at bind time.
 */
package com.torbetro.hunanyaoxue.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.CircleImageView;

public class PharmacistGuidanceActivity_ViewBinding implements Unbinder {
    private PharmacistGuidanceActivity target;

    /**
     * The three views holding click listeners (video label, retry button, back image), kept so
     * unbind can detach them.
     */
    private View view2131297219;
    private View view2131297751;
    private View view2131296759;

    public PharmacistGuidanceActivity_ViewBinding(PharmacistGuidanceActivity target) {
        // The single-argument form searches from the activity's decor view, so the content view
        // must be set first; the activity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PharmacistGuidanceActivity_ViewBinding(final PharmacistGuidanceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or of another type, so the layout must contain
        // every bound id.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'mImgIcon'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'mTvNum'", TextView.class);
        target.mTvPre = Utils.findRequiredViewAsType(source, R.id.tvPre, "field 'mTvPre'", TextView.class);
        // The video label is both a field and a click source: it is found once, cast to TextView,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.rlVideo, "field 'mTvVideoState' and method 'onClick'");
        target.mTvVideoState = Utils.castView(view, R.id.rlVideo, "field 'mTvVideoState'", TextView.class);
        view2131297219 = view;
        // Clicks go through a debouncing wrapper that drops a repeat click arriving before the
        // main thread has moved on, then reach the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'mTvDes'", TextView.class);
        target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tvGood, "field 'mTvGood'", TextView.class);
        target.mLlDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.llDefaultEmpty, "field 'mLlDefaultEmpty'", LinearLayout.class);
        target.mTvDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.tvDefaultEmpty, "field 'mTvDefaultEmpty'", TextView.class);
        // The retry button follows the same pattern; the activity's onClick calls getData for this
        // id.
        view = Utils.findRequiredView(source, R.id.tvBtnEmpty, "field 'mTvBtnEmpty' and method 'onClick'");
        target.mTvBtnEmpty = Utils.castView(view, R.id.tvBtnEmpty, "field 'mTvBtnEmpty'", TextView.class);
        view2131297751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgDefaultEmpty = Utils.findRequiredViewAsType(source, R.id.imgDefaultEmpty, "field 'mImgDefaultEmpty'", ImageView.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'mRlLoading'", RelativeLayout.class);
        // The back image has no field, only a listener; onClick finishes the activity for this id.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PharmacistGuidanceActivity target = this.target;
        // unbind can run once; the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.mTvTitle = null;
        target.mImgIcon = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvNum = null;
        target.mTvPre = null;
        target.mTvVideoState = null;
        target.mTvDes = null;
        target.mTvGood = null;
        target.mLlDefaultEmpty = null;
        target.mTvDefaultEmpty = null;
        target.mTvBtnEmpty = null;
        target.mImgDefaultEmpty = null;
        target.mRlLoading = null;

        // Listeners are detached before the held views are released.
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
    }
}
