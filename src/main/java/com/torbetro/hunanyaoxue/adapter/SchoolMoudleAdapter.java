/*
 * Shows school menu entries in a grid capped at eight cells. The eighth cell always shows the
 * bundled "more" icon and label in place of that entry's own icon and name. Taps go from the base
 * holder's click listener to the MoudleItemClick set on this adapter. The data list and the
 * inflater are inherited from BaseRecyclerAdapter.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.response.AppMenusResponse;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class SchoolMoudleAdapter extends BaseRecyclerAdapter<AppMenusResponse> {

    /**
     * A null argument is ignored, and the previously set callback stays in place.
     */
    public void setMoudleItemClick(MoudleItemClick moudleItemClick) {
        if (moudleItemClick != null){
            this.moudleItemClick = moudleItemClick;
        }

    }

    /**
     * Read without a null check when a cell is tapped, so it must be set before the first tap.
     */
    public MoudleItemClick moudleItemClick;
    public SchoolMoudleAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_school_grildmodule,parent,false);
        return new SchoolMoudleHolder(view);
    }

    // Shows up to 8 entries; the eighth one is the "more" entry
    @Override
    public int getItemCount() {
        // For example, 3 entries give 3 cells, while 12 entries give 8, so entries after index 7
        // are never shown.
        if (data == null || data.size() == 0) {
            return 0;
        } else {
            return Math.min(data.size(), 8);
        }
    }

   class SchoolMoudleHolder extends BaseRecyclerHolder<AppMenusResponse>{
        ImageView moudle_img;
        TextView moudle_tv;
        public SchoolMoudleHolder(View view) {
            super(view, new OnItemClickListener() {
                @Override
                public void onItemClick(View clickedView, int viewType, int layoutPosition, Object... items) {
                    moudleItemClick.onMoudleItemClick(clickedView,viewType,layoutPosition,data.get(viewType));

                }
            });
            moudle_img = (ImageView) itemView.findViewById(R.id.moudle_imag);
            moudle_tv = (TextView) view.findViewById(R.id.moudle_text);
        }

        @Override
        public void bind(Context context, int position, AppMenusResponse item) {
           // Index 7 is the last cell that getItemCount allows, so the item at that index is
           // replaced by the "more" cell.
           if (position ==7){
               moudle_img.setImageResource(R.mipmap.icon_course_more);
               moudle_tv.setText("更多");
           }else {
               Glide.with(context).load(item.getIcon()).into(moudle_img);
               moudle_tv.setText(item.getName());
           }

        }
    }

    /**
     * Receives the same arguments that the base holder's click listener gets.
     */
    public interface MoudleItemClick{
        void onMoudleItemClick(View clickedView, int viewType, int layoutPosition, Object... items);
    }
}
