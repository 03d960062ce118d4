/*
 * Draws one answer-sheet cell per ExamQuestionSheetBean, a number label whose text and colors show
 * the question's state: the number is the bean's zero-based pos plus one, and resultType picks a
 * gray, green or red scheme.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ExamQuestionSheetBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class CourseExamSheetOptionAdapter extends SuperAdapter<ExamQuestionSheetBean> {
    public CourseExamSheetOptionAdapter(Context context, List<ExamQuestionSheetBean> items) {
        super(context, items, R.layout.layout_course_exam_sheet_option_item);
        Log.e("------", "---选项----" + items);
    }
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ExamQuestionSheetBean item) {
        TextView tvIndex = (TextView) holder.findViewById(R.id.tvIndex);
        // The addition runs before the string join, so pos 4 shows as "5", not "41".
        tvIndex.setText(item.pos + 1 + "");
        int textColor;
        int bg;
        // 0 gives gray, 1 green, and any other value, including negatives, red; the drawable and
        // the text color always change together.
        if (item.resultType == 0) {
            textColor = Color.parseColor("#4F5C68");
            bg = R.drawable.shape_exam_sheet_gray;
        } else if (item.resultType == 1) {
            textColor = Color.parseColor("#00B78A");
            bg = R.drawable.shape_exam_sheet_green;
        } else {
            textColor = Color.parseColor("#D53700");
            bg = R.drawable.shape_exam_sheet_red;
        }
        tvIndex.setTextColor(textColor);
        tvIndex.setBackgroundResource(bg);
    }
}
