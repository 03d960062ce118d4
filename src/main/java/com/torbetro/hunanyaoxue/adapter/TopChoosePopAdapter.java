/*
 * Shows strings in a popup list, and the type given at construction sets the row style. A type of
 * 0 keeps the row as inflated, while any other value left-aligns the text and adds a 10 dp left
 * margin.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.DensityUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class TopChoosePopAdapter extends SuperAdapter<String> {

    /**
     * Zero means the default style, and only the three-argument constructor changes it.
     */
    private int mType = 0;

    public TopChoosePopAdapter(Context context, List<String> items) {
        super(context, items, R.layout.layout_top_choose_pop_list_item);
    }

    public TopChoosePopAdapter(Context context, List<String> items, int type) {
        super(context, items, R.layout.layout_top_choose_pop_list_item);
        this.mType = type;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        TextView view = (TextView) holder.findViewById(R.id.tvContent);
        view.setText(item);
        if (mType != 0) {
            view.setGravity(Gravity.LEFT);
            // The cast needs the text view's parent in the row layout to be a LinearLayout. The 10
            // dp margin is converted to pixels for the current screen.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.leftMargin = DensityUtil.dp2px(mContext, 10);
            view.setLayoutParams(lp);
        }
    }

}
