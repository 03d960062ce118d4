/*
 * Lists the lessons of a course, each row showing the lesson name and a lecturer label followed by
 * the teacher. update swaps in a new list and redraws every row; a null list, at creation or
 * through update, shows no rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CourseInfoDetailBean;

import java.util.List;

public class CurriculumListAdapter extends RecyclerView.Adapter<CurriculumListAdapter.ViewHolder> {
    private List<CourseInfoDetailBean.LessonBean> mData;
    private Context mContext;
    public CurriculumListAdapter(List<CourseInfoDetailBean.LessonBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }
    /**
     * Keeps the given reference, so later changes made to that list appear only after another
     * notify.
     */
    public void update(List<CourseInfoDetailBean.LessonBean> courseTypes) {
        this.mData = courseTypes;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_curriculum_list_item, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseInfoDetailBean.LessonBean bean = mData.get(position);
        holder.tvTitle.setText(bean.name);
        holder.tvTeacher.setText("主讲人: "+bean.teacher);
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTeacher;
        /**
         * Looks the two text views up once per holder so each bind only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTeacher = (TextView) itemView.findViewById(R.id.tvTeacher);
        }
    }
}
