/*
 * Renders an exam paper as a list of questions, each with its number out of the total, a type
 * label and a nested list of options. In answering mode (type 0) only the options are shown and
 * can be chosen. In any other mode the correct and chosen answers plus the analysis are shown as
 * well. Each bind builds a CourseExamOptionAdapter for the question. The last question's option
 * adapter is told it is last, so a choice on that question can open the activity's answer sheet.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.QuestionUtil;
import com.torbetro.know_medicine.util.SpacesItemDecoration;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

/**
 * 考题列表适配器
 */

public class CourseExamAdapter extends SuperAdapter<ExamPaperBean.QuestionBean> {
    /**
     * One spacing decoration shared by every nested option list, 8dp converted to pixels.
     */
    private SpacesItemDecoration mDecoration;
    private int mType;  //0为做题 打开界面，1为考试结果查看

    public CourseExamAdapter(Context context, List<ExamPaperBean.QuestionBean> items, int type) {
        super(context, items, R.layout.layout_course_exam_list_item);
        mType = type;
        mDecoration = new SpacesItemDecoration(DensityUtil.dp2px(mContext, 8.0F));
    }

    /**
     * Changes only the field; rows redraw with the new mode only when the caller refreshes the
     * adapter.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ExamPaperBean.QuestionBean bean) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tvTitle);
        TextView tvIndex = (TextView) holder.findViewById(R.id.tvIndex);
        TextView tvType = (TextView) holder.findViewById(R.id.tvType);
        LinearLayout llAnly = (LinearLayout) holder.findViewById(R.id.llAnly);
        TextView tvAnswer = (TextView) holder.findViewById(R.id.tvAnswer);
        TextView tvAnly = (TextView) holder.findViewById(R.id.tvAnly);

        tvTitle.setText(bean.q_title);
        // Shows the position counted from 1 against the total, for example the third of ten
        // questions reads "3/10".
        tvIndex.setText((layoutPosition + 1) + "/" + getItemCount());
        // Code 1 is single choice, 2 is true/false, and any other code is labelled multiple
        // choice.
        if (bean.q_codeid == 1) {
            tvType.setText("单选题");
        } else if (bean.q_codeid == 2) {
            tvType.setText("判断题");
        } else {
            tvType.setText("多选题");
        }

        if (mType != 0) {   //已提交状态
            llAnly.setVisibility(View.VISIBLE);
            String answer = "";
            // A right answer shows both answers in green. A wrong answer shows the chosen one in
            // orange for true/false and in red for the other types. The correct answer is always
            // green.
            if (QuestionUtil.answerIsRight(bean.q_result, bean.q_self)) {   //正确
                answer = "正确答案:<font color='#00B78A'>" +
                        QuestionUtil.getSectionByList(bean.q_result) +
                        "</font>&nbsp;&nbsp;我的答案:<font color='#00B78A'>" +
                        QuestionUtil.getSectionByList(bean.q_self);
            } else {   //错误
                if (bean.q_codeid == 2) {  //判断题错误
                    answer = "正确答案:<font color='#00B78A'>" +
                            QuestionUtil.getSectionByList(bean.q_result) +
                            "</font>&nbsp;&nbsp;我的答案:<font color='#FC8C3B'>" +
                            QuestionUtil.getSectionByList(bean.q_self);

                } else {  //单选题或多选题
                    answer = "正确答案:<font color='#00B78A'>" +
                            QuestionUtil.getSectionByList(bean.q_result) +
                            "</font>&nbsp;&nbsp;我的答案:<font color='#F03E00'>" +
                            QuestionUtil.getSectionByList(bean.q_self);

                }

            }
            tvAnswer.setText(Html.fromHtml(answer));
            tvAnly.setText(bean.q_analyze);
        }

        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // A recycled row keeps its inner RecyclerView, so the shared decoration is removed before
        // it is added again. Otherwise spacing would pile up on each bind.
        recyclerView.removeItemDecoration(mDecoration);
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The last flag is true only when this row's position plus one equals the item count, for
        // example row 9 of 10.
        CourseExamOptionAdapter adapter = new CourseExamOptionAdapter(mContext, bean.q_anwsers, bean, mType, getItemCount() == (layoutPosition + 1));
        recyclerView.setAdapter(adapter);
    }
}
