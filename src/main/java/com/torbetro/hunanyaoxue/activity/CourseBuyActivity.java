/*
 * Shows one course's detail screen: a video area on top, a bottom bar that offers sign-up,
 * purchase or evaluation, and three pager tabs whose fragments sit in fragmentList. Course state
 * (is_buy, is_have, free, isGrade) starts from Intent extras and is then overwritten by the
 * course-detail response, which in turn requests the user's own grade. updateBottomStatus turns
 * that state into button text and visibility. Playback is started by the directory fragment's
 * callbacks or by the front play button, and goes through initPlay into an AliyunVodPlayer. The
 * player's listeners drive a main-thread Handler: one loop refreshes the seek bar every second,
 * another uploads watch progress every ten seconds, and on completion a final upload may trigger
 * an integral popup. An EventBus event loads an exam paper and offers to open the exam.
 */
package com.torbetro.hunanyaoxue.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import butterknife.ButterKnife;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.androidkun.xtablayout.XTabLayout;
import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.VideoOnItemClick;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.torbetro.hunanyaoxue.bean.CourseDirecotryBean;
import com.torbetro.hunanyaoxue.bean.CourseIntroduceBean;
import com.torbetro.hunanyaoxue.bean.CourseTryBean;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.dialog.EvaluateDialog;
import com.torbetro.hunanyaoxue.entitys.EvaluateEntity;
import com.torbetro.hunanyaoxue.fragment.CourseBuyDirectoryFragment;
import com.torbetro.hunanyaoxue.fragment.CourseBuyIntroduceFragment;
import com.torbetro.hunanyaoxue.fragment.CourseEvaluateFragment;
import com.torbetro.hunanyaoxue.request.AddGradeRequest;
import com.torbetro.hunanyaoxue.request.AddLessonRequest;
import com.torbetro.hunanyaoxue.request.GetCourseDetailRequest;
import com.torbetro.hunanyaoxue.request.GetGradeRequest;
import com.torbetro.hunanyaoxue.response.GetGradeResponse;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.FragmentUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.utils.PlayerUtil;
import com.torbetro.hunanyaoxue.utils.VideoLookProgressUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CourseBuyActivity extends BaseFragmentActivity {

    /**
     * Pages through the three fragments in fragmentList; tabLayout is linked to it in initView
     * after the adapter is set.
     */
    ViewPager viewPager;

    XTabLayout tabLayout;


    /**
     * Indexed by page position in MyFragmentAdapter.getPageTitle, so its order must match
     * fragmentList (introduction, directory, evaluation) and it must have at least as many entries
     * as fragmentList.
     */
    public static final String[] TAB_TITLE = new String[]{"介绍", "目录", "评价"};
    /**
     * Index 0 holds the introduction fragment, 1 the directory fragment and 2 the evaluation
     * fragment; several methods cast get(0) and get(1) to those types, so the add order in
     * initView must not change.
     */
    List<Fragment> fragmentList;
    MyFragmentAdapter myAdapter;
    ImageView img_fristplay;
    FrameLayout FmRlVideo;
    RelativeLayout mRlVideo;
    ImageView mImgPayer;
    TextView mTvPlayTime;
    SeekBar mSkbProgress;
    TextView mTvTotalTime;
    ImageView mImgScreen;
    RelativeLayout mRlPlay;
    AVLoadingIndicatorView mAvi;
    ImageView imgfrist;

    SurfaceView mSurfaceView;

    TextView tv_Title;
    TextView tv_Buynum;
    TextView tv_Price;
    /**
     * Filled from the course-detail response and shown by updateBottomStatus after the currency
     * sign for paid courses that are not yet bought.
     */
    String priceString;
    TextView btn_buy;
    ImageView img_buystop;
    CustomDialogUtil mCustomDialogUtil;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Set by the introduction fragment's getIsBuy(String, int) callback and passed to the popup
     * shown when an upload reply reports all_study == 1.
     */
    private int mIntegral;

    /**
     * Forwarded to the directory and introduction fragments under the "last_video" key.
     */
    private String lastVideo;
    /**
     * Shown until the course-detail response replaces it with that response's buy count.
     */
    private String buyNumber;
    /**
     * 课程ID
     */
    public String lessonId;
    /**
     * 课程名字
     */
    private String lessonName;
    /**
     * 课程是否已经购买
     */
    private int is_buy;
    /**
     * 课程是否收费 0免费（报名） 1收费（购买）
     */
    private int free;
    /**
     * 课程是否已经报名
     */
    private int is_have = 0;
    /**
     * 判断课程是否完成评价
     */
    private int isGrade;
    /**
     * The current user's own grade from the getGrade response; read when the bottom button shows
     * 查看评价, so it is only set once a grade response has arrived.
     */
    private EvaluateEntity myself;
    /**
     * Directory position of the lesson now playing, -1 before any; passed to every videoProgress
     * report, and a directory tap on the same position is ignored.
     */
    public int itemPos = -1;
    /**
     * Position handed over by onContinuePlay; the front play button copies it into itemPos so its
     * progress reports go to that directory item.
     */
    private int mCouinuePos = -1;
    private static final String DEFAULT_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
    private static final int MSG_TYPE_GET_DATA_S = 0;
    private static final int MSG_TYPE_GET_DATA_E = 1;
    private static final int MSG_TYPE_GET_TIME = 2;
    private static final int MSG_TYPE_PLAY_VISIBLE = 3;
    private static final int MSG_TYPE_TRY_DATA_S = 4;

    private static final int MSG_TYPE_PUTVIDEO_S = 5;
    private static final int MSG_TYPE_PUTVIDEO_E = 6;
    private static final int MSG_GET_PAPER_S = 8;
    private static final int MSG_TYPE_ERROR = 9;
    /**
     * Drives the progress upload loop: each POST_VIDEO_POS message uploads and then posts the next
     * one ten seconds later.
     */
    private static final int POST_VIDEO_POS = 10;
    /**
     * 课程列表和播放相关
     */
    public int table = 2;
    /**
     * The lesson item being played or queued for the front play button; the progress tick, the
     * seek bar, initPlay and onPutVideoschedule all read it, so it must be set before playback
     * starts.
     */
    private CourseDirecotryBean.CourseDirecotryDetainBean mPlayBean;

    private AliyunVodPlayer mAliyunVodPlayer;

    public static final int MOVEABLE_COUNT = 4;
    /**
     * Resume point in milliseconds, set by initPlay as seconds × 1000 and consumed once by
     * onPrepared, which then sets it back to 0.
     */
    private int mCurrentSchedule;

    private boolean mIsTry;
    private boolean mIsRepeat;
    /**
     * True from initPlay or onContinuePlay until the first frame shows; while true the progress
     * tick reports the saved schedule instead of the player's position.
     */
    private boolean mIsNew;
    private boolean mIsReStudy = false;
    /**
     * True while playback is paused, either by the play button or by completion; the play button's
     * branches test it to choose between pause and resume.
     */
    private boolean mIsPay = false;
    /**
     * Stays true until the first playback started from the directory; while true,
     * MSG_TYPE_PLAY_VISIBLE leaves the front play button visible.
     */
    public boolean isFristVideo = true;
    /**
     * Lets the front play button start playback only once; after that its taps do nothing.
     */
    private boolean isFirstStartVideo = true;
    private boolean mIsSeeVideo = false;
    public boolean isExitFirst = false;
    /**
     * Set by the completion listener and cleared by initPlay; it unlocks seeking on unfinished
     * lessons and makes the upload send complete = 2.
     */
    public boolean isComplateVideo = false;
    /**
     * Together with isComplateVideo, tells the play button to rewind to 0 and replay the first
     * time it is tapped after a video finishes.
     */
    public boolean stopReset = true;
    /**
     * Set by onContinuePlay; the front play button returns early until then, because that button
     * reads mPlayBean.
     */
    public boolean isLoaded = false;
    private CourseBuyDirectoryFragment directoryFragment;
    onFreshWareData onfreshwareData;

    /**
     * A Handler built with no Looper argument binds to the thread that creates it, which for this
     * field is the main thread; network observers post their results here so every view update
     * runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_TYPE_GET_DATA_S:///获取数据成功
                    break;
                case MSG_TYPE_GET_DATA_E:///获取数据失败

                    break;
                // Runs once a second while the loop is active: reads position and duration in
                // milliseconds, converts both to whole seconds, updates labels and the seek bar,
                // and reports progress to the directory fragment.
                case MSG_TYPE_GET_TIME://刷新播放进度
                    if (null != mAliyunVodPlayer) {

                        // Integer division truncates, e.g. 65,400 ms gives 65 s; the seek bar
                        // works in seconds throughout.
                        int currentSec = (int) (mAliyunVodPlayer.getCurrentPosition() / 1000);
                        Log.i("播放进度条当前的进度为", currentSec + ".....");
                        int totalSec = (int) (mAliyunVodPlayer.getDuration() / 1000);
                        mTvPlayTime.setText(ParamsUtil.millsecondsToStr(currentSec * 1000));
                        mTvTotalTime.setText(ParamsUtil.millsecondsToStr(totalSec * 1000));
                        mSkbProgress.setMax(totalSec);
                        mSkbProgress.setProgress(currentSec);
                        // The next tick is posted before reporting, so the loop keeps going; only
                        // initPlay and onDestroy remove it, and completion does not stop it.
                        mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
                        // Index 1 of fragmentList is the directory fragment; this cast fails if
                        // that order changes.
                        CourseBuyDirectoryFragment directoryFragment = (CourseBuyDirectoryFragment) fragmentList.get(1);
                        // True at the end, e.g. 300 ≥ 300, and also while the duration still reads
                        // 0, since 0 ≥ 0; both cases use the two-argument report.
                        if (currentSec >= totalSec) {
                            ///播放完成
                            directoryFragment.videoProgress(itemPos, currentSec);
                        } else {
                            //刚开始播放时使用上次的进度
                            if (mIsNew) {
                                // Reached when a tick runs before the first frame, e.g. the
                                // immediate tick sent by onSeekComplete after the resume seek, so
                                // the saved schedule is reported rather than the position that has
                                // not settled yet.
                                directoryFragment.videoProgress(itemPos, DataConversionUtil.parseInteger(mPlayBean.getSchedule()), mIsNew);
                            } else {
                                directoryFragment.videoProgress(itemPos, currentSec, mIsNew);
                            }
                        }
                    }
                    break;
                // Hides the control bar; it is posted 3 s after initView and 5 s after a tap shows
                // the bar. It also hides the front play button once a video has been started from
                // the directory.
                case MSG_TYPE_PLAY_VISIBLE:
                    if (mRlPlay.getVisibility() == View.VISIBLE) {
                        mRlPlay.setVisibility(View.GONE);
                    }

                    if (!isFristVideo) {
                        if (img_fristplay.getVisibility() == View.VISIBLE) {
                            img_fristplay.setVisibility(View.GONE);
                        }

                    }

                    break;
                case MSG_TYPE_TRY_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    CourseTryBean data = (CourseTryBean) msg.obj;
                    break;
                // The reply is a JSON string; optInt returns 0 when all_study is missing, so only
                // an explicit 1, as in {"all_study":1}, shows the integral popup. Parse errors are
                // printed and otherwise ignored.
                case MSG_TYPE_PUTVIDEO_S://上传成功
                    String data1 = (String) msg.obj;
                    if (!TextUtils.isEmpty(data1)) {
                        try {
                            JSONObject js = new JSONObject(data1);
                            boolean allStudy = js.optInt("all_study") == 1;
                            if (allStudy) {
                                ChoosePopUtils.showPopCourseIntegralCenter(CourseBuyActivity.this, mIntegral);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_TYPE_PUTVIDEO_E:////上传失败

                    break;
                // Dismisses the loading dialog in every case, but asks to start the exam only when
                // the paper has at least one question; a null or empty paper ends silently.
                case MSG_GET_PAPER_S:
                    mCustomDialogUtil.dismissDialog();
                    final ExamPaperBean bean = (ExamPaperBean) msg.obj;

                    if (bean != null && bean.questions != null && bean.questions.size() > 0) {
                        // Stamps the current lessonId on the paper before it is passed on to the
                        // exam screen.
                        bean.lessonId = lessonId;
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(CourseBuyActivity.this, R.style.custom_dialog);
                        builder.setMessage("您已完成课程学习，确定前往考试么？");
                        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                skip(new String[]{"data", "type"}, new Serializable[]{bean, 0}, CourseExamActivity.class, false);
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                    break;
                // Only closes the loading dialog; the error text carried in msg.obj is not
                // displayed.
                case MSG_TYPE_ERROR:
                    mCustomDialogUtil.dismissDialog();
                    break;
                // Uploads progress and reschedules itself every 10 s; pausing does not cancel it,
                // only initPlay, completion and onDestroy do.
                case POST_VIDEO_POS:
                    onPutVideoschedule();
                    mHandler.sendEmptyMessageDelayed(POST_VIDEO_POS, 10000);
                    break;
            }
        }
    };
    /**
     * Progress values are in seconds, because initPlay and the tick set the maximum to the
     * duration in seconds; e.g. dragging to 120 seeks to 120,000 ms.
     */
    SeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                Log.e("目前视频进度多少", "" + mAliyunVodPlayer.getCurrentPosition() / 1000);
                Log.e("点击的   progress", "" + progress);
                //手动拖动
                if ("2".equals(mPlayBean.getIs_studty()) || isComplateVideo) {
                    mAliyunVodPlayer.seekTo(progress * 1000);
                    seekBar.setProgress(progress);
                } else {
                    Toast.makeText(CourseBuyActivity.this, "未学习完的课时不允许快进快退", Toast.LENGTH_SHORT).show();
                }

            }

        }
    };

    /**
     * The EventBus subscription is registered here and removed in onDestroy. initView builds the
     * views and the player before setListener attaches the seek bar listener, and the detail
     * request comes last; onResume sends the same request again, so first launch issues two.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        initView(savedInstanceState);

        setListener();

        getCourseDetail();
    }

    /**
     * The layout must be inflated before initTab touches tabLayout. The fragments must be created
     * before the adapter is attached, and the player must exist before initSurfaceView and
     * setListenner dereference it.
     */
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coursebuy);
        title.setText("课程详情");
        ButterKnife.bind(this);
        //初始化
        initTab();
        //填入数据
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mCustomDialogUtil = new CustomDialogUtil();
        // Missing int extras default to 0, which means a free course that is not bought; missing
        // string extras leave null values.
        lessonId = getIntent().getStringExtra("lessonId");
        free = getIntent().getIntExtra("free", 0);///是否收费
        is_buy = getIntent().getIntExtra("is_buy", 0);///是否购买
        lastVideo = getIntent().getStringExtra("last_video");
        lessonName = getIntent().getStringExtra("class_name");
        buyNumber = getIntent().getStringExtra("buy_num");
        //更新布局
        tv_Title.setText(lessonName);
        tv_Buynum.setText(buyNumber);
        fragmentList = new ArrayList<>();
        CourseBuyIntroduceFragment introduceFragment = new CourseBuyIntroduceFragment();
        directoryFragment = new CourseBuyDirectoryFragment();
        CourseEvaluateFragment evaluateFragment = new CourseEvaluateFragment();
        // Fragment arguments are passed as alternating keys and values; the evaluation fragment
        // only needs the lesson id.
        FragmentUtil.putSerializable(directoryFragment, "lessonId", lessonId, "free", free, "last_video", lastVideo);
        FragmentUtil.putSerializable(introduceFragment, "lessonId", lessonId, "free", free, "last_video", lastVideo);
        FragmentUtil.putSerializable(evaluateFragment, "lessonId", lessonId);

        fragmentList.add(introduceFragment);
        fragmentList.add(directoryFragment);
        fragmentList.add(evaluateFragment);
        myAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        // 设置adapter
        viewPager.setAdapter(myAdapter);
        tabLayout.setupWithViewPager(viewPager);
        //播放器初始化
        mAliyunVodPlayer = new AliyunVodPlayer(this);
        // Runs on the Intent values alone; isGrade is still 0 here, so a bought course shows 评价
        // until the detail and grade responses render again.
        updateBottomStatus();
        mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 3000);
        initSurfaceView();
        setListenner();
        // getIsBuy(int) switches the overlays directly without calling updateBottomStatus. The
        // isGrade callback ignores its argument and re-renders from the current fields.
        introduceFragment.setIsBuyOnLinser(new CourseBuyIntroduceFragment.IsBuygetOnLinsner() {
            @Override
            public void getIsBuy(String priceString, int integral) {
                mIntegral = integral;
            }

            @Override
            public void getIsBuy(int is_buy) {
                CourseBuyActivity.this.is_buy = is_buy;
                if (is_buy == 0) {
                    img_buystop.setVisibility(View.VISIBLE);
                    btn_buy.setVisibility(View.VISIBLE);
                    img_fristplay.setVisibility(View.GONE);
                } else {
                    img_fristplay.setVisibility(View.VISIBLE);
                    img_buystop.setVisibility(View.GONE);
                }
            }

            @Override
            public void isGrade(int haveGrade) {
                updateBottomStatus();
            }
        });


        // onVideo filters in order: a repeat of the playing position, a null item, a paid course
        // not bought (silent return), and a course neither bought nor signed up (toast); only then
        // does it record the item and play it.
        directoryFragment.setOnVideoItemClick(new VideoOnItemClick() {
            @Override
            public void onVideo(CourseDirecotryBean.CourseDirecotryDetainBean bean, int pos) {
                // Set on every tap, even when the tap is then rejected.
                isExitFirst = true;
                if (itemPos == pos) {
                    return;
                } else {
                    if (bean == null) {
                        ////课程里面没有东西
                        return;
                    } else {
                        // For a free course the overlay is hidden before the sign-up check, so a
                        // free, not-signed-up course hides it and then shows the 请先报名 toast.
                        if (free == 0) {//免费课程

                            //防止进来没有点击播放 首次直接播放按钮隐藏
                            img_buystop.setVisibility(View.GONE);
                        } else {
                            if (is_buy == 1) {
                                //防止进来没有点击播放 首次直接播放按钮隐藏
                                img_buystop.setVisibility(View.GONE);
                            } else {
                                return;
                            }
                        }
                        // The empty branch lets bought or signed-up courses fall through to
                        // playback.
                        if (is_buy == 1 || is_have == 1) {//已经购买行进中

                        } else {
                            if (free == 0) {
                                ToastUtil.showLong(CourseBuyActivity.this, "请先报名");
                            } else {
                                ToastUtil.showLong(CourseBuyActivity.this, "请先购买");
                            }
                            return;
                        }
                        // itemPos and mPlayBean must be assigned before playVideo, because
                        // initPlay reports progress for them.
                        itemPos = pos;
                        mPlayBean = bean;
                        mImgPayer.setImageResource(R.drawable.smallstop_ic);
                        // Schedule and duration arrive as strings and are parsed to seconds; the
                        // saved schedule becomes the resume point.
                        playVideo(mPlayBean.getVideo_url(), DataConversionUtil.parseInteger(mPlayBean.getSchedule()), 100, DataConversionUtil.parseInteger(mPlayBean.getDuration()));
                        // The first directory playback swaps the cover image for the video area.
                        if (isFristVideo) {
                            imgfrist.setVisibility(View.GONE);
                            mRlVideo.setVisibility(View.VISIBLE);
                            isFristVideo = false;
                        }
                        //关闭首页播放按钮
                        img_fristplay.setVisibility(View.GONE);
                    }
                }
            }

            // Does not start playback: it stores the item and position for the front play button,
            // marks the data loaded and flags the next report as a fresh start.
            @Override
            public void onContinuePlay(CourseDirecotryBean.CourseDirecotryDetainBean bean, int pos) {
                Log.e("------", "----首次播放---" + bean.getLink_href());
                mPlayBean = bean;
                mCouinuePos = pos;
                mIsNew = true;
                isLoaded = true;
            }
        });


        // With the is_company extra set, the tabs and pages are hidden and only the header and
        // player remain.
        if (getIntent().getBooleanExtra("is_company", false)) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two states: neither bought nor signed up shows the buy overlay and button, reading 立即报名 with
     * no price for free courses or showing the price for paid ones. Otherwise it shows the front
     * play button and sets the button to 查看评价 or 评价 according to isGrade. buttonButtonOnclick
     * dispatches on these exact strings, so they must stay in sync.
     */
    private void updateBottomStatus() {


        if (is_buy == 0 && is_have == 0) {
            img_buystop.setVisibility(View.VISIBLE);
            btn_buy.setVisibility(View.VISIBLE);
            tv_Price.setVisibility(View.VISIBLE);

            img_fristplay.setVisibility(View.GONE);

            if (free == 0) {
                btn_buy.setText("立即报名");
                tv_Price.setVisibility(View.GONE);
            } else {
                tv_Price.setText("单节购买￥" + priceString);
            }
        } else {
            img_fristplay.setVisibility(View.VISIBLE);

            img_buystop.setVisibility(View.GONE);

            if (isGrade == 1) {
                btn_buy.setText("查看评价");
            } else {
                btn_buy.setText("评价");
            }
            tv_Price.setVisibility(View.GONE);
        }

    }

    /**
     * The reply comes back through handleSuccessResponse under the course-detail path.
     */
    private void getCourseDetail() {
        GetCourseDetailRequest request = new GetCourseDetailRequest();
        request.setLesson_id(lessonId);
        makeRequest(request);
    }

    private void playVideo(String path, int currentSchedule, int schedule, int duration) {

        initPlay(path, currentSchedule, schedule, duration);

    }

    /**
     * Hands the surface to the player once it is created and tells the player when its size
     * changes; setListenner also calls setDisplay with the same holder.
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
     * 设置tab相关配置
     */
    public void initTab() {
        if (table > MOVEABLE_COUNT) {
            //设置tab模式
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }

        // 设置Indicator的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_40B24E));
        tabLayout.setTabGravity(XTabLayout.GRAVITY_FILL);

        // 设置Indicator的高度
        tabLayout.setSelectedTabIndicatorHeight(4);

        // 设置tab的标题颜色(未选中颜色, 选中颜色)
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666), getResources().getColor(R.color.color_40B24E));

        // Shows a short toast reading TAB_1 or TAB_2 for the first two tabs and nothing for the
        // third.
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 0) {
                    ToastUtil.showShort(CourseBuyActivity.this, "TAB_1");
                } else if (position == 1) {
                    ToastUtil.showShort(CourseBuyActivity.this, "TAB_2");
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * 准备视频并从上次的进度开始播放
     */
    private void initPlay(String path, int currentSchedule, int scale, int totalSec) {

        if (null != mAliyunVodPlayer) {
            mAliyunVodPlayer.stop();
        }
        mHandler.removeMessages(MSG_TYPE_GET_TIME);
        mHandler.removeMessages(POST_VIDEO_POS);
        mIsNew = true;
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(path);
        mAliyunVodPlayer.prepareAsync(alsb.build());
        mAliyunVodPlayer.setAutoPlay(true);
        mSkbProgress.setMax(totalSec);
        mTvPlayTime.setText("00:00");
        mTvTotalTime.setText("00:00");
        mAvi.setVisibility(View.VISIBLE);
        isComplateVideo = false;
        stopReset = false;
        mSkbProgress.setMax(totalSec);
        // A schedule of 0 or less, including one that failed to parse, starts from the beginning.
        if (currentSchedule > 0) {
            mAliyunVodPlayer.seekTo(currentSchedule * 1000);
            mSkbProgress.setProgress(currentSchedule);
            mCurrentSchedule = currentSchedule * 1000;
        } else {
            mSkbProgress.setProgress(0);
            mCurrentSchedule = 0;
        }
        long p = mAliyunVodPlayer.getCurrentPosition();
        Log.e("视频当前的进度为", p + "....." + (currentSchedule * totalSec * 1000));
        Log.e("进度条当前的进度为", mSkbProgress.getProgress() + "..................." + (currentSchedule * totalSec));
        // Reports the saved schedule with the fresh-start flag; this reads mPlayBean, so callers
        // must set it first.
        CourseBuyDirectoryFragment directoryFragment1 = (CourseBuyDirectoryFragment) fragmentList.get(1);
        directoryFragment1.videoProgress(itemPos, DataConversionUtil.parseInteger(mPlayBean.getSchedule()), mIsNew);
    }

    /**
     * Attaches only the seek bar listener; the player callbacks are wired in setListenner.
     */
    protected void setListener() {
        mSkbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores a 211dp player height. Landscape uses MATCH_PARENT with fullscreen
        // flags, which assumes the activity handles orientation changes itself.
        ViewGroup.LayoutParams p = FmRlVideo.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mImgScreen.setImageResource(R.drawable.fullscreen_close);
            p.height = DensityUtil.dp2px(this, 211);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mImgScreen.setImageResource(R.drawable.fullscreen_open);
            p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        FmRlVideo.setLayoutParams(p);
    }


    public String getLessonId() {
        return lessonId;
    }

    /**
     * Clearing every pending message ends both loops and drops queued network results, so none of
     * them run after the player is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
        }
    }

    /**
     * The fullscreen case only requests the opposite orientation; onConfigurationChanged then
     * resizes the player.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy://购买

                buttonButtonOnclick();

                break;
            case R.id.imgScreen:///全屏切换
                if (PlayerUtil.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            // Tapping the price opens the payment screen for this lesson.
            case R.id.tv_Price:
                skip("lessonId", lessonId, PayingActivity.class, true);
                break;

            // Needs onContinuePlay to have run first and the course to be bought or signed up.
            // Only the first successful tap starts playback; an empty URL shows a toast and leaves
            // isFirstStartVideo true, so the user can try again.
            case R.id.img_fristplay://首页默认播放
                if (!isLoaded) {
                    return;
                }
                if (is_buy == 1 || is_have == 1) {
                    if (mAliyunVodPlayer != null) {
                        if (isFirstStartVideo) {
                            itemPos = mCouinuePos;///首页播放跟目录播放是一个效果

                            if (TextUtils.isEmpty(mPlayBean.getVideo_url())) {
                                ToastUtil.showLong(this, "视频源错误，无法播放");
                                return;
                            }
                            playVideo(mPlayBean.getVideo_url(), DataConversionUtil.parseInteger(mPlayBean.getSchedule()), 100, DataConversionUtil.parseInteger(mPlayBean.getDuration()));
                            isFirstStartVideo = false;
                            imgfrist.setVisibility(View.GONE);

                            img_fristplay.setVisibility(View.GONE);
                            mImgPayer.setImageResource(R.drawable.smallstop_ic);
                            isExitFirst = true;


                        }

                    }
                } else {
                    if (free == 0) {
                        ToastUtil.showLong(this, "请先报名课程");
                    } else {
                        ToastUtil.showLong(this, "请先购买课程");
                    }
                }
                break;
            // Tapping the video toggles the control bar; showing it schedules a hide 5 s later.
            case R.id.rlVideo:
                if (mRlPlay.getVisibility() == View.VISIBLE) {
                    mRlPlay.setVisibility(View.GONE);
                } else {
                    mRlPlay.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 5000);
                }

                break;
            // Pauses when playing and not already paused. When paused, it resumes, first rewinding
            // and replaying from 0 if the video had finished. If the player is neither playing nor
            // paused by the user, for example while still loading, the tap does nothing.
            case R.id.imgPayer:
                if (mAliyunVodPlayer != null) {
                    if (mAliyunVodPlayer.isPlaying() && !mIsPay) {
                        mAliyunVodPlayer.pause();
                        mImgPayer.setImageResource(R.drawable.smallbegin_ic);
                        mIsPay = true;
                    } else {
                        if (mIsPay) {//暂停中

                            if (isComplateVideo && stopReset) {
                                //重新播放
                                mAliyunVodPlayer.seekTo(0);
                                Log.e("--------", "------55555j进度条----0");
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
                }
                break;
        }
    }

    /**
     * On success the reply toasts and reloads the course detail, which refreshes isGrade and then
     * the grade.
     */
    private void addGrade(String evaluate, int score) {
        AddGradeRequest request = new AddGradeRequest();
        request.setLesson_id(lessonId);
        request.setEvaluate(evaluate);
        request.setScore(score);
        makeRequest(request);
    }


    /**
     * Chooses the action from the button's current text as set by updateBottomStatus; any text
     * other than the three known labels opens the VIP page with type 1.
     */
    private void buttonButtonOnclick() {
        if (btn_buy.getText().toString().equals("评价")) {
            new EvaluateDialog(this).builder().setSubmitListener(new EvaluateDialog.OnSubmitListener() {
                @Override
                public void onSubmit(String evaluate, int score) {
                    addGrade(evaluate, score);
                }
            }).show();
        } else if (btn_buy.getText().toString().equals("查看评价")) {
            new EvaluateDialog(this).setData(myself.getEvaluate(), myself.getScore()).builder().show();
        } else if (btn_buy.getText().toString().equals("立即报名")) {
            addLesson();
        } else {
            startVip(HNYXApplication.getApp().getPerson_url(), 1);
        }
    }

    /**
     * Opens JoinVipActivity with the page address in the url extra and the mode in the type extra.
     */
    private void startVip(String Url, int toPayed) {
        Intent i = new Intent(this, JoinVipActivity.class);
        i.putExtra("url", Url);
        i.putExtra("type", toPayed);
        startActivity(i);
    }

    /**
     * 报名课程
     */
    private void addLesson() {
        AddLessonRequest request = new AddLessonRequest();
        request.setLesson_id(lessonId);
        makeRequest(request);
    }

    /**
     * Serves the fragments straight from fragmentList. The empty destroyItem does not call super,
     * so a page's fragment is never detached when it leaves the offscreen range.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return TAB_TITLE[position];
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


    /**
     * Wires the player's callbacks to the UI and the Handler loops; the seek-complete listener is
     * registered twice, and only the second version has a body.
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
                ////开始加载完视频资源触发
                Log.e("----", "---准备完成触发---");

                //跳转到上次观看的位置
                if (mCurrentSchedule > 0) {
                    // 1 * 1000 binds first, so this seeks one second past the saved point, e.g.
                    // 90,000 → 91,000 ms; zeroing afterwards keeps later prepares from seeking
                    // again.
                    mAliyunVodPlayer.seekTo(mCurrentSchedule + 1 * 1000);
                    mCurrentSchedule = 0;
                }
            }

        });

        // The first frame marks the end of loading: it clears the fresh-start flag and starts the
        // one-second tick and the ten-second upload loop.
        mAliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {

            @Override

            public void onFirstFrameStart() {
                Log.e("------", "---首帧显示触发---");
                mAvi.setVisibility(View.GONE);
                mIsSeeVideo = true;
                mIsNew = false;
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
                mHandler.sendEmptyMessageDelayed(POST_VIDEO_POS, 10000);
            }

        });

        // Shows the player's error text in a toast; the loops and the playing state are left as
        // they are.
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {

            @Override

            public void onError(int errorcode, int errorExtra, String msg) {
                Log.e("------", "---出错---" + msg);
                ToastUtil.showShort(CourseBuyActivity.this, "视频播放错误:" + msg);
            }
        });

        // Pauses on the last frame rather than stopping, marks the video finished so the next play
        // tap replays it, cancels the upload loop and sends one final upload with complete = 2.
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
                //播放完成
                onPutVideoschedule();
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

            @Override

            public void onAutoPlayStarted() {
            }

        });

        // Hides the spinner and sends an immediate progress tick, so the labels and seek bar
        // update at once after a seek.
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

            public void onLoadProgress(int proress) {
            }

        });

        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    /**
     * In landscape, back only returns to portrait. In portrait it stops playback and finishes with
     * the int result extra from the Intent, which defaults to 0 when that key is absent.
     */
    @Override
    public void onBackPressed() {
        if (PlayerUtil.isPortrait()) {
            if (null != mAliyunVodPlayer) {
                mAliyunVodPlayer.stop();
            }

            if (isExitFirst) {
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
     * Dispatches on the request path. The course-detail reply updates the introduction tab, the
     * flags, the cover and the title, then chains getGrade, and the grade reply re-renders the
     * bottom bar. A sign-up sets is_buy locally instead of waiting for a new detail reply.
     */
    @Override
    public void handleSuccessResponse(String path, BaseResponseEntity responseEntity) {
        if (path.equals("/api/Grade/addGrade")) {
            ToastUtil.showLong(CourseBuyActivity.this, "评论成功");
            getCourseDetail();
        } else if (path.equals("/api/user_lesson/add")) {
            ToastUtil.showLong(CourseBuyActivity.this, "报名成功");

            is_buy = 1;
            updateBottomStatus();
            // The lessons' videos are only sent to those signed up, so the directory is loaded again.
            directoryFragment.onNetData();

        } else if (path.equals("/api/Course/getCourseDetail")) {
            // The cast relies on the course-detail path always mapping to this bean type.
            CourseIntroduceBean.IntroduceDetainBean bean = (CourseIntroduceBean.IntroduceDetainBean) responseEntity;

            CourseBuyIntroduceFragment introduceFragment = (CourseBuyIntroduceFragment) fragmentList.get(0);

            introduceFragment.updateUI(bean);

            is_have = bean.getIs_have(); ///是否报名了

            isGrade = bean.getIs_grade();///是否评价了


            priceString = bean.getPrice();
            // The corner radius is 4 density units, e.g. 12 px at density 3.
            ImageLoader.loadImageViewFillet(this, bean.getCover_info_img(), imgfrist, (int) (ScreenAdapter.getMatchInfo().getAppDensity() * 4));

            tv_Title.setText(bean.getCourseName());
            tv_Buynum.setText(bean.getBuy_num() + "");


            is_buy = bean.getIs_buy();
            is_have = bean.getIs_have();

            getGrade();
        } else if ("/api/Grade/getGrade".equals(path)) {
            GetGradeResponse response = (GetGradeResponse) responseEntity;
            myself = response.getMyself();


            updateBottomStatus();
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
        getCourseDetail();///不管怎么样都要刷一下界面
    }

    /**
     * Sends the lesson, the item and its duration. A finished video reports complete = 2 with the
     * full duration as its schedule; otherwise it sends complete = 1 with the seek bar position in
     * seconds, e.g. 125 out of 300. Replies are posted to the Handler as MSG_TYPE_PUTVIDEO_S or
     * MSG_TYPE_PUTVIDEO_E.
     */
    private void onPutVideoschedule() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lesson_course_id", mPlayBean.getCourseId());
        map.put("lesson_id", lessonId);
        map.put("videoLength", mPlayBean.getDuration());
        int progress = mSkbProgress.getProgress();
        int schedule = DataConversionUtil.parseInteger(mPlayBean.getDuration());
        VideoLookProgressUtils.getLookState(schedule, progress);
        if (isComplateVideo) {
            map.put("complete", 2);
            map.put("schedule", mPlayBean.getDuration());
        } else {
            map.put("complete", 1);
            map.put("schedule", mSkbProgress.getProgress());
        }
        // A new utility is built on each upload and replaces the field.
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_GET_PUTVIDEO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object obj) {

                Log.e("观看视频的历史记录", obj.toString());
                Message message = mHandler.obtainMessage(MSG_TYPE_PUTVIDEO_S);
                message.obj = obj;
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                Message message = mHandler.obtainMessage(MSG_TYPE_PUTVIDEO_E);
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Its reply sets myself and re-renders the bottom bar, so this request decides the final
     * button text after each detail load.
     */
    private void getGrade() {
        GetGradeRequest request = new GetGradeRequest();
        request.setLesson_id(lessonId);
        makeRequest(request);
    }

    public void setOnFreshData(onFreshWareData onfreshwareData) {
        this.onfreshwareData = onfreshwareData;
    }

    public interface onFreshWareData {

        void isFreshData(boolean isFreshData);
    }

    /**
     * Delivered on the main thread by EventBus; this works only while the activity is registered,
     * between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoMyExam(EventCenter.gotoMyExam event) {
        getExamData();
    }

    /**
     * Shows the loading dialog; success, no-network and error replies all go through the Handler,
     * and each of those branches dismisses the dialog.
     */
    private void getExamData() {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("lesson_id", lessonId);
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(params, HttpUrlUtil.URL_EXAM_PAPER, ExamPaperBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object obj) {
                Message message = mHandler.obtainMessage(MSG_GET_PAPER_S);
                message.obj = obj;
                mHandler.sendMessage(message);
            }

            @Override
            public void errorNotNet() {
                super.errorNotNet();
                Message message = mHandler.obtainMessage(MSG_TYPE_ERROR);
                message.obj = "网络连接失败，请检查网络";
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                Message message = mHandler.obtainMessage(MSG_TYPE_ERROR);
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
        });
    }

}
