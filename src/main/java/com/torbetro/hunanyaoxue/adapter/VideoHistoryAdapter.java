/*
 * Lists the user's video watch history. Each row shows the lesson name, a cover image, a progress
 * bar and either a finished label or the unwatched time left. Row taps go through the base
 * holder's click callback to the SchoolIemOnClickLineer held by the adapter. That listener is read
 * when the tap happens, so it can be set after the rows are created.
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
import com.torbetro.hunanyaoxue.bean.VideoHistoryBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class VideoHistoryAdapter extends BaseRecyclerAdapter<VideoHistoryBean.DataBeanX.DataBean> {
    /**
     * Click target for the rows, set through setSchoolIemOnClickLineer.
     */
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    public VideoHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.video_watch_history_item, parent, false);
        return new SchoolClassHolder(view);
    }


    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        this.schoolIemOnClickLineer = schoolIemOnClickLineer;
    }


    public class SchoolClassHolder extends BaseRecyclerHolder<VideoHistoryBean.DataBeanX.DataBean> {
        ImageView imgVideo;
        TextView tvTitle;
        TextView tvPrice;
        ProgressBar seekBar;

        public SchoolClassHolder(View view) {
            // The anonymous listener reads schoolIemOnClickLineer on each tap, so it must be set
            // before the first tap.
            super(view, new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position, int viewType, Object... objs) {
                    schoolIemOnClickLineer.schoolItemonClick(itemView, position, viewType, objs);
                }
            });
            imgVideo = view.findViewById(R.id.imgVideo);
            tvTitle = view.findViewById(R.id.tvTitle);
            seekBar = (ProgressBar) view.findViewById(R.id.seekbar_history);
            tvPrice = view.findViewById(R.id.tvPrice);
        }

        @Override
        public void bind(Context context, final int position, final VideoHistoryBean.DataBeanX.DataBean item) {
            tvTitle.setText(item.getLesson_name());


            Glide.with(context)
                    .load(item.getLink_href())
                    .placeholder(R.mipmap.icon_defualt_banner)
                    .error(R.mipmap.icon_defualt_banner)
                    .into(imgVideo);


            // The bar's maximum is set only when a length string exists; otherwise it keeps the
            // maximum it already had.
            if (item.getVideo_length() != null) {
                seekBar.setMax(DataConversionUtil.parseInteger(item.getVideo_length()));
            }
            // Video_progress is treated as a fraction of the length, so 0.25 of a 600-second video
            // gives progress 150.
            double percent_progress = DataConversionUtil.parseDouble(item.getVideo_progress());
            double length = DataConversionUtil.parseInteger(item.getVideo_length());

            int progress = (int) (percent_progress * length);
            // A row counts as finished only when the viewed value equals the length exactly. A
            // length of 600 with 450 viewed takes the else branch with 150 seconds left, passed on
            // as 150000 milliseconds.
            if (DataConversionUtil.parseInteger(item.getVideo_length()) - DataConversionUtil.parseInteger(item.getVideo_viewing()) == 0) {
                // The length is parsed with the helper, like the calls above.
                seekBar.setProgress(DataConversionUtil.parseInteger(item.getVideo_length()));
                tvPrice.setText("已看完");
            } else {
                seekBar.setProgress(progress);
                tvPrice.setText("剩余" + ParamsUtil.millsecondsToMinuteSecondStr((DataConversionUtil.parseInteger(item.getVideo_length()) - DataConversionUtil.parseInteger(item.getVideo_viewing())) * 1000) + "未看");
            }

        }
    }
}
