/*
 * Plays one courseware video with the Aliyun VOD player on a SurfaceView, taking the courseware
 * bean and a lesson id from the launching intent. initView binds the views, builds the player,
 * registers the surface and player callbacks, fills the text fields and then starts playback
 * through playVideo and initPlay. After the first frame appears, a Handler loop reads the player
 * position once a second to update the time labels and the seek bar, whose units are whole
 * seconds, and a user drag on the seek bar seeks the player. The shared flags mIsPay,
 * isComplateVideo and stopReset tie the play/pause button to the completion callback, so pressing
 * play after the end restarts from zero. Orientation changes resize the video container, and in
 * landscape the back controls only return to portrait.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CourseTryBean;
import com.torbetro.hunanyaoxue.bean.LectureClassRoomBean;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.utils.PlayerUtil;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerActivity extends BaseActivity {
    private static final String DEFAULT_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
    public int lessonId;
    public static final int MOVEABLE_COUNT = 4;
    /**
     * Message codes for mHandler. Its switch has cases only for GET_TIME, PLAY_VISIBLE, TRY_DATA_S
     * and PUTVIDEO_S; any other code falls to default and does nothing.
     */
    private static final int MSG_TYPE_GET_DATA_S = 0;
    private static final int MSG_TYPE_GET_DATA_E = 1;
    private static final int MSG_TYPE_GET_TIME = 2;
    private static final int MSG_TYPE_PLAY_VISIBLE = 3;
    private static final int MSG_TYPE_TRY_DATA_S = 4;
    private static final int MSG_TYPE_PUTVIDEO_S = 5;
    private static final int MSG_TYPE_PUTVIDEO_E = 6;
    private boolean mIsReStudy = false;//是否重修
    private boolean mIsRepeat;
    @BindView(R.id.rlVideo)
    RelativeLayout mRlVideo;
    @BindView(R.id.rlPlay)
    RelativeLayout mRlPlay;
    @BindView(R.id.tvTotalTime)
    TextView mTvTotalTime;
    @BindView(R.id.tvPlayTime)
    TextView mTvPlayTime;
    @BindView(R.id.skbProgress)
    SeekBar mSkbProgress;
    @BindView(R.id.imgScreen)
    ImageView mImgScreen;
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.imgPayer)
    ImageView mImgPayer;
    @BindView(R.id.avi)
    AVLoadingIndicatorView mAvi;
    @BindView(R.id.rlTitle)
    RelativeLayout mRlTitle;
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.imgPBack)
    ImageView mImgPBack;

    @BindView(R.id.ImgFristplay)
    ImageView img_fristplay;

    @BindView(R.id.tv_Price)
    TextView tv_Price;
    @BindView(R.id.tv_Introduce)
    TextView tv_Introduce;
    @BindView(R.id.tv_LessonNum)
    TextView tv_LessonNum;

    @BindView(R.id.imgPBack2)
    ImageView  imgPBack2;

    @BindView(R.id.img_buystop)
    ImageView  img_buystop;

    @BindView(R.id.FmRlVideo)
    FrameLayout FmRlVideo;

    @BindView(R.id.imgfrist)
    ImageView imgfrist;
    //是否已暂停
    private boolean mIsPay = false;
    private boolean mIsTry = false;//是否是试听
    /**
     * While this is true, the delayed PLAY_VISIBLE message hides only the control bar and leaves
     * img_fristplay and imgPBack2 visible. Nothing in this class changes it, so only outside code
     * can turn that hiding on.
     */
    public boolean isFristVideo = true;
    public boolean isExitFirst = false;
    /**
     * Set true by the completion callback and reset to false by initPlay. Together with stopReset
     * it decides whether the play button rewinds before starting.
     */
    public boolean isComplateVideo = false;
    /**
     * True only between a completion and the first resume after it, so the rewind to zero happens
     * once. Later pause/resume cycles continue from the current position. initPlay also clears it
     * for a new source.
     */
    public boolean stopReset = true;
    public boolean isLoaded = false;
    public int itemPos = -1;
    /**
     * 控件
     */
    private AliyunVodPlayer mAliyunVodPlayer;

    /**
     * 工具
     */
    CustomDialogUtil mCustomDialogUtil;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private LectureClassRoomBean.WareListBean wareListBean;

    List<Fragment> fragmentList;
    /**
     * Receives the PUTVIDEO_S result. It must be set through setOnFreshData before that message is
     * handled, because the handler calls it without a check.
     */
    onFreshWareData onfreshwareData;

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity,
     * which is the main thread. Its cases can therefore touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_GET_TIME:
                    if (mAliyunVodPlayer != null) {

                        // The player reports positions in milliseconds, and these lines truncate
                        // them to whole seconds, e.g. 65432 ms becomes 65. The labels get
                        // seconds*1000, so they show whole seconds, and the seek bar's max and
                        // progress are in seconds, which matches seekTo(progress*1000) in the seek
                        // bar listener.
                        int currentTime = (int) (mAliyunVodPlayer.getCurrentPosition() / 1000);
                        Log.i("播放进度条当前的进度为",currentTime+".....");
                        int totalTime = (int) (mAliyunVodPlayer.getDuration() / 1000);
                        mTvPlayTime.setText(ParamsUtil.millsecondsToStr(currentTime * 1000));
                        mTvTotalTime.setText(ParamsUtil.millsecondsToStr(totalTime * 1000));
                        mSkbProgress.setMax(totalTime);
                        mSkbProgress.setProgress(currentTime);
                        // Re-posts itself so the loop runs every 1000 ms while the player exists.
                        // onDestroy removes all pending messages, and that is what ends the loop.
                        mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
                    }
                    break;
                // Auto-hides the control bar. It is sent 3 s after initView and again 5 s after a
                // tap on the video shows the bar.
                case MSG_TYPE_PLAY_VISIBLE:
                    if (mRlPlay.getVisibility() == View.VISIBLE) {
                        mRlPlay.setVisibility(View.GONE);
                    }

                    if(!isFristVideo){
                        if(img_fristplay.getVisibility()==View.VISIBLE){
                            img_fristplay.setVisibility(View.GONE);
                            imgPBack2.setVisibility(View.GONE);
                        }
                    }
                    break;
                case MSG_TYPE_TRY_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    CourseTryBean courseTryBean = (CourseTryBean) msg.obj;
                    break;
                // Passes true to the listener registered through setOnFreshData. msg.obj must be
                // non-null, since it is logged with toString().
                case MSG_TYPE_PUTVIDEO_S:
                    Log.e("e", msg.obj.toString());
                    onfreshwareData.isFreshData(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, or the @BindView fields would have
        // nothing to bind to.
        setContentView(R.layout.activity_live_player);
        ButterKnife.bind(this);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mCustomDialogUtil = new CustomDialogUtil();
        // getExtras() must not be null, so the intent has to carry extras. lessonId falls back to
        // 0 when the key is absent.
        lessonId=getIntent().getExtras().getInt("lessonId",0);
        fragmentList = new ArrayList<>();
        // The bean is required: its name, text and lesson fill the labels below, and its
        // videoUrl.link_href is the stream that gets played.
        wareListBean = (LectureClassRoomBean.WareListBean) getIntent().getSerializableExtra("wareListBean");
        mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 3 * 1000);
        // The player has to exist before initSurfaceView and setListenner run, because both call
        // methods on it.
        mAliyunVodPlayer = new AliyunVodPlayer(this);
        initSurfaceView();
        setListenner();
        tv_Price.setText(wareListBean.name);
        tv_Introduce.setText(wareListBean.text);
        tv_LessonNum.setText(wareListBean.lesson);
        // With complateSize 0 and fristPlay 0, initPlay sets the seek bar max to 0 and seeks to
        // (int)(0*0)*1000 = 0. The real max arrives later from the GET_TIME loop once the duration
        // is known.
        playVideo(wareListBean.videoUrl.link_href,0,100,0);
    }

    private void playVideo(String linkHref,float complateSize, int totalSize,int fristPlay) {
        initPlay(linkHref,complateSize,totalSize,fristPlay);
    }


    /**
     * Attaches the player's display when the surface is created and tells the player when the
     * surface size changes. Destruction is only logged.
     */
    private void initSurfaceView() {
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + holder);
                mAliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + holder + " ,  width = " + width + " , height = " + height);
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + holder);
            }
        });
    }

    /**
     * Swaps in a new source. It stops the current one, prepares the link asynchronously with
     * autoplay, resets the labels and seek bar, and shows the loading indicator until the
     * first-frame callback hides it. fristPlay acts as a duration in seconds and complateSize as a
     * fraction of it.
     */
    private void initPlay(String linkHref,float complateSize,int totalSize,int fristPlay) {
            if (mAliyunVodPlayer != null) {
                mAliyunVodPlayer.stop();
            }

            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asb.setSource(linkHref);
            mAliyunVodPlayer.prepareAsync(asb.build());
            //设置自动播放
            mAliyunVodPlayer.setAutoPlay(true);
            mSkbProgress.setMax(fristPlay);
            mTvPlayTime.setText("00:00");
            mTvTotalTime.setText("00:00");
            mAvi.setVisibility(View.VISIBLE);
            initSurfaceView();
            // Clears the end-of-video state so a play-button tap on the fresh source does not take
            // the rewind path.
            isComplateVideo=false;
            stopReset=false;
            if (complateSize!=1.0f){
                // The (int) cast applies before the ×1000, so fractional seconds are dropped. For
                // example, complateSize 0.333 with fristPlay 100 gives 33.3 → 33 → seekTo(33000)
                // and progress 33. A complateSize of exactly 1.0 skips the seek.
                mAliyunVodPlayer.seekTo((int)(complateSize*fristPlay)*1000);
                mSkbProgress.setProgress((int)(complateSize*fristPlay));
                Log.e("视频当前的进度为",mAliyunVodPlayer.getCurrentPosition()+"....."+(1000*(complateSize*fristPlay)));
                Log.e("进度条当前的进度为",mSkbProgress.getProgress()+"..................."+(complateSize*fristPlay));
            }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        super.setListener();

        // This is the base-class hook setListener, not setListenner, which registers the player
        // callbacks.
        mSkbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
    }

    /**
     * Progress is in seconds. Only user drags (fromUser) trigger a seek to progress*1000 ms; the
     * programmatic setProgress calls from the GET_TIME loop arrive with fromUser false, so polling
     * never seeks. Both branches seek in the same way.
     */
    SeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if(isComplateVideo){
                    mSkbProgress.setProgress(progress);
                    mAliyunVodPlayer.seekTo(progress*1000);
                }else{
                    Log.e("目前视频进度多少", mAliyunVodPlayer.getCurrentPosition()/1000+"");
                    Log.e("点击的   progress", progress+"");
                    mAliyunVodPlayer.seekTo(progress*1000);
                    seekBar.setProgress(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * 配置变动响应函数
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Toggles the window fullscreen flag and the screen-button icon with orientation, and
        // keeps the title bar hidden in both orientations.
        super.onConfigurationChanged(newConfig);
            // The video container is 211 dp tall in portrait and fills its parent in landscape.
            ViewGroup.LayoutParams params = FmRlVideo.getLayoutParams();
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //非全屏显示
                mImgScreen.setImageResource(R.drawable.fullscreen_close);
                mRlTitle.setVisibility(View.GONE);
                params.height = DensityUtil.dp2px(this,211);
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
                mImgScreen.setImageResource(R.drawable.fullscreen_open);
                mRlTitle.setVisibility(View.GONE);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // Assigning the params back is what requests a new layout. Changing the height field
            // alone would not re-measure the container.
            FmRlVideo.setLayoutParams(params);

    }

    public int getLessonId() {
        return lessonId;
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
    }
    @Override
    protected void onDestroy() {
        // Dropping all handler messages stops the GET_TIME loop and any pending hide, so neither
        // runs against views or a player that are gone. The player is stopped before it is
        // released.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In portrait this leaves the screen. In landscape it only rotates back, so the first
            // press in fullscreen just exits fullscreen. imgPBack2 below behaves the same way.
            case R.id.imgPBack:
                if (PlayerUtil.isPortrait()) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.img_fristplay:
                if(!isLoaded) return;
                break;
            case R.id.imgPBack2:
                if (PlayerUtil.isPortrait()) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            // Requests the other orientation; onConfigurationChanged then resizes the container.
            case R.id.imgScreen:
                if (PlayerUtil.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.imgPayer:
                if (mAliyunVodPlayer != null) {
                    // mIsPay records a pause made by the user or by completion. A tap pauses only
                    // if the player is playing and not already marked paused, and resumes only
                    // when marked paused. If the player isn't playing and mIsPay is false, for
                    // example while still preparing, the tap does nothing.
                    if (mAliyunVodPlayer.isPlaying() && !mIsPay) {
                        mAliyunVodPlayer.pause();
                        mImgPayer.setImageResource(R.drawable.smallbegin_ic);
                        mIsPay = true;
                    } else if (mIsPay) {
                        // After a completion (isComplateVideo and stopReset both true), the video
                        // is rewound to 0 and replayed before the general start below. Clearing
                        // stopReset keeps later resumes from rewinding again; isComplateVideo
                        // stays true until the next initPlay.
                        if(isComplateVideo&&stopReset){

                            mAliyunVodPlayer.seekTo(0);
                            mSkbProgress.setProgress(0);
                            mAliyunVodPlayer.replay();
                            mAliyunVodPlayer.start();
                            stopReset = false;
                        }
                        mAliyunVodPlayer.start();
                        mImgPayer.setImageResource(R.drawable.smallstop_ic);
                        mIsPay = false;
                    }
                }
                break;
            // Tapping the video toggles the control bar. Showing it schedules an automatic hide 5
            // s later.
            case R.id.rlVideo:
                if (mRlPlay.getVisibility() == View.VISIBLE) {
                    mRlPlay.setVisibility(View.GONE);
                } else {
                    mRlPlay.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 5 * 1000);
                }
                break;
        }
    }

    /**
     * Registers the player callbacks; most of them only log. The first-frame callback hides the
     * loading indicator and starts the time loop, completion pauses playback and arms the replay
     * flags, autoplay start flips the icon, and errors show a toast. The final setDisplay attaches
     * the holder directly, in case the surface already exists before surfaceCreated would fire.
     */
    private void setListenner() {
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.e("----", "---准备完成触发---");
            }
        });
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                Log.e("------", "---首帧显示触发---");
                mAvi.setVisibility(View.GONE);
                // Starts the GET_TIME polling loop 1 s after the first frame.
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
            }
        });
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int code, int extra, String msg) {
                Log.e("------", "---出错---" + msg);
                ToastUtil.showShort(LivePlayerActivity.this, "视频播放错误:" + msg);
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {

            @Override
            public void onCompletion() {
                Log.e("-----", "---播放正常完成---");
                mImgPayer.setImageResource(R.drawable.smallbegin_ic);
                // Marking the player as paused sends the next play-button tap into the resume
                // branch, where isComplateVideo and stopReset cause the rewind to zero.
                mIsPay = true;
                mAliyunVodPlayer.pause();
                isComplateVideo=true;
                stopReset = true;
            }
        });
        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                Log.e("-------", "----stop---");
            }
        });
        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                Log.e("-------", "--清晰度切换成功---");
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
                Log.e("-------", "---清晰度切换失败----");
            }
        });
        mAliyunVodPlayer.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                Log.e("-----", "-----循环播放开始--");
            }
        });
        mAliyunVodPlayer.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
            // Autoplay means the video is running, so the button shows the pause icon.
            @Override
            public void onAutoPlayStarted() {
                mImgPayer.setImageResource(R.drawable.smallstop_ic);
            }
        });
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    @Override
    public void onBackPressed() {
        // In portrait the player is stopped and the activity returns the intent's "result" extra
        // as its result code, which is 0 (RESULT_CANCELED) when the key is absent. In landscape
        // the press only rotates to portrait.
        if (PlayerUtil.isPortrait()) {
            if (mAliyunVodPlayer != null) {
                mAliyunVodPlayer.stop();
            }
            if(isExitFirst){
                // setResult must run before finish to reach the caller. Both branches do so.
                setResult(getIntent().getExtras().getInt("result"));
                super.onBackPressed();
                finish();
            }else{
                setResult(getIntent().getExtras().getInt("result"));
                super.onBackPressed();
                finish();
            }

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Callback reached through the PUTVIDEO_S message, which always passes true.
     */
    public interface onFreshWareData{
        void isFreshData(boolean isFresh);
    }
    /**
     * 试看结束
     */
    private void trySeeTip() {
        // Shows a tip dialog whose confirm button dismisses it and finishes the activity.
        new DialogFactory.TipDialogBuilder(this).message("试看五分钟已结束")
                .showCloseIcon(true).positiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                LivePlayerActivity.this.finish();
            }
        }).build().create();
    }

    @Override
    protected void onPause() {
        // Playback pauses while the activity is not in the foreground. onResume calls start again
        // without checking mIsPay.
        super.onPause();
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.start();
        }
    }
    /**
     * Registers the listener that the PUTVIDEO_S case calls. A later call replaces the earlier
     * one.
     */
    public void setOnFreshData( onFreshWareData onfreshdata){
        this.onfreshwareData=onfreshdata;
    }

}
