/*
 * Shows a list of week labels, one string per row, each put into the tvWeek text view of
 * layout_week_item.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class WeekAdapter extends SuperAdapter<String> {

    /**
     * @param context
     * @param items   列表数据
     */
    public WeekAdapter(Context context, List<String> items) {
        super(context, items, R.layout.layout_week_item);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        TextView tvWeek = (TextView) holder.findViewById(R.id.tvWeek);
        tvWeek.setText(item);
    }
}
