/*
 * Renders one question's answer options and records the user's choices as option indexes in the
 * question's q_self list. In answering mode (type 0), tapping toggles an option for multiple
 * choice (q_codeid 3) or replaces the single choice for other types. setState then draws each
 * option from q_self. In result mode, options are coloured by comparing q_result, the correct
 * indexes, with q_self. The QuestionBean is shared with the parent adapter, so choices made here
 * are visible wherever that bean is read.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseExamActivity;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

/**
 * 考题选项适配器
 */

public class CourseExamOptionAdapter extends SuperAdapter<String> {
    private Context context;
    private int mType = 0;
    private ExamPaperBean.QuestionBean mQuestionBean;
    /**
     * True only for the last question of the paper, which lets a non-multiple-choice answer there
     * call showSheet.
     */
    private boolean isLast = false;

    public CourseExamOptionAdapter(Context context, List<String> items, ExamPaperBean.QuestionBean questionBean,
                                   int type, boolean lastItem) {
        super(context, items, R.layout.layout_course_exam_option_list_item);
        mQuestionBean = questionBean;
        this.context = context;
        mType = type;
        isLast = lastItem;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, String item) {
        LinearLayout llBg = (LinearLayout) holder.findViewById(R.id.llBg);
        ImageView imgState = (ImageView) holder.findViewById(R.id.imgState);
        ImageView imgResult = (ImageView) holder.findViewById(R.id.imgResult);
        TextView tvOption = (TextView) holder.findViewById(R.id.tvOption);

        tvOption.setText(item);

        // Boxed to Integer so that q_self.remove(pos) removes the matching value rather than the
        // element at that index. For example, with q_self [2, 0], tapping option 0 removes 0 and
        // leaves [2].
        final Integer pos = layoutPosition;
        setState(pos, llBg, imgState, imgResult, tvOption);
        if(mType ==0){
            llBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multiple choice toggles this index and redraws only this row, since other
                    // options are unaffected.
                    if(mQuestionBean.q_codeid ==3){   //多选
                        if(mQuestionBean.q_self ==null){
                            mQuestionBean.q_self = new ArrayList<>();
                        }
                        if(mQuestionBean.q_self.contains(pos)){
                            mQuestionBean.q_self.remove(pos);
                        }else {
                            mQuestionBean.q_self.add(pos);
                        }
                        notifyItemChanged(layoutPosition);
                    }else {  //单选
                        // Single choice and true/false keep one index: the list is cleared and
                        // refilled. All rows are then redrawn so the previous choice loses its
                        // mark.
                        if(mQuestionBean.q_self ==null){
                            mQuestionBean.q_self = new ArrayList<>();
                        }else {
                            mQuestionBean.q_self.clear();
                        }
                        mQuestionBean.q_self.add(pos);
                        notifyDataSetChanged();
                    }

                    // The context is cast to CourseExamActivity, so on the last question this
                    // adapter must be created with that activity as context. Multiple choice never
                    // opens the sheet from here.
                    if(isLast&&mQuestionBean.q_codeid !=3){
                        ((CourseExamActivity)context).showSheet();
                    }
                }
            });
        }

    }

    private void setState(Integer pos, LinearLayout llBg, ImageView imgState,
                          ImageView imgResult, TextView tvOption) {
        // In answering mode the background and result icon are cleared, and colour and icon follow
        // only whether q_self holds this index. The icon is a round mark for non-multiple-choice
        // and a box for multiple choice.
        if(mType ==0){   //没提交做题模式
            llBg.setBackground(null);
            imgResult.setVisibility(View.GONE);
            if(mQuestionBean.q_self !=null && mQuestionBean.q_self.contains(pos)){ //选中
                tvOption.setTextColor(mContext.getResources().getColor(R.color.color_04C495));
                if(mQuestionBean.q_codeid !=3){ //单选判断
                    imgState.setImageResource(R.mipmap.icon_single_s);
                }else {     //多选
                    imgState.setImageResource(R.mipmap.icon_double_select);
                }

            }else { //未选中
                tvOption.setTextColor(mContext.getResources().getColor(R.color.color_54));
                if(mQuestionBean.q_codeid !=3){ //单选判断
                    imgState.setImageResource(R.mipmap.icon_single);
                }else {     //多选
                    imgState.setImageResource(R.mipmap.icon_multiple);
                }
            }
        }else { //提交后查看结果状态
            // Correct options are marked green with the right icon whether or not the user picked
            // them. A chosen option that is not correct is marked red with the error icon. Any
            // other option is drawn neutral. For example, with q_result [1] and q_self [2], option
            // 1 is green, 2 is red and 0 is neutral.
            if(mQuestionBean.q_result !=null&&mQuestionBean.q_result.contains(pos)){  //结果中包含，当选项为正确答案
                llBg.setBackgroundResource(R.drawable.shape_exam_right_bg);
                imgResult.setVisibility(View.VISIBLE);
                if(mQuestionBean.q_codeid ==2){ //判断题
                    imgState.setImageResource(R.mipmap.icon_single_s);
                }else {
                    imgState.setImageResource(R.mipmap.icon_double_select);
                }
                imgResult.setImageResource(R.mipmap.icon_exam_right);
                tvOption.setTextColor(mContext.getResources().getColor(R.color.color_00B78A));
            }else if(mQuestionBean.q_self !=null&& mQuestionBean.q_self.contains(pos)){
                llBg.setBackgroundResource(R.drawable.shape_exam_error_bg);
                imgResult.setVisibility(View.VISIBLE);
                if(mQuestionBean.q_codeid ==2){ //判断题
                    imgState.setImageResource(R.mipmap.icon_exam_single_error);
                }else {
                    imgState.setImageResource(R.mipmap.icon_exam_mul_error);
                }
                imgResult.setImageResource(R.mipmap.icon_exam_error);
                tvOption.setTextColor(mContext.getResources().getColor(R.color.color_D53700));
            } else {  //无状态
                llBg.setBackground(null);
                tvOption.setTextColor(mContext.getResources().getColor(R.color.color_54));
                if(mQuestionBean.q_codeid ==2){ //判断題
                    imgState.setImageResource(R.mipmap.icon_single);
                }else {
                    imgState.setImageResource(R.mipmap.icon_multiple);
                }
                imgResult.setVisibility(View.GONE);
            }
        }

    }
}
