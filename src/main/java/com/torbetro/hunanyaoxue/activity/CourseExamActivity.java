/*
 * Runs an exam over an ExamPaperBean from the intent, with one question per page in a horizontally
 * paged list. For type 0 the paper is timed: a one-second Timer derives the remaining seconds from
 * mStartTime and posts each value to the main thread, which updates the label. At zero the paper
 * is scored on a worker thread and uploaded, and the result screen opens. The answer sheet opens
 * for a result and returns a page index to jump to. initData records the start, onStart schedules
 * the countdown, onStop cancels and discards the Timer, and mFinished prevents any tick after
 * submission.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CourseExamAdapter;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.QuestionUtil;
import com.torbetro.hunanyaoxue.utils.TimeUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.recyclerviewpager.RecyclerViewPager;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CourseExamActivity extends BaseActivity {
    /**
     * MSG_TYPE_SUBMIT_S means the submit succeeded. MSG_TYPE_SUBMIT_E means it failed, with the
     * message text in msg.obj.
     */
    private static final int MSG_TYPE_SUBMIT_E = 1;
    private static final int MSG_TYPE_SUBMIT_S = 0;
    private static final int REQUEST_TYPE_SHEET = 1;
    private CourseExamAdapter mAdapter;
    private Timer mCountdownTimer;
    private CustomDialogUtil mCustomDialogUtil;
    private long mEndTime;
    /**
     * Set once time runs out. It makes queued ticks return early and stops onStart from scheduling
     * again.
     */
    private boolean mFinished = false;
    /**
     * The Handler is built on the thread that constructs the activity. Messages sent from the
     * upload worker are therefore handled on the main thread, where the dialog and the screen
     * switch must happen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == MSG_TYPE_SUBMIT_S) {
                CourseExamActivity.this.mCustomDialogUtil.dismissDialog();
                // The paper passed under key data already has getScore and isPass set by the
                // worker in submitPaper.
                CourseExamActivity.this.skip("data", CourseExamActivity.this.mPaperBean, CourseExamResultActivity.class, true);
            } else if (what == MSG_TYPE_SUBMIT_E) {
                CourseExamActivity.this.mCustomDialogUtil.dismissDialog();
                String info = (String) msg.obj;
                ToastUtil.showLong(CourseExamActivity.this, info);
            }
        }
    };
    private LinearLayoutManager mLinearLayoutManager;
    RecyclerViewPager mRecyclerViewPager;
    private long mStartTime;
    TextView mTvTime;
    /**
     * The value -3 means no countdown. onCreate replaces it with the limit in seconds only for
     * type 0, and onStart schedules ticks only when the value is not -3.
     */
    private int mTestTime = -3;
    private ExamPaperBean mPaperBean;
    /**
     * Type 0 is a timed attempt. The result screen reopens this activity with type 1 for review,
     * which leaves mTestTime at -3 and hides the timer.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_exam);
        ButterKnife.bind(this);
        this.mCustomDialogUtil = new CustomDialogUtil();
        this.mPaperBean = (ExamPaperBean) getIntent().getSerializableExtra("data");
        // pos is the question page to open first: the result screen passes the tapped question's
        // index, and otherwise it is 0.
        int pos = getIntent().getIntExtra("pos", 0);
        this.mType = getIntent().getIntExtra("type", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.mLinearLayoutManager = linearLayoutManager;
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mRecyclerViewPager.setLayoutManager(this.mLinearLayoutManager);
        CourseExamAdapter courseExamAdapter = new CourseExamAdapter(this, this.mPaperBean.questions, this.mType);
        this.mAdapter = courseExamAdapter;
        this.mRecyclerViewPager.setAdapter(courseExamAdapter);
        this.mRecyclerViewPager.scrollToPosition(pos);
        if (this.mType == 0) {
            // A missing or non-positive limit falls back to 10 minutes. For example, limit_time 0
            // becomes 10 and gives mTestTime 600 seconds; timeFinished later reads the same stored
            // value.
            if (this.mPaperBean.limit_time <= 0) {
                this.mPaperBean.limit_time = 10;
            }
            this.mTestTime = this.mPaperBean.limit_time * 60;
            return;
        }
        // The timer label is hidden for non-timed types.
        this.mTvTime.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back and sheet ids are handled, and any other id is ignored.
        if (id != R.id.imgBack) {
            if (id == R.id.imgSheet) {
                showSheet();
                return;
            }
            return;
        }
        finish();
    }

    public void showSheet() {
        // Elapsed seconds are stored on the paper before it goes to the sheet. mStartTime is
        // already in seconds, so the current millis are divided by 1000 first.
        this.mPaperBean.userTime = (int) ((System.currentTimeMillis() / 1000) - this.mStartTime);
        // The request code must match the check in onActivityResult.
        skipForResult(new String[]{"data", "type"}, new Serializable[]{this.mPaperBean, Integer.valueOf(this.mType)}, CourseExamSheetActivity.class, REQUEST_TYPE_SHEET);
    }

    @Override
    protected void initData() {
        super.initData();
        // Epoch seconds for the start of the attempt; both the countdown and showSheet subtract
        // from this value.
        this.mStartTime = new Date().getTime() / 1000;
        this.mCountdownTimer = new Timer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Remaining time is computed from mStartTime rather than counted down, so time while the
        // activity is stopped still counts. For example, a 600-second paper resumed 100 seconds
        // after its start shows 500 on the first tick.
        if (!this.mFinished && this.mTestTime != -3) {
            if (this.mCountdownTimer == null) {
                this.mCountdownTimer = new Timer();
            }
            // The first tick runs at once (delay 0) and then every 1000 ms on the Timer's own
            // thread, which is why each value is posted through mHandler before touching views.
            this.mCountdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long nowTime = new Date().getTime() / 1000;
                    // Example: mTestTime 600, mStartTime 1000 and now 1450 give 600 - 450 = 150
                    // seconds left.
                    final int remainTime = CourseExamActivity.this.mTestTime - ((int) (nowTime - CourseExamActivity.this.mStartTime));
                    CourseExamActivity.this.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Ticks already queued when time ran out must not submit again.
                            if (CourseExamActivity.this.mFinished) {
                                return;
                            }
                            Log.e("----------", "----倒计时----" + remainTime);
                            // Zero or a negative value means time is up, and the label is set to 0
                            // instead of showing a negative count.
                            if (remainTime <= 0) {
                                ToastUtil.showShort(CourseExamActivity.this, "考试时间到");
                                CourseExamActivity.this.updateTitle(0);
                                CourseExamActivity.this.timeFinished();
                                return;
                            }
                            CourseExamActivity.this.updateTitle(remainTime);
                        }
                    });
                }
            }, 0L, 1000L);
        }
    }

    public void timeFinished() {
        // The paper is submitted once; the countdown stays stopped from now on.
        this.mFinished = true;
        // Used time is reported as the full limit, not the measured elapsed time; limit_time 10
        // gives 600 seconds.
        this.mPaperBean.userTime = this.mPaperBean.limit_time * 60;
        submitPaper();
    }

    private void updateTitle(int time) {
        this.mTvTime.setText(TimeUtils.getHMSBySecond(time));
    }

    /**
     * Scoring and upload run off the UI thread. The outcome returns only through mHandler messages
     * MSG_TYPE_SUBMIT_S and MSG_TYPE_SUBMIT_E.
     */
    private void submitPaper() {
        this.mCustomDialogUtil.showDialog(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int rightQuestion = 0;
                // Counts the questions whose own answer q_self matches q_result according to
                // QuestionUtil.answerIsRight. The worker reads and writes mPaperBean off the main
                // thread.
                for (int i = 0; i < CourseExamActivity.this.mPaperBean.questions.size(); i++) {
                    ExamPaperBean.QuestionBean question = CourseExamActivity.this.mPaperBean.questions.get(i);
                    if (QuestionUtil.answerIsRight(question.q_result, question.q_self)) {
                        rightQuestion++;
                    }
                }
                // Score is the right count times the per-question score, so 7 right at 5 points
                // gives 35. Because the check is >=, a score equal to pass_score passes.
                CourseExamActivity.this.mPaperBean.getScore = rightQuestion * CourseExamActivity.this.mPaperBean.question_score;
                if (CourseExamActivity.this.mPaperBean.getScore >= CourseExamActivity.this.mPaperBean.pass_score) {
                    CourseExamActivity.this.mPaperBean.isPass = true;
                } else {
                    CourseExamActivity.this.mPaperBean.isPass = false;
                }
                Map<String, Object> data = new HashMap<>();
                data.put("paper", CourseExamActivity.this.mPaperBean);
                // The callbacks only post messages to mHandler and never touch views, so the
                // outcome reaches the UI on the main thread whichever thread calls them.
                new HttpServiceBaseUtils(CourseExamActivity.this).getDataByServiceReturnJson(data, HttpUrlUtil.URL_SUBMIT_PAPER, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void error(String errorMsg) {
                        super.error(errorMsg);
                        Message msgs = CourseExamActivity.this.mHandler.obtainMessage(MSG_TYPE_SUBMIT_E);
                        msgs.obj = errorMsg;
                        CourseExamActivity.this.mHandler.sendMessage(msgs);
                    }

                    @Override
                    public void result(Object object) {
                        CourseExamActivity.this.mHandler.sendEmptyMessage(MSG_TYPE_SUBMIT_S);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message msgs = CourseExamActivity.this.mHandler.obtainMessage(MSG_TYPE_SUBMIT_E);
                        // With no network, a fixed connection-failure message is shown in place of
                        // a server error text.
                        msgs.obj = "网络连接失败，请检查网络";
                        CourseExamActivity.this.mHandler.sendMessage(msgs);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sheet returns the chosen question index as "pos".
        if (requestCode == REQUEST_TYPE_SHEET && resultCode == RESULT_OK) {
            int pos = data.getIntExtra("pos", 0);
            // Jumps straight to the chosen question without a smooth scroll.
            this.mRecyclerViewPager.scrollToPosition(pos);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // the timer is only recreated in onStart while a countdown is active
        if (this.mCountdownTimer != null) {
            // A cancelled Timer cannot schedule again, so after cancel and purge the field is
            // nulled and onStart builds a new one.
            this.mCountdownTimer.cancel();
            this.mCountdownTimer.purge();
            this.mCountdownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Handler handler = this.mHandler;
        if (handler != null) {
            // Drops pending submit messages and tick runnables so none of them runs against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
