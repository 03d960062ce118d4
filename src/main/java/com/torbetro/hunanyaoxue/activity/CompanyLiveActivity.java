/*
 * Shows one course lesson: it fetches the lesson's detail from the server, plays its video on a
 * SurfaceView through the VOD player, and reports viewing progress back. initView reads the intent
 * extras, creates the player, wires its callbacks and sends the detail request.
 * handleSuccessResponse then fills mPlayBean, and a tap on the first-play image starts playback
 * from the saved schedule. The first-frame callback starts a one-second progress tick and a
 * ten-second progress upload, both driven by mHandler on the main thread. When an upload reply
 * reports all_study == 1, an EventBus event leads to an exam-paper fetch and a dialog that offers
 * to open CourseExamActivity.
 */
package com.torbetro.hunanyaoxue.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.torbetro.hunanyaoxue.bean.CourseIntroduceBean;
import com.torbetro.hunanyaoxue.bean.CourseTryBean;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.request.GetCourseDetailRequest;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.utils.PlayerUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Holds the player, playback flags and the resume position as instance state, shared between click
 * handlers, player callbacks and mHandler messages.
 */
public class CompanyLiveActivity extends BaseFragmentActivity {

    private static final String DEFAULT_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
    /*** viewLayout属性视图**/
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_buystop)
    ImageView img_buystop;
    @BindView(R.id.rlVideo)
    RelativeLayout mRlVideo;
    @BindView(R.id.fmVideo)
    FrameLayout FmRlVideo;
    @BindView(R.id.rlPlay)
    RelativeLayout mRlPlay;
    @BindView(R.id.img_fristplay)
    ImageView img_fristplay;
    @BindView(R.id.imgfrist)
    ImageView imgfrist;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.tv_Buynum)
    TextView tv_Buynum;
    @BindView(R.id.tv_Introduce)
    TextView tv_Introduce;
    @BindView(R.id.imgScreen)
    ImageView mImgScreen;
    @BindView(R.id.tvPlayTime)
    TextView mTvPlayTime;
    @BindView(R.id.skbProgress)
    SeekBar mSkbProgress;
    @BindView(R.id.tvTotalTime)
    TextView mTvTotalTime;
    @BindView(R.id.avi)
    AVLoadingIndicatorView mAvi;

    @BindView(R.id.imgPayer)
    ImageView mImgPayer;

    /**
     * Created in initView before the surface and listener setup that use it, and released in
     * onDestroy.
     */
    private AliyunVodPlayer mAliyunVodPlayer;
    /**
     * True while playback is paused by the play button or left paused by onCompletion; the play
     * button uses it to choose between pausing and resuming.
     */
    private boolean mIsPay = false;//播放暂停标示
    /**
     * Only the auto-hide message reads this; while it stays true, that message leaves
     * img_fristplay visible.
     */
    public boolean isFristVideo = true;
    /**
     * Lets the first-play image start the video only once; it is cleared only after playVideo is
     * called with a non-empty link.
     */
    private boolean isFirstStartVideo = true;
    /**
     * Set when the first frame is rendered.
     */
    private boolean mIsSeeVideo = false;
    /***标记退出栏目划分**/
    public boolean isExitFirst = false;
    /*** 判断视频是否播放完毕**/
    public boolean isComplateVideo = false;
    /*** 解决收到播放完毕的信息，先执行，等手动播放遭遇播放完毕的消息才接收**/
    public boolean stopReset = true;
    /**
     * Set only by the play-button pause/resume logic, together with isComplateVideo.
     */
    public boolean isLoaded = false;
    /*** 最近播放记录的进入参数**/
    public int itemPos = -1;

    /**
     * Read from the "lessonId" extra, defaulting to 0. It is sent with the detail request, the
     * progress upload and the exam-paper request, and copied onto the exam bean.
     */
    public int lessonId;
    private String lastVideo;
    private String lessonName;
    private int buyNumber;
    /**
     * Null until the detail response arrives, which is why the first-play click checks it;
     * onPutVideoschedule dereferences it without a check.
     */
    private CourseIntroduceBean.IntroduceDetainBean mPlayBean;//所有播放要用的相关数据封装bean
    CustomDialogUtil mCustomDialogUtil;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private boolean mIsNew;
    /**
     * Resume position in milliseconds, recorded by initPlay and consumed once by onPrepared, which
     * then resets it to 0.
     */
    private int mCurrentSchedule;
    /**
     * Copied into itemPos when playback first starts.
     */
    private int mCouinuePos = -1;
    /**
     * Keeps the gotoMyExam event to at most one post per activity instance, even though progress
     * uploads repeat every ten seconds.
     */
    private boolean mExamPrompted = false;
    /**
     * Created while the activity is constructed on the main thread, so messages that network
     * callbacks post here run their UI work on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Auto-hides the control bar, 3 s after creation or 5 s after a tap on rlVideo
                // shows it.
                case MSG_TYPE_PLAY_VISIBLE: {
                    if (mRlPlay.getVisibility() == View.VISIBLE) {
                        mRlPlay.setVisibility(View.GONE);
                    }
                    if (isFristVideo == false) {
                        if (img_fristplay.getVisibility() == View.VISIBLE) {
                            img_fristplay.setVisibility(View.GONE);
                        }
                    }
                }
                break;
                // Progress tick. Position and duration come in milliseconds and are truncated to
                // whole seconds; for example 65,400 ms becomes 65 and is formatted as 65,000 ms.
                // The seek bar's max and progress are kept in seconds, matching what initPlay
                // sets.
                case MSG_TYPE_GET_TIME: {
                    if (mAliyunVodPlayer != null) {
                        long millsCurPos = mAliyunVodPlayer.getCurrentPosition();
                        int timeCurPos = (int) (millsCurPos / 1000);
                        Log.i("播放进度条当前的进度为", timeCurPos + ".....");
                        long millsTotalPos = mAliyunVodPlayer.getDuration();
                        int timeTotalPos = (int) (millsTotalPos / 1000);
                        mTvPlayTime.setText(ParamsUtil.millsecondsToStr(timeCurPos * 1000));
                        mTvTotalTime.setText(ParamsUtil.millsecondsToStr(timeTotalPos * 1000));
                        mSkbProgress.setMax(timeTotalPos);
                        mSkbProgress.setProgress(timeCurPos);
                        // Reschedules itself every second for as long as the player exists;
                        // initPlay and onDestroy remove it.
                        mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
                    }
                }
                break;
                case MSG_TYPE_TRY_DATA_S: {
                    // Closes the loading dialog.
                    mCustomDialogUtil.dismissDialog();
                    CourseTryBean mTryData = (CourseTryBean) msg.obj;
                }
                break;
                // Uploads progress every ten seconds; onCompletion removes this message to end the
                // chain.
                case POST_VIDEO_POS: {
                    onPutVideoschedule();
                    mHandler.sendEmptyMessageDelayed(POST_VIDEO_POS, 10 * 1000);
                }
                break;
                // The upload reply is JSON text. optInt gives 0 when "all_study" is missing or not
                // numeric, so only an explicit 1 posts the exam event. Parse errors are printed
                // and otherwise ignored.
                case MSG_TYPE_PUTVIDEO_S:
                    String result = (String) msg.obj;
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject json = new JSONObject(result);
                            int type = json.optInt("all_study");
                            if (type == 1 && !mExamPrompted) {
                                mExamPrompted = true;
                                EventBus.getDefault().post(new EventCenter.gotoMyExam());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Reached on exam-paper network failures. It only closes the loading dialog, and
                // the message text in msg.obj is not shown.
                case MSG_TYPE_ERROR:
                    mCustomDialogUtil.dismissDialog();
                    break;
                // Exam-paper result. A paper with no questions, or a null result, just closes the
                // loading dialog without prompting.
                case MSG_GET_PAPER_S:
                    mCustomDialogUtil.dismissDialog();
                    final ExamPaperBean bean = (ExamPaperBean) msg.obj;
                    if (bean != null) {
                        // Stamps the lesson id onto the paper as a string before it is passed on
                        // to the exam screen.
                        bean.lessonId = String.valueOf(lessonId);
                    }
                    if (bean != null && bean.questions != null && bean.questions.size() >
                            0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CompanyLiveActivity
                                .this, R.style.custom_dialog);
                        builder.setMessage("您已完成课程学习，确定前往考试么？");
                        builder.setPositiveButton(getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // CourseExamActivity receives the paper under "data" and 0
                                        // under "type".
                                        String[] names = new String[]{"data", "type"};
                                        Serializable[] values = new Serializable[]{bean, 0};
                                        skip(names, values, CourseExamActivity.class, false);
                                    }
                                });
                        builder.setNegativeButton(getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }

                    break;
            }
        }
    };
    /**
     * Message codes handled by mHandler. Their values must stay distinct: 2, 3, 4, 5, 6, 8, 9 and
     * 10 are taken.
     */
    private static final int MSG_TYPE_PLAY_VISIBLE = 0x03;
    private static final int MSG_TYPE_TRY_DATA_S = 0x04;
    private static final int MSG_TYPE_PUTVIDEO_S = 0x05;
    private static final int MSG_TYPE_PUTVIDEO_E = 0x06;
    private static final int POST_VIDEO_POS = 10;
    private static final int MSG_GET_PAPER_S = 8;
    private static final int MSG_TYPE_GET_TIME = 2;
    private static final int MSG_TYPE_ERROR = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before any request is sent, so a gotoMyExam event can be received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        setListener();
    }

    /**
     * The content view must be set before ButterKnife.bind so the bound views exist. The player
     * must be created before initSurfaceView and setListenner, because both dereference it.
     */
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_live_course);
        // title is a view inherited from BaseFragmentActivity.
        title.setText("课程详情");
        ButterKnife.bind(this);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mCustomDialogUtil = new CustomDialogUtil();
        // Intent extras give the initial title and buy count, defaulting to 0 when missing, until
        // the detail response overwrites them.
        lessonId = getIntent().getIntExtra("lessonId", 0);
        lastVideo=getIntent().getStringExtra("last_video");
        lessonName=getIntent().getStringExtra("class_name");
        buyNumber=getIntent().getIntExtra("buy_num",0);
        tv_Title.setText(lessonName);
        // Concatenating with "" passes text; TextView.setText(int) would treat the number as a
        // string resource id.
        tv_Buynum.setText(""+buyNumber);
        mAliyunVodPlayer = new AliyunVodPlayer(this);
        // Hides the control bar three seconds after the screen opens.
        mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 3000);
        initSurfaceView();
        setListenner();
        initData();
    }

    /**
     * Sends the detail request through the base class; the reply comes back in
     * handleSuccessResponse, keyed on the request URL.
     */
    private void initData() {
        GetCourseDetailRequest request = new GetCourseDetailRequest();
        request.setLesson_id(lessonId+"");
        makeRequest(request);
    }


    private void playVideo(String mUrl, int startTime, int percent, int totalTime) {
        initPlay(mUrl, startTime, percent, totalTime);
    }


    /**
     * Hands each newly created surface to the player and forwards size changes to it. setListenner
     * also gives the current holder to the player directly.
     */
    private void initSurfaceView() {
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d("BaseFragmentActivity", " surfaceCreated = surfaceHolder = " + surfaceHolder);
                mAliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d("BaseFragmentActivity", " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d("BaseFragmentActivity", " surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            }
        });

    }

    /**
     * progressSchedule and totalTime are in seconds; the seek bar uses seconds and the player uses
     * milliseconds. For example, schedule 90 and duration 600 give seekTo(90000), a bar at 90/600
     * and mCurrentSchedule 90000, and onPrepared later seeks to 91000.
     */
    private void initPlay(String url, int progressSchedule, int percent, int totalTime) {
        if (mAliyunVodPlayer != null) {
            // Stops any previous playback, and the tick is cancelled, so an old position is not
            // written over the new one.
            mAliyunVodPlayer.stop();
        }
        mHandler.removeMessages(MSG_TYPE_GET_TIME);
        mIsNew = true;
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(url);
        mAliyunVodPlayer.prepareAsync(alsb.build());
        // With auto-play on, playback begins once preparation finishes, without a separate start
        // call here.
        mAliyunVodPlayer.setAutoPlay(true);
        mSkbProgress.setMax(totalTime);
        mTvPlayTime.setText("00:00");
        mTvTotalTime.setText("00:00");
        mAvi.setVisibility(View.VISIBLE);
        // Clears the completion flags, so dragging is locked again unless the lesson is marked
        // studied, and the play button will not rewind to 0.
        isComplateVideo = false;
        stopReset = false;
        mSkbProgress.setMax(totalTime);
        if (progressSchedule > 0) {
            // This seek is issued right after prepareAsync; onPrepared seeks again from
            // mCurrentSchedule once the source is ready.
            mAliyunVodPlayer.seekTo(progressSchedule * 1000);
            mSkbProgress.setProgress(progressSchedule);
            mCurrentSchedule = progressSchedule * 1000;
        } else {
            mSkbProgress.setProgress(0);
            mCurrentSchedule = 0;

        }
        // Logging only.
        long curPosition = mAliyunVodPlayer.getCurrentPosition();
        Log.e("视频当前的进度为", curPosition + "....." + progressSchedule * totalTime * 1000);
        Log.e("进度条当前的进度为", mSkbProgress.getProgress() + "..................." + progressSchedule * totalTime);
    }

    protected void setListener() {
        // Called from onCreate after initView, because the seek bar must already be bound.
        mSkbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
    }

    SeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // progress is in seconds because the bar's max is the duration in seconds, so the player
        // seek multiplies by 1000. For example, dragging to 120 seeks to 120,000 ms.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                Log.e("目前视频进度多少", "" + (mAliyunVodPlayer.getCurrentPosition() / 1000));
                Log.e("点击的   progress", "" + progress);
                //只有已学完或已播放完的课时才允许拖动
                if (((mPlayBean != null && "2".equals(mPlayBean.getIs_study())) || isComplateVideo == true)) {
                    mSkbProgress.setProgress(progress);
                    mAliyunVodPlayer.seekTo(progress * 1000);
                } else {
                    Toast.makeText(CompanyLiveActivity.this, "未学习完的课时不允许快进快退", Toast.LENGTH_SHORT).show();
                }

            }
        }
    };

    /**
     * Portrait restores a 211 dp video frame and leaves fullscreen; landscape fills the parent and
     * sets the fullscreen flag. Any other orientation keeps the current height, and the params are
     * still reapplied.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams params = FmRlVideo.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mImgScreen.setImageResource(R.drawable.fullscreen_close);
            params.height = DensityUtil.dp2px(this, 211);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mImgScreen.setImageResource(R.drawable.fullscreen_open);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        FmRlVideo.setLayoutParams(params);
    }

    public int getLessonId() {
        return lessonId;
    }


    /**
     * Unregisters from EventBus, then removes every pending message so neither the tick nor an
     * upload runs against the player after it is released.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.release();
        }
    }

    @OnClick({R.id.imgPayer,R.id.img_buystop,R.id.img_fristplay, R.id.rlVideo, R.id.imgScreen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgPayer:
                if (mAliyunVodPlayer != null) {
                    // Pauses only if the player is playing and not already flagged paused, and
                    // resumes only if it is flagged. A tap while it is neither playing nor
                    // flagged, for example during preparation, does nothing.
                    if (mAliyunVodPlayer.isPlaying() && mIsPay == false) {
                        mAliyunVodPlayer.pause();
                        mImgPayer.setImageResource(R.drawable.smallbegin_ic);
                        mIsPay = true;
                    } else if (mIsPay == true) {
                        // The first resume after onCompletion rewinds to 0 and replays. Clearing
                        // stopReset makes later taps simply resume, while isComplateVideo stays
                        // true so dragging stays allowed.
                        if (isComplateVideo == true && stopReset == true) {
                            mAliyunVodPlayer.seekTo(0);
                            Log.e("--------","------55555j进度条----0");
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
            case R.id.imgScreen:
                // Only requests the new orientation; the layout changes happen in
                // onConfigurationChanged.
                if (PlayerUtil.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;

            case R.id.img_fristplay:
                // Needs the detail response to be loaded and the first-start flag to be set. With
                // an empty link it shows a toast and returns with the flag still set, so a later
                // tap can retry.
                if (mAliyunVodPlayer != null && mPlayBean != null && isFirstStartVideo == true) {
                    itemPos = mCouinuePos;
                    if (TextUtils.isEmpty(mPlayBean.getLink_href())) {
                        ToastUtil.showLong(this, "视频源错误，无法播放");
                        return;
                    }
                    // The schedule and duration strings from the detail bean are parsed into whole
                    // seconds for initPlay.
                    playVideo(mPlayBean.getLink_href(), DataConversionUtil.parseInteger(mPlayBean.getSchedule()), 100, DataConversionUtil.parseInteger(mPlayBean.getDuration()));
                    isFirstStartVideo = false;
                    imgfrist.setVisibility(View.GONE);
                    img_fristplay.setVisibility(View.GONE);
                    mImgPayer.setImageResource(R.drawable.smallstop_ic);
                    // Marks that playback has been started from this screen.
                    isExitFirst = true;
                }
                break;
            case R.id.rlVideo:
                // Toggles the control bar; showing it schedules an auto-hide five seconds later.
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
     * 注册播放器的各类回调
     **/
    private void setListenner() {
        // A seek-complete listener is set again further down with real behaviour.
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        // Applies the resume position saved by initPlay once, 1000 ms past it; for example 90,000
        // becomes a seek to 91,000. Reset to 0 so a later prepare does not seek again.
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Log.e("----", "---准备完成触发---");
                //当前记录的最后播放的进度是否大于0
                if(mCurrentSchedule>0) {
                    mAliyunVodPlayer.seekTo(mCurrentSchedule + 1000);
                    mCurrentSchedule = 0;
                }
            }
        });
        //设置首帧显示监听器
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                Log.e("------", "---首帧显示触发---");
                mAvi.setVisibility(View.GONE);
                mIsSeeVideo = true;
                mIsNew = false;
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
                mHandler.sendEmptyMessageDelayed(POST_VIDEO_POS, 10 * 1000);
            }
        });
        //设置错误监听
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int code, int extra, String msg) {
                Log.e("------", "---出错---" + msg);
                ToastUtil.showShort(CompanyLiveActivity.this, "视频播放错误:" + msg);
            }
        });
        //设置播放完成监听
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e("-----", "---播放正常完成---");
                mImgPayer.setImageResource(R.drawable.smallbegin_ic);
                mIsPay = true;
                mAliyunVodPlayer.pause();
                isComplateVideo = true;
                stopReset = true;
                mHandler.removeMessages(POST_VIDEO_POS);
                onPutVideoschedule();

            }
        });
        //设置停止监听，通过stop方法会触发
        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                Log.e("-------", "----stop---");
            }
        });
        //设置清晰度切换结束的回调
        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String s) {
                Log.e("-------", "--\u6df8\u6670\u5ea6\u5207\u6362\u6210\u529f---");
            }

            @Override
            public void onChangeQualityFail(int i, String s) {
                Log.e("-------", "---\u6df8\u6670\u5ea6\u5207\u6362\u5931\u8d25----");
            }
        });
        //设置循环播放回调
        mAliyunVodPlayer.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                Log.e("-----", "-----循环播放开始--");
            }
        });
        mAliyunVodPlayer.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {

            }
        });
        // After any seek, hides the spinner and refreshes the time labels at once instead of
        // waiting for the next tick.
        mAliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                mAvi.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(MSG_TYPE_GET_TIME);
            }
        });
        // Shows the spinner while the player buffers and hides it when buffering ends.
        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                mAvi.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadEnd() {
                mAvi.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProgress(int i) {

            }
        });
        // Gives the player the SurfaceView's holder directly, in addition to the surfaceCreated
        // callback.
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * In landscape, back only returns to portrait. In portrait it stops the player and finishes
     * with the launch intent's "result" extra as the result code; getExtras() must not be null,
     * and a missing "result" yields 0.
     */
    @Override
    public void onBackPressed() {

        if (PlayerUtil.isPortrait()) {
            if (mAliyunVodPlayer != null) {
                mAliyunVodPlayer.stop();
            }
            if (isExitFirst == true) {
                setResult(getIntent().getExtras().getInt("result"));
                super.onBackPressed();
                finish();
            } else {
                setResult(getIntent().getExtras().getInt("result"));
                super.onBackPressed();
                finish();
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * Handles only the course-detail URL and casts the response to the detail bean. That sets
     * mPlayBean, which enables the first-play tap.
     */
    @Override
    public void handleSuccessResponse(String url, BaseResponseEntity response) {
        if (url.equals("/api/Course/getCourseDetail")) {
            mPlayBean = (CourseIntroduceBean.IntroduceDetainBean) response;
           tv_Introduce.setText(mPlayBean.getIntroduce());
            tv_Buynum.setText(""+mPlayBean.getBuy_num());
            tv_Title.setText(mPlayBean.getCourseName());
            // The last argument is 4 scaled by the app density; for example, density 3.0 gives 12.
            ImageLoader.loadImageViewFillet(this, mPlayBean.getCover_info_img(), imgfrist, (int)(ScreenAdapter.getMatchInfo().getAppDensity() * 4));
        }
    }
    @Override
    protected void onPause() {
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
     * Builds the progress report. Unfinished playback sends complete=1 with the seek bar position
     * in seconds, and finished playback sends complete=2 with the full duration. It needs
     * mPlayBean and the player to exist, and runs every ten seconds and once at completion.
     */
    private void onPutVideoschedule() {
        Map<String, Object> params = new HashMap<>();
        params.put("lesson_course_id", mPlayBean.getCourseId());
        params.put("lesson_id", lessonId);
        params.put("videoLength", mPlayBean.getDuration());
        int progress = mSkbProgress.getProgress();
        int totalTime = DataConversionUtil.parseInteger(mPlayBean.getDuration());
        int state;
        long mulTime = mAliyunVodPlayer.getDuration() - mAliyunVodPlayer.getCurrentPosition();
        if (mulTime / 1000 < 3) {
            state = -1;
        } else if (mulTime / 1000 == 3) {
            state = 0;
        } else {
            state = 1;
        }
        if (isComplateVideo) {
            //播放完成，上报完整时长
            params.put("complete", 2);
            params.put("schedule", mPlayBean.getDuration());
        } else {
            params.put("complete", 1);
            params.put("schedule", mSkbProgress.getProgress());
        }

        // A new helper is created for each upload, replacing the one made in initView.
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mHttpServiceBaseUtils.getDataByServiceReturnData(params, HttpUrlUtil.URL_GET_PUTVIDEO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object result) {
                Log.e("观看视频的历史记录",result.toString());
                // Replies go through mHandler so the JSON check and the EventBus post run on the
                // main thread.
                Message message = mHandler.obtainMessage(MSG_TYPE_PUTVIDEO_S);
                message.obj = result;
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                // mHandler has no branch for this code, so a failed upload changes nothing on
                // screen.
                Message message = mHandler.obtainMessage(MSG_TYPE_PUTVIDEO_E);
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

        });
    }

    /**
     * Runs on the main thread for any gotoMyExam event posted while this activity is registered,
     * including the one posted from the upload reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoMyExam(EventCenter.gotoMyExam myExam) {
        getExamData();
    }

    /**
     * Shows a loading dialog and requests the lesson's exam paper. A result goes to
     * MSG_GET_PAPER_S; a missing network or any other error goes to MSG_TYPE_ERROR, and both paths
     * close the dialog.
     */
    private void getExamData() {
        mCustomDialogUtil.showDialog(CompanyLiveActivity.this);

        Map<String, Object> params = new HashMap<>();
        params.put("lesson_id", lessonId);
        HttpServiceBaseUtils http = new HttpServiceBaseUtils(this);
        http.getDataByServiceReturnObject(params, HttpUrlUtil.URL_EXAM_PAPER, ExamPaperBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object result) {
                Message msg = mHandler.obtainMessage(MSG_GET_PAPER_S);
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

            @Override
            public void errorNotNet() {
                super.errorNotNet();
                Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
                msg.obj = "网络连接失败，请检查网络";
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
                msg.obj = errorMsg;
                mHandler.sendMessage(msg);
            }
        });
    }

}
