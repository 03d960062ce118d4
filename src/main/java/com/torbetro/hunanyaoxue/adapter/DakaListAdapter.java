/*
 * Shows daily clock-in records, one row per day, from a map of day keys to inner maps holding "am"
 * and "pm" CheckInBean entries. The day keys are copied into an array so a list position can be
 * turned into a key; that array has to be rebuilt whenever the map changes, which is why update
 * does it before notifying. Each row shows the date with its weekday, and for morning and
 * afternoon the time, place and a status badge drawn by setSate.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CheckInBean;
import com.torbetro.hunanyaoxue.utils.TimeUtils;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.Map;

public class DakaListAdapter extends RecyclerView.Adapter<DakaListAdapter.ViewHolder> {
    private Map<String, Map<String, CheckInBean>> mDataMap;
    /**
     * Snapshot of the map's keys in the map's own iteration order; row order follows it, so a
     * sorted map gives sorted rows.
     */
    private Object[] mKeys;
    private Context mContext;

    public DakaListAdapter(Map<String, Map<String, CheckInBean>> datas, Context context) {
        this.mDataMap = datas;
        // A null map leaves mKeys null, and getItemCount then reports zero rows.
        if (mDataMap != null) {
            this.mKeys = mDataMap.keySet().toArray();
        }
        this.mContext = context;
    }

    public void update(Map<String, Map<String, CheckInBean>> datas) {
        this.mDataMap = datas;
        // A null map clears the keys, so the list shows no rows.
        if (mDataMap != null) {
            this.mKeys = mDataMap.keySet().toArray();
        } else {
            this.mKeys = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_daka_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every inner map must hold both "am" and "pm" entries, since their fields are read
        // without a check.
        Map<String, CheckInBean> dataItem = mDataMap.get(mKeys[position]);
        CheckInBean am = dataItem.get("am");
        CheckInBean pm = dataItem.get("pm");
        String day = mKeys[position].toString();
        // The key string is both shown and passed to TimeUtils.getWeekByString for the weekday
        // placed after it.
        holder.tv_time.setText(day+ "    "+ TimeUtils.getWeekByString(day));
        holder.tvDakaTime.setText(TimeUtils.getHMByTime(am.time));
        holder.tvDakaATime.setText(TimeUtils.getHMByTime(pm.time));
        holder.tvPosition.setText(am.position);
        holder.tvAPosition.setText(pm.position);
        setSate(am.status, holder.tvDakaState);
        setSate(pm.status, holder.tvADakaState);
    }

    /**
     * Maps a status code to badge text and background: 0 is not clocked in, on yellow, and a tap
     * shows a toast asking the user to contact support; 1 is clocked in on blue; 2 is a make-up
     * clock-in; any other value is unknown on blue. The text is always white.
     */
    private void setSate(int status, TextView textView) {
        String text = "";
        // Yellow is the default, so status 2, which sets only the text, keeps it.
        int background = R.drawable.shape_button_yellow;
        if (status == 0) {
            text = "未打卡";
            background = R.drawable.shape_button_yellow;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showShort(mContext, "请联系客服人员，我们将为您处理");
                }
            });
        } else if (status == 1) {
            text = "已打卡";
            background = R.drawable.shape_button_blue;
        } else if (status == 2) {
            text = "补卡";
        } else {
            text = "未知";
            background = R.drawable.shape_button_blue;
        }
        textView.setText(text);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_white));
        textView.setBackgroundResource(background);
    }

    @Override
    public int getItemCount() {
        // Rows are counted from the key array, not the map, so both must agree; the constructor
        // and update keep them in step.
        return mKeys == null ? 0 : mKeys.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tvDakaTime;
        TextView tvPosition;
        TextView tvDakaState;
        TextView tvDakaATime;
        TextView tvAPosition;
        TextView tvADakaState;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tvDakaTime = (TextView) itemView.findViewById(R.id.tvDakaTime);
            tvPosition = (TextView) itemView.findViewById(R.id.tvPosition);
            tvDakaState = (TextView) itemView.findViewById(R.id.tvDakaState);
            tvDakaATime = (TextView) itemView.findViewById(R.id.tvDakaATime);
            tvAPosition = (TextView) itemView.findViewById(R.id.tvAPosition);
            tvADakaState = (TextView) itemView.findViewById(R.id.tvADakaState);
        }
    }
}
