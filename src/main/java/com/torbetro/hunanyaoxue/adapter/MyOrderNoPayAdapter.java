/*
 * Lists unpaid course orders, showing a cover image, course name, price, lecturer and purchase
 * count for each MyOrderBean.DataBean.NotPaymentBean. SchoolClassHolder looks up the row's views
 * once in its constructor, and bind copies one bean into them. Clicks are forwarded through the
 * base holder's listener to the adapter's SchoolIemOnClickLineer.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.MyOrderBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;

public class MyOrderNoPayAdapter extends BaseRecyclerAdapter<MyOrderBean.DataBean.NotPaymentBean> {
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    public MyOrderNoPayAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row keep the layout parameters from
        // its XML root, while RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.fragment_order_nopay, parent,false);
        return new SchoolClassHolder(view);
    }

    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        this.schoolIemOnClickLineer = schoolIemOnClickLineer;
    }

    public class SchoolClassHolder extends BaseRecyclerAdapter.BaseRecyclerHolder<MyOrderBean.DataBean.NotPaymentBean> {
        ImageView imgVideo;
        TextView tvTitle, tvPrice, tvVideoSum,btn_topay;
        TextView teacher_name, teacher_school;

        /**
         * The forwarding listener looks up schoolIemOnClickLineer at click time, so it uses
         * whatever the setter stored last.
         */
        public SchoolClassHolder(View itemView) {
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, Object... values) {
                    schoolIemOnClickLineer.schoolItemonClick(view, position, type, values);
                }
            });
            imgVideo = (ImageView) itemView.findViewById(R.id.imgVideo);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            btn_topay= (TextView) itemView.findViewById(R.id.btn_topay);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            teacher_name = (TextView) itemView.findViewById(R.id.teacher_name);
            teacher_school = (TextView) itemView.findViewById(R.id.teacher_school);
            tvVideoSum = (TextView) itemView.findViewById(R.id.tvVideoSum);
        }

        @Override
        public void bind(Context context, int position, MyOrderBean.DataBean.NotPaymentBean data) {
            // The radius is 4 dp converted with the app density and truncated, so a density of 3
            // gives 12 pixels.
            float density = ScreenAdapter.getMatchInfo().getAppDensity();
            int round = (int) (4 * density);
            // The bind context is passed to the loader as the first argument.
            ImageLoader.loadImageViewFillet(context, data.getLink(), imgVideo, round);

            tvTitle.setText(data.getName());
            // The yuan sign is placed before whatever text getPrice returns, so "99" shows as
            // "¥99".
            tvPrice.setText("¥" + data.getPrice());
            teacher_name.setText(data.getLecturer());
            teacher_school.setText(data.getLecturerDes());
            tvVideoSum.setText(data.getBuy_num());

            // The school line is filled in above but is always hidden for unpaid orders.
            teacher_school.setVisibility(View.GONE);

        }
    }
}
