/*
 * Shows the outcome of a submitted paper: score, total, pass state, exam length, time used and
 * pass mark. Below these it lists an answer sheet grouped by question code. dealWithData turns the
 * paper's questions into per-code lists of sheet entries marked unanswered, right or wrong.
 * Tapping an entry reopens CourseExamActivity in review type 1 at that question.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CourseExamSheetAdapter;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.bean.ExamQuestionSheetBean;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.QuestionUtil;
import com.torbetro.hunanyaoxue.utils.StatusBarUtil;
import com.torbetro.hunanyaoxue.utils.TimeUtils;
import com.torbetro.know_medicine.util.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseExamResultActivity extends BaseActivity {
    private CourseExamSheetAdapter mAdapter;
    private ExamPaperBean mPaperBean;
    RecyclerView mRecyclerView;
    RelativeLayout mRlTitle;
    TextView mTvExamTime;
    TextView mTvGetScore;
    TextView mTvPassScore;
    TextView mTvPassState;
    TextView mTvTip;
    TextView mTvTotalScore;
    TextView mTvUseTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_exam_result);
        StatusBarUtil.transparencyBar(this);
        ButterKnife.bind(this);
        this.mPaperBean = (ExamPaperBean) getIntent().getSerializableExtra("data");
        // The title bar is moved down by the status-bar height because the status bar was made
        // transparent above. The cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.mRlTitle.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight(this);
        this.mRlTitle.setLayoutParams(params);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 21.0f)));
        dealWithData();
        // getScore is truncated to an int for display.
        this.mTvGetScore.setText("" + ((int) this.mPaperBean.getScore));
        TextView textView = this.mTvTotalScore;
        StringBuilder sb = new StringBuilder();
        sb.append("/");
        // The total is question_score times p_total_question, truncated to int; for example, 5 ×
        // 20 shows /100.
        double d = this.mPaperBean.question_score;
        double d2 = this.mPaperBean.p_total_question;
        Double.isNaN(d2);
        sb.append((int) (d * d2));
        sb.append("分");
        textView.setText(sb.toString());
        if (this.mPaperBean.isPass) {
            this.mTvTip.setText("恭喜您，已通过本次考试！\n并成功获取30积分");
            this.mTvPassState.setText("考试状态：通过");
        } else {
            this.mTvTip.setText("很遗憾，您未能通过本次考试！\n未能获取本次积分奖励");
            this.mTvPassState.setText("考试状态：未通过");
        }
        // The exam length comes from the limit in minutes converted to seconds, while the used
        // time is the userTime stored by the exam screen.
        this.mTvExamTime.setText("考试时长：" + TimeUtils.getHMSBySecond(this.mPaperBean.limit_time * 60));
        this.mTvUseTime.setText("我的用时：" + TimeUtils.getHMSBySecondText(this.mPaperBean.userTime));
        this.mTvPassScore.setText("及格分数：" + ((int) this.mPaperBean.pass_score) + "分");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    private void dealWithData() {
        // With no questions, no adapter is set and the sheet stays empty.
        if (this.mPaperBean.questions != null && this.mPaperBean.questions.size() >= 1) {
            List<Integer> codeIds = new ArrayList<>();
            Map<Integer, List<ExamQuestionSheetBean>> result = new HashMap<>();
            for (int i = 0; i < this.mPaperBean.questions.size(); i++) {
                ExamPaperBean.QuestionBean question = this.mPaperBean.questions.get(i);
                Integer codeid = question.q_codeid;
                ExamQuestionSheetBean sheetBean = new ExamQuestionSheetBean();
                // pos is the question's index in the paper, the value passed back to reopen that
                // page.
                sheetBean.pos = i;
                // resultType 0 means unanswered (q_self is null or empty), 1 means right and 3
                // means wrong; this method never produces 2.
                if (question.q_self == null || question.q_self.size() < 1) {
                    sheetBean.resultType = 0;
                } else if (QuestionUtil.answerIsRight(question.q_result, question.q_self)) {
                    sheetBean.resultType = 1;
                } else {
                    sheetBean.resultType = 3;
                }
                // codeIds keeps codes in first-seen order for the adapter, and result maps each
                // code to its entries. For example, codes A, B, A give codeIds [A, B], with A
                // holding positions 0 and 2.
                List<ExamQuestionSheetBean> sheetBeans = codeIds.contains(codeid) ? result.get(codeid) : new ArrayList<>();
                if (!codeIds.contains(codeid)) {
                    codeIds.add(codeid);
                }
                sheetBeans.add(sheetBean);
                result.put(codeid, sheetBeans);
            }
            this.mAdapter = new CourseExamSheetAdapter(this, codeIds, result);
            this.mRecyclerView.setAdapter(this.mAdapter);
            this.mAdapter.setListener(new CourseExamSheetAdapter.CourseExamSheeListener() {
                @Override
                public void sheetItemSki(int pos) {
                    // Type 1 leaves the exam screen without a countdown and hides its timer, and
                    // pos opens the tapped question.
                    CourseExamResultActivity.this.skip(new String[]{"type", "data", "pos"}, new Serializable[]{1, CourseExamResultActivity.this.mPaperBean, Integer.valueOf(pos)}, CourseExamActivity.class, true);
                }
            });
        }
    }

    @Override
    protected boolean getDoBar() {
        return true;
    }
}
