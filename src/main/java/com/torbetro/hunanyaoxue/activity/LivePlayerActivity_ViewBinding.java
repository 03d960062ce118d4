package com.torbetro.hunanyaoxue.activity;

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
import com.torbetro.hunanyaoxue.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds LivePlayerActivity's views to its fields and its clickable views to onClick, written by hand in ButterKnife's generated style.
 */
public class LivePlayerActivity_ViewBinding implements Unbinder {
    private LivePlayerActivity target;
    private View rlVideoView;
    private View imgScreenView;
    private View imgPayerView;
    private View imgPBackView;
    private View imgFristplayView;
    private View imgPBack2View;

    public LivePlayerActivity_ViewBinding(LivePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LivePlayerActivity_ViewBinding(final LivePlayerActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.rlVideo, "field 'mRlVideo' and method 'onClick'");
        target.mRlVideo = Utils.castView(view, R.id.rlVideo, "field 'mRlVideo'", RelativeLayout.class);
        this.rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'mRlPlay'", RelativeLayout.class);
        target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'mTvTotalTime'", TextView.class);
        target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'mTvPlayTime'", TextView.class);
        target.mSkbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'mSkbProgress'", SeekBar.class);
        View view2 = Utils.findRequiredView(source, R.id.imgScreen, "field 'mImgScreen' and method 'onClick'");
        target.mImgScreen = Utils.castView(view2, R.id.imgScreen, "field 'mImgScreen'", ImageView.class);
        this.imgScreenView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        View view3 = Utils.findRequiredView(source, R.id.imgPayer, "field 'mImgPayer' and method 'onClick'");
        target.mImgPayer = Utils.castView(view3, R.id.imgPayer, "field 'mImgPayer'", ImageView.class);
        this.imgPayerView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAvi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'mAvi'", AVLoadingIndicatorView.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'mRlTitle'", RelativeLayout.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.imgPBack, "field 'mImgPBack' and method 'onClick'");
        target.mImgPBack = Utils.castView(view4, R.id.imgPBack, "field 'mImgPBack'", ImageView.class);
        this.imgPBackView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.img_fristplay, "field 'img_fristplay' and method 'onClick'");
        target.img_fristplay = Utils.castView(view5, R.id.img_fristplay, "field 'img_fristplay'", ImageView.class);
        this.imgFristplayView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_Price = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tv_Price'", TextView.class);
        target.tv_Introduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tv_Introduce'", TextView.class);
        target.tv_LessonNum = Utils.findRequiredViewAsType(source, R.id.tv_LessonNum, "field 'tv_LessonNum'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.imgPBack2, "field 'imgPBack2' and method 'onClick'");
        target.imgPBack2 = Utils.castView(view6, R.id.imgPBack2, "field 'imgPBack2'", ImageView.class);
        this.imgPBack2View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img_buystop = Utils.findRequiredViewAsType(source, R.id.img_buystop, "field 'img_buystop'", ImageView.class);
        target.FmRlVideo = Utils.findRequiredViewAsType(source, R.id.fmVideo, "field 'FmRlVideo'", FrameLayout.class);
        target.imgfrist = Utils.findRequiredViewAsType(source, R.id.imgfrist, "field 'imgfrist'", ImageView.class);
    }

    @Override
    public void unbind() {
        LivePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRlVideo = null;
        target.mRlPlay = null;
        target.mTvTotalTime = null;
        target.mTvPlayTime = null;
        target.mSkbProgress = null;
        target.mImgScreen = null;
        target.mSurfaceView = null;
        target.mImgPayer = null;
        target.mAvi = null;
        target.mRlTitle = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mImgPBack = null;
        target.img_fristplay = null;
        target.tv_Price = null;
        target.tv_Introduce = null;
        target.tv_LessonNum = null;
        target.imgPBack2 = null;
        target.img_buystop = null;
        target.FmRlVideo = null;
        target.imgfrist = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
        imgScreenView.setOnClickListener(null);
        imgScreenView = null;
        imgPayerView.setOnClickListener(null);
        imgPayerView = null;
        imgPBackView.setOnClickListener(null);
        imgPBackView = null;
        imgFristplayView.setOnClickListener(null);
        imgFristplayView = null;
        imgPBack2View.setOnClickListener(null);
        imgPBack2View = null;
    }
}
