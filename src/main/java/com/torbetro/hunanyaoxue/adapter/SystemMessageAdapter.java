/*
 * Shows system messages in a RecyclerView, one inflated row per item. Each holder finds its views
 * once, then bind fills the time, title and content and loads the message image with Glide. A
 * detail listener set on the adapter receives the item when its row area is tapped, and the holder
 * reads that listener from the outer adapter at bind time.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.SystemMessageBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemMessageBean.SystemMessageDetailBean> {
    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.layout_systemmessage_item, parent, false);
        return new SysMessageHolder(view);
    }



    public class SysMessageHolder extends BaseRecyclerAdapter.BaseRecyclerHolder<SystemMessageBean.SystemMessageDetailBean> {
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        TextView tv_detail;
        ImageView iv_message;
         LinearLayout MessageLay;
        public SysMessageHolder(View view) {
            // The base holder is given the item click listener it inherits from
            // BaseRecyclerAdapter, separate from the detail listener below.
            super(view,onItemClickListener);
            MessageLay = view.findViewById(R.id.MessageLay);
            tv_time = view.findViewById(R.id.tv_system_time);
            tv_title = view.findViewById(R.id.tv_system_title);
            tv_content = view.findViewById(R.id.tv_system_content);
            tv_detail = view.findViewById(R.id.tv_system_detail);
            iv_message = view.findViewById(R.id.iv_system_img);
        }

        @Override
        public void bind(Context context, int position, final SystemMessageBean.SystemMessageDetailBean item) {
            tv_time.setText(item.getCtime());
            tv_title.setText(item.getTitle());
            tv_content.setText(item.getContent());


            // The banner icon shows while the image loads and stays if the load fails, so every
            // row has an image.
            Glide.with(context)
                    .load(item.getImgurl())
                    .placeholder(R.mipmap.icon_defualt_banner)
                    .error(R.mipmap.icon_defualt_banner)
                    .into(iv_message);
            // The tap handler is attached only if a detail listener was registered before this row
            // was bound, so call setDetaiListener before the data is shown.
            if (mListener != null)
            MessageLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mListener.DetailClick(item);
                }
            });
        }
        }


    /**
     * Detail listener, null until setDetaiListener is called, and read by each holder during bind.
     */
    DetailOnClickListener mListener;

    public void setDetaiListener(DetailOnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 详情点击监听
     */
    public interface DetailOnClickListener {
        void DetailClick(SystemMessageBean.SystemMessageDetailBean data);
    }


}
