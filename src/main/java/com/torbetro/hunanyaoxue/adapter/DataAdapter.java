/*
 * Fills a calendar-style grid where each item is a day string. A map from day string to a flag
 * decides each cell's look: a flag of 1 shows a dot and dark text, while any other flag or a
 * missing day shows gray text and no dot.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class DataAdapter extends SuperAdapter<String> {
    /**
     * Starts null and is set by setData, so setData must run before any row binds.
     */
    private Map<String, Integer> mMap;
    /** Whether the shown month is the current one, the only month with a "today". */
    private boolean mIsThisMonth;
    private final Context context;

    public DataAdapter(Context context, List<String> items) {
        super(context,items,R.layout.layout_data_item);
        this.context = context;
    }
    /**
     * A null map is swapped for an empty one so onBind can look days up without a null check. With
     * a null or empty day list the old items are kept and only redrawn under the new map;
     * otherwise all items are replaced.
     */
    public void setData(List<String> datas, Map<String, Integer> hasMap) {
        this.mMap = hasMap;
        if (mMap == null) {
            mMap = new HashMap<>();
        }
        if (datas == null || datas.size() < 1) {
            notifyDataSetChanged();
        } else {
            replaceAll(datas);
        }

    }
    /**
     * Only stores the flag and does not redraw, so call it before setData or another refresh for
     * the change to show.
     */
    public void setThisMonth(boolean isThisMonth) {
        mIsThisMonth = isThisMonth;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        TextView tvDay = (TextView) holder.findViewById(R.id.tvDay);
        ImageView imgPoint = (ImageView) holder.findViewById(R.id.imgPoint);
        String nowData = AppUtils.getTodayDateString();
        // In the current month, the day equal to today's date string is shown as "today" instead of its value.
        if (mIsThisMonth && nowData.equals(item)) {
            tvDay.setText("今天");
        } else {
            tvDay.setText(item);
        }
        // A day missing from the map is drawn the same way as one whose flag is anything other
        // than 1.
        if (mMap.containsKey(item)) {
            int num = mMap.get(item);
            if (num == 1) {
                imgPoint.setVisibility(View.VISIBLE);
                tvDay.setTextColor(context.getResources().getColor(R.color.font_c_52));
            } else {
                imgPoint.setVisibility(View.GONE);
                tvDay.setTextColor(0xffcacaca);
            }
        } else {
            imgPoint.setVisibility(View.GONE);
            tvDay.setTextColor(0xffcacaca);
        }
    }
}
