/*
 * Finds the purchase screen's views under a root view, stores them in fields of CourseBuyActivity,
 * and sends taps on six of them to the activity's single onClick(View). The constructor looks up
 * each view by id and casts it to its field's type. For a clickable view, the binder also keeps
 * the plain View in its own field so unbind can detach the listener later. unbind may run once
 * after binding: it nulls every target field, removes each listener and drops the binder's own
 * references.
 */
package com.torbetro.hunanyaoxue.activity;

import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torbetro.hunanyaoxue.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The target is held only between construction and unbind, and a null target means the bindings
 * are already cleared.
 */
public class CourseBuyActivity_ViewBinding implements Unbinder {
    private CourseBuyActivity target;
    /**
     * Each of these six fields keeps the View whose click listener was set, so unbind removes
     * exactly those listeners and no others.
     */
    private View tvPriceView;
    private View imgPayerView;
    private View imgScreenView;
    private View rlVideoView;
    private View btnBuyView;
    private View imgFristplayView;

    public CourseBuyActivity_ViewBinding(CourseBuyActivity target) {
        // The window's decor view is the lookup root, so every id below must exist somewhere in
        // the activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public CourseBuyActivity_ViewBinding(final CourseBuyActivity target, View source) {
        this.target = target;
        // If the id is missing or the view has a different class, findRequiredViewAsType throws
        // with a message naming the field, so a layout mismatch fails here instead of as a later
        // null field.
        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
        target.tv_Buynum = Utils.findRequiredViewAsType(source, R.id.tv_Buynum, "field 'tv_Buynum'", TextView.class);
        // A clickable view is first found untyped and then cast, because the same View object is
        // assigned to the activity field and also kept here for removing its listener.
        View view = Utils.findRequiredView(source, R.id.tv_Price, "field 'tv_Price' and method 'onClick'");
        target.tv_Price = Utils.castView(view, R.id.tv_Price, "field 'tv_Price'", TextView.class);
        this.tvPriceView = view;
        // All six listeners call the same target.onClick, which has to branch on v.getId(). The
        // debouncing listener ignores further clicks until the main thread has run its queued
        // re-enable, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.buy_viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'mRlPlay'", RelativeLayout.class);
        // The description string names both the field and the onClick method, so a missing id
        // reports both bindings in the exception.
        View view2 = Utils.findRequiredView(source, R.id.imgPayer, "field 'mImgPayer' and method 'onClick'");
        target.mImgPayer = Utils.castView(view2, R.id.imgPayer, "field 'mImgPayer'", ImageView.class);
        this.imgPayerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSkbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'mSkbProgress'", SeekBar.class);
        View view3 = Utils.findRequiredView(source, R.id.imgScreen, "field 'mImgScreen' and method 'onClick'");
        target.mImgScreen = Utils.castView(view3, R.id.imgScreen, "field 'mImgScreen'", ImageView.class);
        this.imgScreenView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rlVideo, "field 'mRlVideo' and method 'onClick'");
        target.mRlVideo = Utils.castView(view4, R.id.rlVideo, "field 'mRlVideo'", RelativeLayout.class);
        this.rlVideoView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.FmRlVideo = Utils.findRequiredViewAsType(source, R.id.fmVideo, "field 'FmRlVideo'", FrameLayout.class);
        target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'mTvPlayTime'", TextView.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'mTvTotalTime'", TextView.class);
        target.mAvi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAvi'", AVLoadingIndicatorView.class);
        View view5 = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
        target.btn_buy = Utils.castView(view5, R.id.btn_buy, "field 'btn_buy'", TextView.class);
        this.btnBuyView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgfrist = Utils.findRequiredViewAsType(source, R.id.imgfrist, "field 'imgfrist'", ImageView.class);
        target.img_buystop = Utils.findRequiredViewAsType(source, R.id.img_buystop, "field 'img_buystop'", ImageView.class);
        View view6 = Utils.findRequiredView(source, R.id.img_fristplay, "field 'img_fristplay' and method 'onClick'");
        target.img_fristplay = Utils.castView(view6, R.id.img_fristplay, "field 'img_fristplay'", ImageView.class);
        this.imgFristplayView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is copied to a local so the binder's own reference can be cleared first while the
        // activity's fields are still reachable for nulling.
        CourseBuyActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one left target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_Title = null;
        target.tv_Buynum = null;
        target.tv_Price = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.mSurfaceView = null;
        target.mRlPlay = null;
        target.mImgPayer = null;
        target.mSkbProgress = null;
        target.mImgScreen = null;
        target.mRlVideo = null;
        target.FmRlVideo = null;
        target.mTvPlayTime = null;
        target.mTvTotalTime = null;
        target.mAvi = null;
        target.btn_buy = null;
        target.imgfrist = null;
        target.img_buystop = null;
        target.img_fristplay = null;
        // Each anonymous listener captures target, so each one is detached before its view
        // reference is dropped; otherwise the view would keep the activity reachable.
        this.tvPriceView.setOnClickListener(null);
        this.tvPriceView = null;
        this.imgPayerView.setOnClickListener(null);
        this.imgPayerView = null;
        this.imgScreenView.setOnClickListener(null);
        this.imgScreenView = null;
        this.rlVideoView.setOnClickListener(null);
        this.rlVideoView = null;
        this.btnBuyView.setOnClickListener(null);
        this.btnBuyView = null;
        this.imgFristplayView.setOnClickListener(null);
        this.imgFristplayView = null;
    }
}
