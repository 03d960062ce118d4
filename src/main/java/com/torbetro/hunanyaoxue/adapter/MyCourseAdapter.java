/*
 * Lists watched courses. Each row shows a cover image, a title, a 0–100 progress bar and a status
 * text built from schedule and remaining_time. One layout variant is chosen at construction:
 * getItemViewType returns it for every row, and onCreateViewHolder maps 1 and 2 to two other
 * layouts and anything else to the default. A tap on a whole row goes to the listener set with
 * setIemOnClickLineer.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.entitys.MyCourseEntity;
import com.torbetro.hunanyaoxue.utils.AppUtils;
import com.torbetro.hunanyaoxue.utils.ParamsUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<ViewHolder> {

    public MyCourseAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The initializer runs before the constructor body, so the constructor's value is the one that
     * stays.
     */
    private int viewType = 0;
    private List<MyCourseEntity> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // This viewType is the value getItemViewType returned, which is the constructor's
            // value for every row.
            switch (viewType) {
                case 1:
                    return ViewHolder.createViewHolder(parent, R.layout.video_watch_history_item1);
                case 2:
                    return ViewHolder.createViewHolder(parent, R.layout.video_watch_history_item2);
            }
        return ViewHolder.createViewHolder(parent, R.layout.video_watch_history_item);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyCourseEntity item =   data.get(position);
        ImageView imgVideo = (ImageView) holder.getView(R.id.imgVideo);
        Glide.with(holder.getContext()).load(item.getLink_href())
                .placeholder(R.mipmap.icon_defualt_banner)
                .error(R.mipmap.icon_defualt_banner)
                .into(imgVideo);

        holder.setText(R.id.tvTitle, item.getLessonName());
        ProgressBar  seekbar = (ProgressBar) holder.getView(R.id.seekbar_history);
        seekbar.setMax(100);
      // schedule is text. It is parsed only when the helper accepts it as a number, and anything
      // else shows as not yet watched.
      if(AppUtils.isDoubleOrFloat(item.getSchedule())){
          // schedule is a fraction. For example, "0.456" gives 45.6, which is cut to 45.
          seekbar.setProgress((int) (Double.parseDouble(item.getSchedule()) * 100));
          // Finished means the cut-down percentage is exactly 100. "0.999" gives 99, so it falls
          // through to the remaining-time branch.
          if ((int) (Double.parseDouble(item.getSchedule()) * 100) == 100) {
              seekbar.setProgress(100);
              holder.setText(R.id.tvPrice, "已看完");
          } else {
              // remaining_time is in seconds and is multiplied by 1000 for the millisecond
              // formatter, so "90" becomes 90000. Text that is not an integer makes parseInt
              // throw.
              if (item.getRemaining_time() != null && !item.getRemaining_time().equals("0")) {
                  holder.setText(R.id.tvPrice, "剩余" + ParamsUtil.millsecondsToMinuteSecondStr(Integer.parseInt(item.getRemaining_time()) * 1000) + "未看");
              } else {

                  // With no remaining time the bar is reset to 0, even if schedule held a value.
                  seekbar.setProgress(0);
                  holder.setText(R.id.tvPrice, "该课程尚未观看");
              }
          }

      }else{
          seekbar.setProgress(0);
          holder.setText(R.id.tvPrice, "该课程尚未观看");
      }



        // The listener is read when the tap happens and must be set before the first tap.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemOnclick(item,v);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }
   private   OnItemClickListener listener;
    public void setIemOnClickLineer(OnItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * The list is kept by reference and every row is redrawn.
     */
    public void setData(List<MyCourseEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {

        void onItemOnclick(MyCourseEntity bean, View view);

    }
}
