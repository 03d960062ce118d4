/*
 * Binds free course entries to watch-history rows on top of BaseRecyclerAdapter. Each row is
 * created by inflating one layout into a SchoolClassHolder. Its bind fills the image, title,
 * progress bar and status text from an IsFreeBean whose schedule is a numeric fraction. Clicks are
 * handed to the base holder through an OnItemClickListener, which forwards them to the
 * SchoolIemOnClickLineer set on the adapter.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.MyCourseBean;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * 课程列表
 */

public class MyCourseFreeAdapter extends BaseRecyclerAdapter<MyCourseBean.DataBeanX.DataBean.IsFreeBean> {
    /**
     * The holders' click callback reads this field at click time, so it can be set after holders
     * exist.
     */
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    public MyCourseFreeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater comes from BaseRecyclerAdapter. Every row uses the same layout, whatever
        // viewType is.
        View view = inflater.inflate(R.layout.video_watch_history_item, parent, false);
        return new SchoolClassHolder(view);
    }

    public class SchoolClassHolder extends BaseRecyclerHolder<MyCourseBean.DataBeanX.DataBean.IsFreeBean> {
        ImageView imgVideo;
        TextView tvTitle;
        ProgressBar seekbar_history;
        TextView tvPrice;

        public SchoolClassHolder(View itemView) {
            // This anonymous listener reads the outer field each time it runs, not when it is
            // created.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int status, int position, Object... datas) {
                    schoolIemOnClickLineer.schoolItemonClick(view, status, position, datas);
                }
            });
            imgVideo = (ImageView) itemView.findViewById(R.id.imgVideo);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            seekbar_history = (ProgressBar) itemView.findViewById(R.id.seekbar_history);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }

        @Override
        public void bind(Context context, int position, MyCourseBean.DataBeanX.DataBean.IsFreeBean item) {
            // Glide shows the default banner while loading and if loading fails.
            Glide.with(context).load(item.getLink_href())
                    .placeholder(R.mipmap.icon_defualt_banner)
                    .error(R.mipmap.icon_defualt_banner)
                    .into(imgVideo);
            tvTitle.setText(item.getLessonName());
            seekbar_history.setMax(100);
            /**
             -100%为已学完，已学完文本改为"已看完"；
             -未学完但是有已学习时长则文本改为"剩余xxx分钟未看"，其中分钟格式为xx:xx，具体分钟对应的是以秒为单位剩余时长取整；
             -对于未学完且没有已学习时长则文本改为"该课程尚未观看"；

             */
            seekbar_history.setProgress((int) (item.getSchedule() * 100));
            // Finished is an exact match with 1. For example, 1.0 shows the watched-all text,
            // while 0.5 leaves the bar at 50 and takes its status from remaining_time.
            if (item.getSchedule() == 1) {
                seekbar_history.setProgress(100);
                tvPrice.setText("已看完");
            } else {
                if (item.getRemaining_time() != null && !item.getRemaining_time().equals("0")) {
                    // Remaining seconds are multiplied by 1000 for the formatter, so "125" becomes
                    // 125000 ms. Text that is not an integer makes parseInt throw.
                    tvPrice.setText("剩余" + ParamsUtil.millsecondsToMinuteSecondStr(Integer.parseInt(item.getRemaining_time()) * 1000) + "未看");
                } else {
                    // When there is no remaining time, the bar goes back to 0 even if schedule was
                    // partly filled.
                    seekbar_history.setProgress(0);
                    tvPrice.setText("该课程尚未观看");
                }
            }


        }
    }

    /**
     * A null argument is ignored and the earlier listener is kept.
     */
    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        if (schoolIemOnClickLineer != null) {
            this.schoolIemOnClickLineer = schoolIemOnClickLineer;
        }
    }
}
