/*
 * Shows an exam's result, passed by the launching intent as a serializable ExamResultBean under
 * the "result" extra. It sets the title, fills eight labels from the bean and finishes on the back
 * button. initView sets the layout before binding, because binding looks views up in that layout.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ExamResultBean;

public class ExamFinishActivity extends BaseActivity {

    TextView  mTvExamName;
    TextView  mTvTTime;
    TextView  mTvUTime;
    TextView  mTvTip;


    TextView  mTvENum;
    TextView  mTvState;
    TextView  mTvScore;
    TextView  mTvCredit;


    TextView  mTvTitle;

    private ExamResultBean mResultBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_exam_finish);
        ButterKnife.bind(this);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("考试结果");
        // Without a "result" extra this is null, and the labels below keep the text from the
        // layout.
        mResultBean = (ExamResultBean) getIntent().getSerializableExtra("result");
        if (mResultBean != null) {
            mTvExamName.setText("《"+mResultBean.name+"》"+" 结束");
            mTvTip.setText(mResultBean.tips);
            mTvTTime.setText("考试时长: "+mResultBean.duration+"分钟");
            mTvUTime.setText("用时: "+mResultBean.userTime);

            mTvENum.setText("考试次数: "+mResultBean.exam_count);
            mTvState.setText("考试情况: "+mResultBean.is_pass);
            mTvScore.setText("分数: "+mResultBean.score);
            mTvCredit.setText("获得分数: "+mResultBean.credit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }

}
