/*
 * Renders courses as RecyclerView rows with a title, credit, thumbnail, a study button and an exam
 * button. The study button's label and the exam button's visibility follow each course's
 * learn_progress, test flag and exam_num. Button taps go to a CourseNetClickListener supplied by
 * the host, and update swaps the whole list and redraws.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.WebCourseTotalBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class CourseNetAdapter extends RecyclerView.Adapter<CourseNetAdapter.ViewHolder> {

    private List<WebCourseTotalBean.WebCourseBean> mData;
    private Context mContext;
    private CourseNetClickListener mListener;

    public void setListener(CourseNetClickListener listener) {
        mListener = listener;
    }

    /**
     * clickStudy gets isRepeat true only for a finished course whose test is not "1" and whose
     * exam_num is over 2.
     */
    public interface CourseNetClickListener {
        void clickStudy(WebCourseTotalBean.WebCourseBean webCourseBean, boolean isRepeat);

        void clickExam(WebCourseTotalBean.WebCourseBean webCourseBean);
    }

    public CourseNetAdapter(List<WebCourseTotalBean.WebCourseBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    /**
     * Stores the given list reference; null is accepted and shows zero rows.
     */
    public void update(List<WebCourseTotalBean.WebCourseBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_info_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WebCourseTotalBean.WebCourseBean bean = mData.get(position);
        holder.tvTitle.setText(bean.course_name);
        holder.tvCredit.setText(bean.credit);

        // A null or empty thumb sets the default icon directly; otherwise Glide shows that same
        // icon while loading and on failure.
        if (!TextUtils.isEmpty(bean.thumb)) {
            Glide.with(mContext)
                    .load(bean.thumb)
                    .placeholder(R.mipmap.icon_default_course)
                    .error(R.mipmap.icon_default_course)
                    .into(holder.imgIcon);
        } else {
            holder.imgIcon.setImageResource(R.mipmap.icon_default_course);
        }
        boolean isRepeat = false;
        // Progress 0 gives start; 100 with test "1" gives review without exam; 100 otherwise gives
        // review with exam when exam_num is 2 or less, else restudy without exam. Any other
        // progress gives continue. Example: progress 100, test "0", exam_num 3 gives "重新学习" and
        // isRepeat true.
        if (bean.learn_progress == 0) {
            holder.btnStudy.setText("开始学习");
            // btnExam stays hidden until the course has been learned.
            holder.btnExam.setVisibility(View.GONE);
        } else if (bean.learn_progress == 100) {
            if (!"1".equals(bean.test)) {
                if (bean.exam_num > 2) {
                    holder.btnStudy.setText("重新学习");
                    holder.btnExam.setVisibility(View.GONE);
                    isRepeat = true;
                } else {
                    holder.btnStudy.setText("开始复习");
                    holder.btnExam.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnStudy.setText("开始复习");
                holder.btnExam.setVisibility(View.GONE);
            }
        } else {
            holder.btnStudy.setText("继续学习");
            holder.btnExam.setVisibility(View.GONE);
        }
        // Click handlers are attached only if a listener was set before this row was bound, and
        // they capture this row's bean, so they are reassigned on every bind.
        if (mListener != null) {
            final boolean finalIsRepeat = isRepeat;
            holder.btnStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickStudy(bean, finalIsRepeat);
                }
            });
            holder.btnExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.clickExam(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches views looked up in layout_course_info_item so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCredit;
        TextView tvRate;
        Button btnExam;
        Button btnStudy;
        ImageView imgIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCredit = itemView.findViewById(R.id.tvCredit);
            btnStudy = itemView.findViewById(R.id.btnStudy);
            btnExam = itemView.findViewById(R.id.btnExam);
            imgIcon =  itemView.findViewById(R.id.imgIcon);
        }
    }

}
