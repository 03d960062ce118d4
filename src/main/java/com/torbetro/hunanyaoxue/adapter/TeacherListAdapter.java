/*
 * Lists live courses in one of three modes, chosen by the type passed to the constructor: 1 for
 * booking, 2 for a running live stream and 3 for replays. onBindViewHolder fills the title, time
 * range and teacher, then picks the count and button text by type and loads the cover with rounded
 * corners. Taps on the button and on the whole row go to a single listener. The data is replaced
 * with setData or extended with addData, and each call refreshes the whole list.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.entitys.LiveCourseEntity;
import com.sobot.chat.utils.DateUtil;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<LiveCourseEntity> data;
    /**
     * This is fixed for each adapter. A value other than 1, 2 or 3 sets neither the count nor the
     * button text, so a reused row keeps what it showed before.
     */
    private final int type;

    public TeacherListAdapter(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_teacher_list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LiveCourseEntity liveCourseEntity = data.get(position);
        holder.setText(R.id.title, liveCourseEntity.getLivename());
        // The end time is formatted first and spliced into the start pattern, giving e.g. "03月05日
        // 14:00-15:30". The input pattern uses HH, the 24-hour field, when parsing.
        holder.setText(R.id.time, DateUtil.str2StrByFormat(liveCourseEntity.getTime_start(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm-" + DateUtil.str2StrByFormat(liveCourseEntity.getTime_end(), "yyyy-MM-dd HH:mm:ss", "HH:mm")));
        holder.setText(R.id.teacher_name, liveCourseEntity.getTeacher_name());
        if (this.type == 1) {
            holder.setText(R.id.count, liveCourseEntity.getAppointment() + "人已预约");

            // An is_appointment of 1 marks a course as already booked and disables the button. Any
            // other value enables it again, which matters because rows are recycled.
            if (liveCourseEntity.getIs_appointment() == 1) {
                holder.setText(R.id.button, "已预约");
                holder.getView(R.id.button).setEnabled(false);
            } else {
                holder.setText(R.id.button, "预   约");

                holder.getView(R.id.button).setEnabled(true);
            }


        } else if (this.type == 2) {
            holder.setText(R.id.count, liveCourseEntity.getAppointment() + "人正在观看");

            holder.setText(R.id.button, "进入直播");
        } else if (this.type == 3) {

            holder.setText(R.id.count, liveCourseEntity.getAppointment()+"人已学习");
            holder.setText(R.id.button, "查看回放");
        }
        // Both click handlers call onItemClickListener when tapped, so setOnItemClickListener must
        // be called before the user can tap a row.
        holder.setOnClickListener(R.id.button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemButtonClick(liveCourseEntity);
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.itemClick(liveCourseEntity);

            }
        });
        // The corner radius is 4 times the app density, cast down to an int, so a density of 3
        // gives 12 pixels.
        ImageLoader.loadImageViewFillet(holder,liveCourseEntity.getCourse_img(),(ImageView) holder.getView(R.id.imageView),(int) (ScreenAdapter.getMatchInfo().getAppDensity()*4));
    }

    @Override
    public int getItemCount() {
        // This returns 0 until setData has supplied a list.
        return data == null ? 0 : data.size();
    }

    public void setData(List<LiveCourseEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * This appends to the list given to setData, so setData must run first. The list the caller
     * passed there is the one that grows.
     */
    public void addData(List<LiveCourseEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemButtonClick(LiveCourseEntity liveCourseEntity);

        void itemClick(LiveCourseEntity liveCourseEntity);
    }
}
