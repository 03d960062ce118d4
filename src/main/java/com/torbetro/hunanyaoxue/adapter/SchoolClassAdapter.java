/*
 * Binds course-module items into rows inflated from layout_course_info_item, using
 * BaseRecyclerAdapter's holder scheme. Each SchoolClassHolder forwards item clicks to the
 * SchoolIemOnClickLineer set on the adapter. bind fills in the title, image and buyer count, plus
 * a price block laid out according to the free and is_discount flags.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.CourseMoudleBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

public class SchoolClassAdapter extends BaseRecyclerAdapter<CourseMoudleBean.CourseMoudleDetainBean> {


    /**
     * Read at click time, not at holder creation, so it can be set after rows exist but must be
     * set before the first click.
     */
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    public SchoolClassAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_course_info_item, parent, false);
        return new SchoolClassHolder(view);
    }

    public class SchoolClassHolder extends BaseRecyclerHolder<CourseMoudleBean.CourseMoudleDetainBean> {

        ImageView imgVideo;
        TextView tvTitle;
        TextView tvVideoSum;
        TextView tvPrice;//售价
        TextView tv_discount;//原价
        View Viewline;//原价下划线
        public SchoolClassHolder(View itemView) {
            // The click arguments from the base holder are passed through unchanged.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int index, Object... targets) {
                    schoolIemOnClickLineer.schoolItemonClick(view, position, index, targets);
                }
            });
              imgVideo=itemView.findViewById(R.id.imgVideo);
            tvTitle=itemView.findViewById(R.id.tvTitle);
              tvVideoSum=itemView.findViewById(R.id.tvVideoSum);
            tvPrice=itemView.findViewById(R.id.tvPrice);
            tv_discount=itemView.findViewById(R.id.tv_discount);
            Viewline=itemView.findViewById(R.id.discount_line);
        }

        @Override
        public void bind(Context context, int index, CourseMoudleBean.CourseMoudleDetainBean item) {

            tvTitle.setText(item.getName());
            Glide.with(context).load(item.getLink())
                    .placeholder(R.mipmap.icon_defualt_banner)
                    .error(R.mipmap.icon_defualt_banner)
                    .into(imgVideo);
            // Each branch below sets tvPrice again, so the final text is always the one from those
            // branches.
            tvPrice.setText(item.getFree().equals("1")?"¥"+item.getPrice():"限时免费");
            tvVideoSum.setText(""+item.getBuy_num());
            tvTitle.setText(item.getName());
            // A free value of "0" shows the free label, plus the struck-through original price
            // when it is above zero. Any other free value shows the price alone when is_discount
            // is "0", otherwise the discount as the current price over the struck price. Example:
            // free "1", is_discount "1", price 99, discount 49 shows ¥49 with ¥99 struck.
            if(item.getFree().equals("0")){
                    tvPrice.setText("限时免费");
                if(DataConversionUtil.parseDouble(item.getPrice())>0){
                    Viewline.setVisibility(View.VISIBLE);
                    tv_discount.setVisibility(View.VISIBLE);
                    tv_discount.setText("¥"+item.getPrice());
                }else{
                    Viewline.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.GONE);
                }
            }else{
                if(item.getIs_discount().equals("0")){
                    Viewline.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.GONE);
                    tvPrice.setText("¥"+item.getPrice());
                }else{
                    Viewline.setVisibility(View.VISIBLE);
                    tv_discount.setVisibility(View.VISIBLE);
                    tv_discount.setText("¥"+item.getPrice());
                    tvPrice.setText("¥"+item.getDiscount());
                }
            }

        }
    }

    /**
     * Supplies the target for row clicks forwarded by every holder.
     */
    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer){
        this.schoolIemOnClickLineer=schoolIemOnClickLineer;
    }
}
