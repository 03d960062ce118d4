/*
 * Lists the lessons of a schedule by name and highlights one selected row. mSelectPos starts at 0,
 * so the first lesson is highlighted before any tap. A tap hands the lesson and its index to the
 * listener, makes that row the selection and redraws every row so the old highlight is cleared.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CourseScheduleBean;

import java.util.List;

public class CourseScheduleListAdapter extends RecyclerView.Adapter<CourseScheduleListAdapter.ViewHolder> {
    private List<CourseScheduleBean.LessonInfoBean> mData;
    private Context mContext;
    /**
     * Index of the highlighted row; update does not touch it, so after a new list the same index
     * stays highlighted.
     */
    private int mSelectPos = 0;

    public CourseScheduleListAdapter(List<CourseScheduleBean.LessonInfoBean> list, Context context) {
        this.mData = list;
        this.mContext = context;
    }

    private CoursePlayerLisener mLisener;

    public void setListener(CoursePlayerLisener listener) {
        this.mLisener = listener;
    }

    public interface CoursePlayerLisener {
        void clickPlayer(CourseScheduleBean.LessonInfoBean bean, int pos);
    }


    /**
     * Replaces the list reference and redraws all rows; the selection index is kept as it is.
     */
    public void update(List<CourseScheduleBean.LessonInfoBean> courseLists) {
        this.mData = courseLists;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_course_schedule_list_item, parent, false));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCourseName.setText(mData.get(position).name);
        // Stored so the holder's click handler reads the index of the row it currently shows, not
        // the one it was first created for.
        holder.position = position;

        // Only the row matching mSelectPos gets the accent color; every other row is reset to the
        // default so recycled views drop an old highlight.
        if (mSelectPos == position) {
            holder.tvCourseName.setTextColor(mContext.getResources().getColor(R.color.color_2B97E0));
        } else {
            holder.tvCourseName.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCourseName;
        private int position;
        public ViewHolder(View itemView) {
            super(itemView);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            // The listener is checked once, when the holder is built, so setListener has to be
            // called before the list first lays out its rows; holders built earlier get no click
            // handler.
            if (mLisener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLisener.clickPlayer(mData.get(position), position);
                        mSelectPos = position;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
