/*
 * Lists paid course orders, showing an image, name, price, purchase count and up to two course
 * tags from MyOrderBean.DataBean.PaymentBean. On each call, bind sets the visibility of the
 * optional title, price and purchase-count views, showing a view when its text is non-empty and
 * hiding it otherwise, so a recycled row does not keep those values from an earlier order. Images
 * load through Glide, with one default banner used as both placeholder and error image.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.MyOrderBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class MyOrderPayAdapter extends BaseRecyclerAdapter<MyOrderBean.DataBean.PaymentBean> {
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    public MyOrderPayAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_order_pay, parent,false);
        return new SchoolClassHolder(view);
    }

    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        this.schoolIemOnClickLineer = schoolIemOnClickLineer;
    }

    public class SchoolClassHolder extends BaseRecyclerAdapter.BaseRecyclerHolder<MyOrderBean.DataBean.PaymentBean> {
        ImageView imgVideo;
        TextView tvTitle, tvPrice, tvVideoSum;
        TextView teacher_name, teacher_school;
        LinearLayout tag_layout,view_layout;
        TextView tag1,tag2;

        public SchoolClassHolder(View itemView) {
            // Clicks are forwarded to the adapter's SchoolIemOnClickLineer, which is read when the
            // click happens.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, Object... values) {
                    schoolIemOnClickLineer.schoolItemonClick(view, position, type, values);
                }
            });
            imgVideo = (ImageView) itemView.findViewById(R.id.imgVideo);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            teacher_name = (TextView) itemView.findViewById(R.id.teacher_name);
            teacher_school = (TextView) itemView.findViewById(R.id.teacher_school);
            tvVideoSum = (TextView) itemView.findViewById(R.id.tvVideoSum);
            view_layout= (LinearLayout) itemView.findViewById(R.id.view_layout);
            tag1= (TextView) itemView.findViewById(R.id.tag1);
            tag2= (TextView) itemView.findViewById(R.id.tag2);
        }

        @Override
        public void bind(Context context, int position, MyOrderBean.DataBean.PaymentBean data) {
            // Glide ties the request to the bind context. The default banner shows while the image
            // loads and stays if loading fails.
            Glide.with(context).load(data.getLink()).placeholder(R.mipmap.icon_defualt_banner).error(R.mipmap.icon_defualt_banner).into(imgVideo);
            // TextUtils.isEmpty treats null and "" the same, so a missing name collapses the title
            // view instead of showing blank text.
            if (TextUtils.isEmpty(data.getName())){
                tvTitle.setVisibility(View.GONE);
            }else {
                tvTitle.setText(data.getName());
                tvTitle.setVisibility(View.VISIBLE);
            }

            // The price is shown as returned, with no currency sign added, and is hidden when
            // empty.
            if (TextUtils.isEmpty(data.getPrice())){
                tvPrice.setVisibility(View.GONE);
            }else {
                tvPrice.setText(data.getPrice());
                tvPrice.setVisibility(View.VISIBLE);
            }

            teacher_school.setVisibility(View.GONE);

            // The whole purchase-count group is hidden when the count is empty, not just its text.
            if (TextUtils.isEmpty(data.getBuy_num())){
                view_layout.setVisibility(View.GONE);
            }else {
                view_layout.setVisibility(View.VISIBLE);
                tvVideoSum.setText(data.getBuy_num());
            }

            if (!TextUtils.isEmpty(data.getCourse_tags())){
                // The pipe is escaped because String.split takes a regular expression. "A|B"
                // yields two tags and "A" yields one. Trailing empty parts are dropped, so "A|"
                // also counts as one tag.
                String[] split=data.getCourse_tags().split("\\|");
                // With a single part, tag2 is always hidden and tag1 shows only if that part has
                // text.
                if(split.length==1){
                    if (TextUtils.isEmpty(split[0])){
                        tag1.setVisibility(View.GONE);
                    }else {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(split[0]);
                    }
                    tag2.setVisibility(View.GONE);
                }else if (split.length==2){
                    tag1.setVisibility(View.VISIBLE);
                    tag2.setVisibility(View.VISIBLE);
                    tag1.setText(split[0]);
                    tag2.setText(split[1]);
                }
            }else {
                // An empty or null tag string hides both tag views.
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.GONE);
            }
        }
    }
}
