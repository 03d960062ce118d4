/*
 * Plays a course video with an Aliyun VOD player drawn on a SurfaceView, with an overlay control
 * bar, a seek bar and portrait/landscape switching, and shows two tabbed fragments below the
 * video. initView reads the intent extras, creates the player, and attaches the surface and player
 * listeners. initData builds the fragments and tabs. The player's first-frame callback starts a
 * one-second handler loop that refreshes the time labels and seek bar. The same handler hides the
 * overlay after a delay and receives the results that request callbacks post to it. Pausing the
 * activity pauses playback and reports a study record, and pressing back in portrait may report
 * watch progress before leaving.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.VideoOnItemClick;
import com.torbetro.hunanyaoxue.adapter.HnyxFragmentPaperAdapter;
import com.torbetro.hunanyaoxue.bean.CLessonBean;
import com.torbetro.hunanyaoxue.bean.CourseDirecotryBean;
import com.torbetro.hunanyaoxue.bean.CourseScheduleBean;
import com.torbetro.hunanyaoxue.bean.CourseTryBean;
import com.torbetro.hunanyaoxue.fragment.CourseBuyDirectoryFragment;
import com.torbetro.hunanyaoxue.fragment.CourseBuyIntroduceFragment;
import com.torbetro.hunanyaoxue.fragment.CourseIndroFragment;
import com.torbetro.hunanyaoxue.fragment.CourseScheduleFragment;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.utils.PlayerUtil;
import com.torbetro.hunanyaoxue.utils.TabLayoutIndicatorUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursePlayerActivity extends BaseActivity {
    private static final String DEFAULT_URL = "http://player.alicdn.com/video/aliyunmedia.mp4";
    /**
     * Message codes for mHandler: 0 to 4 have their own cases, while 5 and 6 are posted by
     * onPutVideoschedule and reach the default branch.
     */
    private static final int MSG_TYPE_GET_DATA_S = 0;
    private static final int MSG_TYPE_GET_DATA_E = 1;
    private static final int MSG_TYPE_GET_TIME = 2;
    private static final int MSG_TYPE_PLAY_VISIBLE = 3;
    private static final int MSG_TYPE_TRY_DATA_S = 4;
    private static final int MSG_TYPE_PUTVIDEO_S = 5;
    private static final int MSG_TYPE_PUTVIDEO_E = 6;
    AVLoadingIndicatorView mAvi;
    TextView mTvCourseName;
    LinearLayout mLlBottom;
    SurfaceView mSurfaceView;
    TextView mTvPlayTime;
    TextView mTvTotalTime;
    ImageView mImgPayer;
    SeekBar mSkbProgress;
    ImageView mImgScreen;
    RelativeLayout mRlPlay;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    RelativeLayout mRlVideo;
    RelativeLayout mRlTitle;
    ImageView mImgBack;
    TextView mTvTitle;
    ImageView mImgPBack;
    private AliyunVodPlayer mAliyunVodPlayer;
    private CLessonBean mCLessonBean;
    private String mLessonId;
    private String mCourseId;
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    private CustomDialogUtil mCustomDialogUtil;
    private boolean mIsTry;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    int videoPosition;
    /**
     * Per-video extras read by onPutVideoschedule (lesson, duration, name, course_id), indexed by
     * bundPos.
     */
    List<Bundle> bundles = new ArrayList<>();
    /**
     * -1 means no entry of bundles is selected, and onBackPressed then skips the progress report;
     * any other value must be a valid index into bundles.
     */
    int bundPos = -1;

    /**
     * Created on the main thread, so every case runs on the UI thread and may touch views even
     * when the message was posted from a request callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Schedule data arrived: the loading dialog is closed first, so it is dismissed
                // even when the bean or its lesson_list is null and the method returns early. The
                // casts depend on the fragment order, with index 0 for the introduction and index
                // 1 for the schedule.
                case MSG_TYPE_GET_DATA_S: {
                    mCustomDialogUtil.dismissDialog();
                    CourseScheduleBean courseScheduleBean = (CourseScheduleBean) msg.obj;
                    if (courseScheduleBean == null || courseScheduleBean.lesson_list == null) return;
                    if (courseScheduleBean.lesson_list.course_info != null) {
                        // 获取课程信息
                        ((CourseIndroFragment) mFragmentList.get(0)).setIndro(courseScheduleBean.lesson_list.course_info.introduce);
                    }
                    ((CourseScheduleFragment) mFragmentList.get(1)).setData(courseScheduleBean.lesson_list.lesson_list);
                    break;
                }
                case MSG_TYPE_GET_DATA_E: {
                    mCustomDialogUtil.dismissDialog();
                    // The error text posted by a failed request is shown as a toast for 2000 ms.
                    String msgStr = (String) msg.obj;
                    ToastUtil.showToast(CoursePlayerActivity.this, msgStr, R.mipmap.cuo, 2000);
                    break;
                }
                case MSG_TYPE_GET_TIME: {
                    if (mAliyunVodPlayer != null) {
                        // The player reports milliseconds, which are truncated to whole seconds.
                        // For example, a position of 65400 ms becomes 65 s, the label is formatted
                        // from 65000 ms, and the seek bar is set to 65 on a scale of totalTime
                        // seconds.
                        int playTime = (int) (mAliyunVodPlayer.getCurrentPosition() / 1000);
                        int totalTime = (int) (mAliyunVodPlayer.getDuration() / 1000);
                        mTvPlayTime.setText(ParamsUtil.millsecondsToStr(playTime * 1000));
                        mTvTotalTime.setText(ParamsUtil.millsecondsToStr(totalTime * 1000));
                        mSkbProgress.setMax(totalTime);
                        // This case posts itself again every second, so the time labels keep
                        // refreshing while the player exists.
                        mSkbProgress.setProgress(playTime);
                        // Dropping any pending tick before posting the next one keeps a single
                        // loop running, even if the first-frame callback posts another start
                        // message.
                        mHandler.removeMessages(MSG_TYPE_GET_TIME);
                        mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
                    }
                    break;
                }
                // Delayed auto-hide of the control overlay, posted by initData and by tapping the
                // video area.
                case MSG_TYPE_PLAY_VISIBLE: {
                    if (mRlPlay.getVisibility() == View.VISIBLE) {
                        mRlPlay.setVisibility(View.GONE);
                    }
                    break;
                }
                // Trial-course data arrived: the introduction is set only when both course and
                // course_info exist, and the whole bean goes to the schedule fragment.
                case MSG_TYPE_TRY_DATA_S: {
                    mCustomDialogUtil.dismissDialog();
                    CourseTryBean courseTryBean = (CourseTryBean) msg.obj;
                    if (courseTryBean != null) {
                        if (courseTryBean.course != null && courseTryBean.course.course_info != null) {
                            ((CourseIndroFragment) mFragmentList.get(0)).setIndro(courseTryBean.course.course_info.introduce);
                        }
                        ((CourseScheduleFragment) mFragmentList.get(1)).setTryData(courseTryBean);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * True while the user has paused with the play button; only then does the button resume
     * playback.
     */
    private boolean mIsPay = false;
    private boolean mIsRepeat;
    /**
     * Set from the "repeat" intent extra, which defaults to false.
     */
    private boolean mIsReStudy = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen is kept on for the whole activity, and setContentView must come before
        // ButterKnife.bind and any view access. The player is created before initSurfaceView and
        // setListenner because both dereference it.
        super.initView(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 屏幕常亮
        setContentView(R.layout.activity_course_player);
        ButterKnife.bind(this);
        mImgBack.setVisibility(View.GONE);
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        Intent intent = getIntent();
        String courseName = intent.getStringExtra("name");
        mIsTry = intent.getBooleanExtra("is_try", false);
        mIsReStudy= getIntent().getBooleanExtra("repeat",false);
        mTvTitle.setText(courseName);
        mTvCourseName.setText(courseName);
        mAliyunVodPlayer = new AliyunVodPlayer(this);
        initSurfaceView();
        setListenner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBackCourse: {
                finish();
                break;
            }
            // In landscape the back icon only returns to portrait, and it leaves the page only
            // when already in portrait.
            case R.id.imgPBack: {
                if (PlayerUtil.isPortrait()) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            }
            // Pausing needs the player to be playing and not already paused by the user. Resuming
            // needs mIsPay, so a tap while the player is neither playing nor user-paused, for
            // example still preparing, changes nothing.
            case R.id.imgPayer: {
                if (mAliyunVodPlayer != null) {
                    if (mAliyunVodPlayer.isPlaying() && !mIsPay) {
                        mAliyunVodPlayer.pause();
                        mImgPayer.setImageResource(R.drawable.smallbegin_ic);
                        mIsPay = true;
                    } else if (mIsPay) {
                        mAliyunVodPlayer.start();
                        mImgPayer.setImageResource(R.drawable.smallstop_ic);
                        mIsPay = false;
                    }
                }
                break;
            }
            // Only the requested orientation is changed here; the video area is resized in
            // onConfigurationChanged when that callback is delivered.
            case R.id.imgScreen: {
                if (PlayerUtil.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            }
            // Showing the overlay schedules it to hide again after 3 seconds; hiding it is
            // immediate.
            case R.id.rlVideo: {
                if (mRlPlay.getVisibility() == View.VISIBLE) {
                    mRlPlay.setVisibility(View.GONE);
                } else {
                    mRlPlay.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 3000);
                }
                break;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleList = new ArrayList<>();
        mTitleList.add("课程介绍");
        mTitleList.add("课程表");
        mFragmentList = new ArrayList();
        CourseBuyIntroduceFragment courseBuyIntroduceFragment = new CourseBuyIntroduceFragment();
        CourseBuyDirectoryFragment courseBuyDirectoryFragment = new CourseBuyDirectoryFragment();
        Bundle bundle = new Bundle();
        // The lessonId extra defaults to 0 when absent, and the same Bundle instance is passed to
        // both fragments.
        bundle.putInt("lessonId", getIntent().getIntExtra("lessonId", 0));
        courseBuyIntroduceFragment.setArguments(bundle);
        courseBuyDirectoryFragment.setArguments(bundle);
        mFragmentList.add(courseBuyIntroduceFragment);
        mFragmentList.add(courseBuyDirectoryFragment);
        // Directory item clicks and continue-play requests are received but currently do nothing.
        courseBuyDirectoryFragment.setOnVideoItemClick(new VideoOnItemClick() {
            @Override
            public void onVideo(CourseDirecotryBean.CourseDirecotryDetainBean bean, int videoPosition) {

            }

            @Override
            public void onContinuePlay(CourseDirecotryBean.CourseDirecotryDetainBean bean, int videoPosition) {
            }
        });
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setTabGravity(119);
        // The indicator is adjusted in a posted runnable so that it runs after the TabLayout has
        // been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutIndicatorUtil.setIndicator(mTabLayout, 60, 60);
            }
        });
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
        mViewPager.setAdapter(new HnyxFragmentPaperAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        mTabLayout.setupWithViewPager(mViewPager);
        // Hides the overlay 3 seconds after the page opens, unless the user has hidden it already.
        mHandler.sendEmptyMessageDelayed(MSG_TYPE_PLAY_VISIBLE, 3000);
    }

    @Override
    public void onBackPressed() {
        // In portrait, progress is reported only when a video entry is selected (bundPos != -1)
        // before the normal back handling. In landscape, back returns to portrait instead.
        if (PlayerUtil.isPortrait()) {
            if (bundPos != -1) {
                onPutVideoschedule();
            }
            super.onBackPressed();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the window, title and bottom area with a 211dp video height, while
        // landscape goes fullscreen and lets the video fill its parent. Any other orientation
        // value leaves the height unchanged but still reapplies the params.
        ViewGroup.LayoutParams lp = mRlVideo.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mLlBottom.setVisibility(View.VISIBLE);
            mImgScreen.setImageResource(R.drawable.fullscreen_close);
            mRlTitle.setVisibility(View.VISIBLE);
            lp.height = DensityUtil.dp2px(this, 211);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mLlBottom.setVisibility(View.GONE);
            mImgScreen.setImageResource(R.drawable.fullscreen_open);
            mRlTitle.setVisibility(View.GONE);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mRlVideo.setLayoutParams(lp);
    }

    /**
     * The seek bar works in seconds and the player in milliseconds, so values are multiplied by
     * 1000.
     */
    SeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // During a drag, only positions before the current playback point are applied at once.
            // For example, while playing at 120 s, dragging to 90 seeks to 90000 ms, but dragging
            // to 150 does nothing until the touch ends.
            if (fromUser) {
                if (progress * 1000L < mAliyunVodPlayer.getCurrentPosition()) {
                    mAliyunVodPlayer.seekTo(progress * 1000);
                    seekBar.setProgress(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // When the touch ends, the final bar position is applied only if the player is
            // currently playing.
            if (mAliyunVodPlayer.isPlaying()) {
                mAliyunVodPlayer.getCurrentPosition();
                mAliyunVodPlayer.seekTo(seekBar.getProgress() * 1000);

            }
        }
    };

    @Override
    protected void setListener() {
        super.setListener();
        mSkbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
        mSkbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);
    }

    /**
     * Forwards its arguments in order, so rotation becomes totalRatio, ratio becomes totalHour,
     * and duration becomes totaSeconde in initPlay.
     */
    private void playVideo(String videoUrl, float rotation, int ratio, int duration) {
        initPlay(videoUrl, rotation, ratio, duration);
    }

    /**
     * Reports the study record for the current lesson, and nothing is sent for trial viewing or
     * when no lesson bean is set. The result callback is null, so the response is not used.
     */
    private void setRecord(int status) {
        if (mIsTry) return;
        if (mCLessonBean == null) return;
        Map<String, Object> paramsMap = new HashMap<>();
        // The record_id key is sent only when the bean already holds a non-empty id.
        if (!TextUtils.isEmpty(mCLessonBean.record_id)) paramsMap.put("record_id", mCLessonBean.record_id);
        paramsMap.put("course_id", mCLessonBean.course_id);
        paramsMap.put("lesson_id", mCLessonBean.lesson_id);
        int avStatus = status;
        // The status becomes 2 when the position equals the duration. With the 1 passed by
        // onPause, 30000 of 600000 ms sends 1, 600000 of 600000 sends 2, and a position of 0
        // always sends 0.
        if (mAliyunVodPlayer != null && mAliyunVodPlayer.getCurrentPosition() == mAliyunVodPlayer.getDuration()) {
            avStatus = 2;
        }
        long currentPosition = 0;
        long duration = 0;
        if (mAliyunVodPlayer != null) {
            currentPosition = mAliyunVodPlayer.getCurrentPosition();
            duration = mAliyunVodPlayer.getDuration();
        }
        paramsMap.put("status", currentPosition == 0 ? 0 : avStatus);
        // The schedule and total_duration values are the player's raw millisecond values, not the
        // seconds shown in the labels.
        paramsMap.put("schedule", currentPosition);
        paramsMap.put("total_duration", duration);
        mHttpServiceBaseUtils.getDataByServiceReturnData(paramsMap, HttpUrlUtil.URL_EDIT_LESSON_RECORD, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every queued message stops the one-second time loop and any pending overlay
        // hide, so they do not run after the views are gone. The player is then stopped before it
        // is released.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
        }
    }

    /**
     * 初始化SurfaceView
     */
    private void initSurfaceView() {
        // The player is bound to the holder each time the surface is created and told when its
        // size changes; destruction is only logged.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceCreated = surfaceHolder = " + surfaceHolder);
                mAliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                VcPlayerLog.d(TAG, " surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + width + " , height = " + height);
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                VcPlayerLog.d(TAG, " surfaceDestroyed = surfaceHolder = " + surfaceHolder);

            }
        });
    }

    /**
     * 播放
     *
     * @param videoUrl
     */
    private void initPlay(String videoUrl, float totalRatio, int totalHour, int totaSeconde) {
        // Any current playback is stopped before the new source is prepared. Autoplay starts the
        // video once it is loaded, and the loading indicator stays visible until the first-frame
        // callback hides it.
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
        }
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(videoUrl);      //设置播放地址
        mAliyunVodPlayer.prepareAsync(asb.build());
        mAliyunVodPlayer.setAutoPlay(true);      //设置是否视频加载后自动播放
        //设置视频总时长
        mSkbProgress.setMax(totaSeconde);
        mSkbProgress.setProgress((int) totalRatio * totaSeconde);
        mTvPlayTime.setText("00:00");
        mTvTotalTime.setText("00:00");
        mAvi.setVisibility(View.VISIBLE);
        if (totalRatio != 0) {
            mAliyunVodPlayer.seekTo((int) totalRatio * totaSeconde);
        }
    }

    private void setListenner() {
        // Most of these callbacks only log. The first-frame callback hides the loading indicator
        // and starts the time loop, and the error callback shows the player's message in a toast.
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
                // Starts the one-second refresh loop handled by MSG_TYPE_GET_TIME.
                mHandler.sendEmptyMessageDelayed(MSG_TYPE_GET_TIME, 1000);
            }
        });
        //出错监听
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int code, int extra, String msg) {
                Log.e("------", "---出错---" + msg);
                ToastUtil.showShort(CoursePlayerActivity.this, "视频播放错误:" + msg);
            }
        });
        //播放完成监听
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.e("-----", "---播放正常完成---");
            }
        });
        //主动停止时返回给listener消息
        mAliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                Log.e("-------", "----stop---");
            }
        });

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
        // 设置循环播放回调。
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


        // The holder is also set directly here; the surface callback binds it again once the
        // surface is actually created.
        mAliyunVodPlayer.setDisplay(mSurfaceView.getHolder());
    }

    @Override
    protected void onPause() {
        // Playback is paused first, then the record is sent with status 1, which setRecord may
        // change to 0 or 2 based on the position.
        super.onPause();
        if (mAliyunVodPlayer != null)
            mAliyunVodPlayer.pause();
        setRecord(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts whenever the activity returns to the foreground, whatever the value of
        // mIsPay.
        if (mAliyunVodPlayer != null) mAliyunVodPlayer.start();
    }

    /**
     * 试看课程
     */
    public void getTryCourse() {
        // Shows the loading dialog and requests trial lessons with mCourseId as course_id. Success
        // goes to MSG_TYPE_TRY_DATA_S and failure to MSG_TYPE_GET_DATA_E; each of those handler
        // cases closes the dialog.
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", mCourseId);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(map, HttpUrlUtil.URL_GET_TRY_LESSON, CourseTryBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object courseTryBean) {
                        Message message = mHandler.obtainMessage(MSG_TYPE_TRY_DATA_S);
                        message.obj = courseTryBean;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void error(String errorMsg) {
                        super.error(errorMsg);
                        Message message = mHandler.obtainMessage(MSG_TYPE_GET_DATA_E);
                        message.obj = errorMsg;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * 试看五分钟结束提示,确认后关闭页面
     */
    private void trySeeTip() {
        // Confirming the tip dismisses the dialog and then finishes the activity.
        new DialogFactory.TipDialogBuilder(this).message("试看五分钟已结束").showCloseIcon(true).positiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).build().create();
    }

    /**
     * 上报视频观看进度
     */
    public void onPutVideoschedule() {
        // bundPos must index an existing entry of bundles, because the lesson name, duration,
        // course name and course id are all read from it. The lesson id comes from the intent and
        // defaults to 0.
        int finishLesson = getIntent().getIntExtra("lessonId", 0);
        HashMap<String, Object> paras = new HashMap<>();
        paras.put("lesson", finishLesson);//结束看的课程id
        paras.put("lessonName", bundles.get(bundPos).getString("lesson"));
        paras.put("videoLength", bundles.get(bundPos).getInt("duration"));
        // Sent in whole seconds, so a position of 95400 ms is reported as 95.
        paras.put("videoView", mAliyunVodPlayer.getCurrentPosition() / 1000);
        Log.e("时间schele", mAliyunVodPlayer.getCurrentPosition() + "");
        paras.put("free", 0);//是否免费
        paras.put("courseName", bundles.get(bundPos).getString("name"));
        paras.put("courseId", bundles.get(bundPos).getInt("course_id"));
        // Replaces the shared request helper, so later calls such as setRecord use this new
        // instance. The results are posted with codes 5 and 6.
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(CoursePlayerActivity.this);
        mHttpServiceBaseUtils.getDataByServiceReturnJson(paras, HttpUrlUtil.URL_GET_PUTVIDEO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Log.e("观看视频的历史记录", o.toString());
                Message message = mHandler.obtainMessage(MSG_TYPE_PUTVIDEO_S);
                message.obj = o;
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
}
