/*
 * Renders an exam answer sheet as a list of sections, one per question-type code in the item list,
 * each holding a five-column grid of question numbers drawn by CourseExamSheetOptionAdapter. The
 * map passed in links each type code to that section's questions; on every bind the section's list
 * is fetched from it and wrapped in a fresh child adapter. A tap on any grid cell is forwarded to
 * the listener set through setListener with the question's own pos value, so the host can move to
 * that question.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ExamQuestionSheetBean;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.know_medicine.util.GridSpacingItemDecoration;

import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class CourseExamSheetAdapter extends SuperAdapter<Integer> {
    /**
     * Keyed by the same type codes that make up the adapter's items; each value feeds one
     * section's grid.
     */
    private Map<Integer, List<ExamQuestionSheetBean>> mMap;

    public interface CourseExamSheeListener{
        void sheetItemSki(int pos);
    }
    private CourseExamSheeListener mListener;
    public void setListener(CourseExamSheeListener listener){
        this.mListener = listener;
    }
    public CourseExamSheetAdapter(Context context, List<Integer> items, Map<Integer, List<ExamQuestionSheetBean>> map) {
        super(context, items, R.layout.layout_course_exam_sheet_item);
        this.mMap = map;
    }
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Integer item) {
        TextView tvType = (TextView) holder.findViewById(R.id.tvType);
        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recyclerView);
        // The tag marks a recycled grid as already configured; without it every bind would add
        // another spacing decoration, and the gaps would grow each time the row is reused.
        if(recyclerView.getTag()==null){
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            recyclerView.setNestedScrollingEnabled(false);
            int spacing = DensityUtil.dp2px(mContext, 21);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, spacing, false));
            recyclerView.setTag(1);
        }
        // Code 1 is labelled single-choice, 2 true/false, and any other value multiple-choice.
        tvType.setText(item==1?"单选题":(item==2?"判断题":"多选题"));
        CourseExamSheetOptionAdapter adapter = new CourseExamSheetOptionAdapter(mContext,mMap.get(item));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                if(mListener!=null){
                    // Reports the bean's pos field rather than the cell's place in this section's
                    // grid.
                    mListener.sheetItemSki(adapter.getItem(position).pos);
                }
            }
        });
    }
}
