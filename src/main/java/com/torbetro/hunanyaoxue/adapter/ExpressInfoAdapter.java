/*
 * Shows a vertical timeline of express tracking entries in a RecyclerView, with one row per
 * ExpressInfoBean from the list given at construction. onCreateViewHolder inflates the row layout,
 * and ViewHolder caches the row's views. onBindViewHolder splits each entry's time string into a
 * day part and an hour-minute part. It then sets the connector lines and the dot so that the first
 * row starts the line and the last row ends it. The list is kept by reference and has no setter,
 * so any change to it needs the caller to notify the adapter.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ExpressInfoBean;

import java.util.List;

public class ExpressInfoAdapter extends RecyclerView.Adapter<ExpressInfoAdapter.ViewHolder> {
    private List<ExpressInfoBean> mData;
    private Context mContext;

    public ExpressInfoAdapter(List<ExpressInfoBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_express_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpressInfoBean data = mData.get(position);
        String time = data.time;
        // Takes fixed offsets from a value laid out like yyyy-MM-dd HH:mm:ss: characters 5 to 10
        // give MM-dd and 11 to 16 give HH:mm. Values that are empty or 17 characters or shorter
        // skip both setText calls, so those two views keep whatever they showed before.
        if (!TextUtils.isEmpty(time) && time.length() > 17) {
            holder.tvDay.setText(time.substring(5, 10));
            holder.tvHM.setText(time.substring(11, 16));
        }
        holder.tvInfo.setText(data.context);
        // All three lines and the normal dot are reset first because holders are recycled; the
        // branches below then only switch off what a first or last row does not need.
        holder.imgLineDown.setVisibility(View.VISIBLE);
        holder.imgLineUp.setVisibility(View.VISIBLE);
        holder.imgLineDown2.setVisibility(View.VISIBLE);
        holder.imgPoint.setImageResource(R.drawable.shape_noraml);
        // The first row hides the upper line and uses the selected dot. The last-row check sits in
        // the else branch, so a one-item list (where position 0 is also the last) keeps its lower
        // lines.
        if (position == 0) {
            holder.imgLineUp.setVisibility(View.GONE);
            holder.imgPoint.setImageResource(R.drawable.shape_selected);
        } else {
            if (position == getItemCount() - 1) {
                holder.imgLineDown.setVisibility(View.GONE);
                holder.imgLineDown2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay;
        TextView tvHM;
        TextView tvInfo;
        ImageView imgPoint;
        ImageView imgLineUp;
        ImageView imgLineDown;
        ImageView imgLineDown2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            tvHM = itemView.findViewById(R.id.tvHM);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            imgPoint = itemView.findViewById(R.id.imgPoint);
            imgLineUp = itemView.findViewById(R.id.imgLineUp);
            imgLineDown = itemView.findViewById(R.id.imgLineDown);
            imgLineDown2 = itemView.findViewById(R.id.imgLineDown2);
        }
    }
}
