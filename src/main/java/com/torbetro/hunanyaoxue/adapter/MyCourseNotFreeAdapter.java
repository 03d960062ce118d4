/*
 * Binds paid course entries to watch-history rows with the same layout and click path as the free
 * list. The difference is that schedule here is text parsed through DataConversionUtil, and any
 * parsed value of 1 or more counts as finished. Clicks pass through the base holder's
 * OnItemClickListener to the SchoolIemOnClickLineer set on the adapter, which is read at click
 * time.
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
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class MyCourseNotFreeAdapter extends BaseRecyclerAdapter<MyCourseBean.DataBeanX.DataBean.NotFreeBean> {
    /**
     * This field is set through setSchoolIemOnClickLineer and read by each holder's callback when
     * a click happens.
     */
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    public MyCourseNotFreeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater comes from BaseRecyclerAdapter. One layout serves every row.
        View view = inflater.inflate(R.layout.video_watch_history_item, parent, false);
        return new SchoolClassHolder(view);
    }

    public class SchoolClassHolder extends BaseRecyclerHolder<MyCourseBean.DataBeanX.DataBean.NotFreeBean> {
        ImageView imgVideo;
        TextView tvTitle;
        ProgressBar seekbar;
        TextView tvPrice;

        public SchoolClassHolder(View itemView) {
            // This listener forwards the view, status, position and extra data from the base
            // holder unchanged.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int status, int position, Object... datas) {
                    schoolIemOnClickLineer.schoolItemonClick(view, status, position, datas);
                }
            });
            imgVideo = (ImageView) itemView.findViewById(R.id.imgVideo);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            seekbar = (ProgressBar) itemView.findViewById(R.id.seekbar_history);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }

        @Override
        public void bind(Context context, int position, MyCourseBean.DataBeanX.DataBean.NotFreeBean item) {
            tvTitle.setText(item.getLessonName());
            Glide.with(context).load(item.getLink_href())
                    .placeholder(R.mipmap.icon_defualt_banner)
                    .error(R.mipmap.icon_defualt_banner)
                    .into(imgVideo);
            seekbar.setMax(100);
            // The bar uses the same parse helper as the finished check below.
            seekbar.setProgress((int) (DataConversionUtil.parseDouble(item.getSchedule()) * 100));
            // The test is at least 1, so "1.0" and "1.2" both count as finished. "0.75" leaves the
            // bar at 75 and goes to the remaining-time branch.
            if (DataConversionUtil.parseDouble(item.getSchedule()) >= 1) {
                seekbar.setProgress(100);
                tvPrice.setText("已看完");
            } else {
                if (item.getRemaining_time() != null && !item.getRemaining_time().equals("0")) {
                    // Remaining seconds are multiplied by 1000 for the millisecond formatter, so
                    // "60" becomes 60000. parseInt throws on text that is not an integer.
                    tvPrice.setText("剩余" + ParamsUtil.millsecondsToMinuteSecondStr(Integer.parseInt(item.getRemaining_time()) * 1000) + "未看");
                } else {
                    // Without remaining time the bar is cleared to 0, overriding the parsed
                    // schedule.
                    seekbar.setProgress(0);
                    tvPrice.setText("该课程尚未观看");
                }
            }


        }
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place.
     */
    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        if (schoolIemOnClickLineer != null) {
            this.schoolIemOnClickLineer = schoolIemOnClickLineer;
        }
    }
}
