/*
 * Lists the videos of a lecture classroom in a RecyclerView and marks each one as a live session
 * or a replay. update replaces the list, and loadMore appends to it; both redraw all rows.
 * onBindViewHolder sets the title, the time and the action label. Each ViewHolder carries one
 * click listener that reports the item at its current position to ClickNewListener.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.LectureClassRoomBean;
import com.torbetro.hunanyaoxue.utils.TimeUtils;

import java.util.List;

public class LectureClassRoomVideoAdapter extends RecyclerView.Adapter<LectureClassRoomVideoAdapter.ViewHolder> {
    private List<LectureClassRoomBean.WareListBean> mClassBeans;
    private Context mContext;
    private ClickNewListener mListener;

    public LectureClassRoomVideoAdapter(List<LectureClassRoomBean.WareListBean> data, Context context) {
        this.mClassBeans = data;
        this.mContext = context;
    }

    public void setListener(ClickNewListener listener) {
        this.mListener = listener;
    }

    public void update(List<LectureClassRoomBean.WareListBean> data) {
        this.mClassBeans = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so it must be non-null and modifiable, and the caller's list
     * also grows; a null page is ignored.
     */
    public void loadMore(List<LectureClassRoomBean.WareListBean> data) {
        if (data != null) {
            mClassBeans.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_lecture_class_video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LectureClassRoomBean.WareListBean bean = mClassBeans.get(position);
        holder.tvTitle.setText(bean.video_history_name);
        // A non-empty roomId marks a live session: the time range is hidden and the label reads
        // 进入直播. Otherwise TimeUtils formats the start and end times and the label reads 观看回放. Both
        // branches set the time view's visibility because holders are recycled across the two
        // cases.
        if (!TextUtils.isEmpty(bean.roomId)) {
            holder.tvTime.setVisibility(View.GONE);
            holder.tvState.setText("进入直播");
        } else {
            holder.tvTime.setText(TimeUtils.getCourseVideoTime(bean.time_start, bean.time_end));
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvState.setText("观看回放");
        }
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        return mClassBeans == null ? 0 : mClassBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvState;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvState = itemView.findViewById(R.id.tvState);
            // Created once per holder; the item is looked up by position at tap time, and taps
            // with NO_POSITION are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getPosition();
                    if (null != mListener && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mClassBeans.get(pos));
                    }
                }
            });
        }

        public void setPos(int position) {
            this.position = position;
        }
    }

    public interface ClickNewListener {
        void clickNew(LectureClassRoomBean.WareListBean bean);
    }
}
