package com.torbetro.hunanyaoxue.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.torbetro.hunanyaoxue.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds CoursePlayerActivity's views to its fields and its clickable views to onClick, written by hand in ButterKnife's generated style.
 */
public class CoursePlayerActivity_ViewBinding implements Unbinder {
    private CoursePlayerActivity target;
    private View tvBackCourseView;
    private View imgPayerView;
    private View imgScreenView;
    private View rlVideoView;
    private View imgPBackView;

    public CoursePlayerActivity_ViewBinding(CoursePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoursePlayerActivity_ViewBinding(final CoursePlayerActivity target, View source) {
        this.target = target;
        View view;
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'mTvCourseName'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'mLlBottom'", LinearLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'mTvPlayTime'", TextView.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'mTvTotalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPayer, "field 'mImgPayer' and method 'onClick'");
        target.mImgPayer = Utils.castView(view, R.id.imgPayer, "field 'mImgPayer'", ImageView.class);
        imgPayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSkbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'mSkbProgress'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.imgScreen, "field 'mImgScreen' and method 'onClick'");
        target.mImgScreen = Utils.castView(view, R.id.imgScreen, "field 'mImgScreen'", ImageView.class);
        imgScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'mRlPlay'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.rlVideo, "field 'mRlVideo' and method 'onClick'");
        target.mRlVideo = Utils.castView(view, R.id.rlVideo, "field 'mRlVideo'", RelativeLayout.class);
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'mRlTitle'", RelativeLayout.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPBack, "field 'mImgPBack' and method 'onClick'");
        target.mImgPBack = Utils.castView(view, R.id.imgPBack, "field 'mImgPBack'", ImageView.class);
        imgPBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAvi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAvi'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.tvBackCourse, "method 'onClick'");
        tvBackCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoursePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvCourseName = null;
        target.mLlBottom = null;
        target.mSurfaceView = null;
        target.mTvPlayTime = null;
        target.mTvTotalTime = null;
        target.mImgPayer = null;
        target.mSkbProgress = null;
        target.mImgScreen = null;
        target.mRlPlay = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mRlVideo = null;
        target.mRlTitle = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgPBack = null;
        target.mAvi = null;

        tvBackCourseView.setOnClickListener(null);
        tvBackCourseView = null;
        imgPayerView.setOnClickListener(null);
        imgPayerView = null;
        imgScreenView.setOnClickListener(null);
        imgScreenView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
        imgPBackView.setOnClickListener(null);
        imgPBackView = null;
    }
}
