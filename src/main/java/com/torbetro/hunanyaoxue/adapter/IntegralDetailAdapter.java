/*
 * Binds each points record to a single row layout through SuperAdapter, which creates the holders
 * and calls onBind for each item. A record whose score_type is "add" is drawn in green with a plus
 * sign. Every other value, null included, gets the orange style with a minus sign.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.IntergralBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class IntegralDetailAdapter extends SuperAdapter<IntergralBean> {
    public IntegralDetailAdapter(Context context, List<IntergralBean> items) {
        super(context, items, R.layout.layout_integral_detail);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, IntergralBean item) {
        TextView tvState = (TextView) holder.findViewById(R.id.tvState);
        TextView tvNum = (TextView) holder.findViewById(R.id.tvNum);
        TextView tvTime = (TextView) holder.findViewById(R.id.tvTime);
        TextView tvName = (TextView) holder.findViewById(R.id.tvName);
        tvTime.setText(item.create_time);
        tvName.setText(item.object_name);
        tvState.setText(item.type);
        StringBuilder builder = new StringBuilder();
        // The constant comes first, so a null score_type falls through to the deduction style
        // instead of throwing.
        if ("add".equals(item.score_type)) {
            tvState.setBackgroundResource(R.drawable.shape_integral_add_bg);
            tvNum.setTextColor(Color.parseColor("#40B24E"));
            tvState.setTextColor(Color.parseColor("#40B24E"));
            builder.append("+");
        } else {
            tvState.setBackgroundResource(R.drawable.shape_integral_plus_bg);
            tvState.setTextColor(mContext.getResources().getColor(R.color.color_FA7C00));
            tvNum.setTextColor(mContext.getResources().getColor(R.color.color_FA7C00));
            builder.append("-");
        }
        // The sign is put before the number and the unit; for example, number 5 with type add
        // shows +5积分.
        tvNum.setText(builder.append(item.number + "积分").toString());
    }
}
