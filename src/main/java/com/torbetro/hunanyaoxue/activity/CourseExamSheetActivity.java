/*
 * Shows an exam's answer sheet, grouping the paper's questions by q_codeid and marking each as
 * unanswered, answered, right or wrong. The paper arrives as the "data" extra. Tapping an item
 * returns its question index to the caller and closes the screen. Submitting scores the paper on a
 * worker thread and posts it to the server. The outcome comes back through a Handler, which
 * dismisses the progress dialog and then either opens the result screen or shows the error.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CourseExamSheetAdapter;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.bean.ExamQuestionSheetBean;
import com.torbetro.hunanyaoxue.utils.ActivityCollector;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.QuestionUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.know_medicine.util.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseExamSheetActivity extends BaseActivity {

    /**
     * The two values are the what codes that the submit callbacks send to mHandler: success, then
     * failure with the error text in obj.
     */
    private static final int MSG_TYPE_SUBMIT_S = 0;
    private static final int MSG_TYPE_SUBMIT_E = 1;

    /**
     * Taken from the "type" extra with a default of 0; at 0 the sheet only shows whether a
     * question has been answered, while any other value also checks answers for right or wrong.
     */
    private int mType = 0;

    TextView mTvTitle;
    RecyclerView mRecyclerView;
    private ExamPaperBean mPaperBean;
    private CourseExamSheetAdapter mAdapter;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Created during field initialisation, so it handles messages on the thread that built the
     * activity. This lets the network callbacks hand UI work back to that thread instead of
     * touching the dialog and views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_SUBMIT_S:
                    mCustomDialogUtil.dismissDialog();
                    // The exam screen is closed before the result screen opens, so going back from
                    // the results does not return to the finished exam.
                    ActivityCollector.finish(CourseExamActivity.class);
                    skip("data", mPaperBean, CourseExamResultActivity.class, true);
                    break;
                case MSG_TYPE_SUBMIT_E:
                    mCustomDialogUtil.dismissDialog();
                    String errorInfo = (String) msg.obj;
                    ToastUtil.showLong(CourseExamSheetActivity.this, errorInfo);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_exam_sheet);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mPaperBean = (ExamPaperBean) getIntent().getSerializableExtra("data");
        mType = getIntent().getIntExtra("type", 0);
        mTvTitle.setText("答题卡");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The item spacing is given as 21dp and converted to pixels for the current screen
        // density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 21)));
        dealWithData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvSubmit:
                submitPaper();
                break;
        }
    }

    /**
     * 数据转换
     */
    private void dealWithData() {
        // A HashMap does not keep insertion order, so codeList records each code the first time it
        // is seen and fixes the order of the groups. For example, q_codeid values 3, 1, 3 give
        // codeList [3, 1] and map {3: [pos 0, pos 2], 1: [pos 1]}.
        List<Integer> codeList = new ArrayList<>();
        Map<Integer, List<ExamQuestionSheetBean>> map = new HashMap<>();
        for (int i = 0; i < mPaperBean.questions.size(); i++) {
            ExamPaperBean.QuestionBean questionBean = mPaperBean.questions.get(i);
            Integer code = questionBean.q_codeid;
            ExamQuestionSheetBean bean = new ExamQuestionSheetBean();
            // pos keeps the question's index in mPaperBean.questions, so a tapped item can be
            // mapped back to that question.
            bean.pos = i;
            if (mType == 0) {
                if (questionBean.q_self == null || questionBean.q_self.size() < 1) {
                    bean.resultType = 0;
                } else {
                    bean.resultType = 1;
                }
            } else {
                if (questionBean.q_self == null || questionBean.q_self.size() < 1) {
                    bean.resultType = 0;
                } else {
                    // 判断是否正确
                    if (QuestionUtil.answerIsRight(questionBean.q_result, questionBean.q_self)) {
                        bean.resultType = 1;
                    } else {
                        // In checking mode, resultType means 0 for no answer, 1 for a correct
                        // answer and 3 for a wrong one.
                        bean.resultType = 3;
                    }
                }
            }
            List<ExamQuestionSheetBean> list;
            if (codeList.contains(code)) {
                list = map.get(code);
            } else {
                list = new ArrayList<>();
                codeList.add(code);
            }
            list.add(bean);
            // Putting the list back is harmless when the code already exists, because map.get
            // returned that same list object.
            map.put(code, list);
        }
        mAdapter = new CourseExamSheetAdapter(this, codeList, map);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new CourseExamSheetAdapter.CourseExamSheeListener() {
            @Override
            public void sheetItemSki(int posSelect) {
                Intent intent = new Intent();
                intent.putExtra("pos", posSelect);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 提交
     */
    private void submitPaper() {
        // The dialog is shown on the calling thread before the worker starts. Either the success
        // or the failure message later dismisses it.
        mCustomDialogUtil.showDialog(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int rightCount = 0;
                for (int i = 0; i < mPaperBean.questions.size(); i++) {
                    ExamPaperBean.QuestionBean questionBean = mPaperBean.questions.get(i);
                    if (QuestionUtil.answerIsRight(questionBean.q_result, questionBean.q_self)) {
                        rightCount = rightCount + 1;
                    }
                }
                // The score is correct answers times a fixed per-question score. For example, 8
                // right at 2.5 points each gives 20.0. With pass_score 20, the >= test below marks
                // the paper as passed.
                mPaperBean.getScore = (double) rightCount * mPaperBean.question_score;
                if (mPaperBean.getScore >= mPaperBean.pass_score) {
                    mPaperBean.isPass = true; // 及格
                } else {
                    mPaperBean.isPass = false; // 没及格
                }
                Map param = new HashMap<>();
                // The scored paper is sent whole, including getScore and isPass, and the same
                // object is then passed on to the result screen.
                param.put("paper", mPaperBean);
                new HttpServiceBaseUtils(CourseExamSheetActivity.this).getDataByServiceReturnJson(param, HttpUrlUtil.URL_SUBMIT_PAPER,
                        new CacheManager.SingleBeanResultObserver() {
                            @Override
                            public void result(Object o) {
                                // 结果提交成功
                                mHandler.sendEmptyMessage(MSG_TYPE_SUBMIT_S);
                            }

                            @Override
                            public void error(String s) {
                                super.error(s);
                                // 结果提交失败
                                Message message = mHandler.obtainMessage(MSG_TYPE_SUBMIT_E);
                                message.obj = s;
                                mHandler.sendMessage(message);
                            }

                            @Override
                            public void errorNotNet() {
                                super.errorNotNet();
                                // 结果提交失败
                                Message message = mHandler.obtainMessage(MSG_TYPE_SUBMIT_E);
                                // A fixed message is used for the no-network case, because this
                                // callback carries no error text.
                                message.obj = "网络连接失败，请检查网络";
                                mHandler.sendMessage(message);
                            }
                        });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every queued message and callback, so a submit result already
            // waiting in the queue is dropped once the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
