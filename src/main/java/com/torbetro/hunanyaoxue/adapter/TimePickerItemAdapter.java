/*
 * Shows a plain list of strings, one per row, using the item_address row layout and putting each
 * string in its single text view.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class TimePickerItemAdapter extends SuperAdapter<String> {
    /**
     * @param context
     * @param items   列表数据
     */
    public TimePickerItemAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_address);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        TextView textview = (TextView) holder.findViewById(R.id.textview);
        textview.setText(item);
    }
}
