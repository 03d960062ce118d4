/*
 * Shows featured courses in a RecyclerView list, one row per SelectCourseDetailsBean, and passes
 * row clicks to a listener supplied by the hosting screen. onCreateViewHolder inflates each row
 * and wraps it in a SchoolClassHolder. The holder's bind fills the title, cover image, buyer count
 * and price labels from the bean. The listener is kept in an adapter field that each holder reads
 * only when a click arrives, so setSchoolIemOnClickLineer may come after holders exist but must
 * come before the first click.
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
import com.torbetro.hunanyaoxue.bean.SelectCourseBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.RoundTransform;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 *
 * <p>
 * 描述 ：课程-精品课程实现适配器
 * <p>
 */

public class SelectCourseAdapter extends BaseRecyclerAdapter<SelectCourseBean.SelectCourseDetailsBean> {
    //设置监听
    SchoolIemOnClickLineer schoolIemOnClickLineer;

    /**
     * 描述：构造函数
     *
     * @param context
     */
    public SelectCourseAdapter(Context context) {
        super(context);
    }

    /**
     * 描述：创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent so its layout params apply, but it is not attached,
        // because the RecyclerView adds the holder's view itself.
        View view = inflater.inflate(R.layout.layout_course_info_item, parent, false);
        return new SchoolClassHolder(view);
    }

    /**
     * 描述：声明ViewHolder
     */
    public class SchoolClassHolder extends BaseRecyclerHolder<SelectCourseBean.SelectCourseDetailsBean> {
        ImageView imgVideo;                                                 //视频图片
        TextView tvTitle;                                                   //视频名称
        TextView tvVideoSum;                                                //学习人数
        TextView tvPrice;                                                   //视频价格
        TextView tv_discount;                                               //视频原价
        /**
         * Shown and hidden together with tv_discount in bind.
         */
        View Viewline;
        /**
         * 描述：控件初始化
         *
         * @param view
         */
        public SchoolClassHolder(View view){
            // Each holder forwards its item clicks, with position, sub-position and extra
            // arguments, to the adapter's listener field, which is read at click time rather than
            // at construction.
            super(view, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int subPosition, Object... args) {
                    //因为需要的是position所以这里传入position
                    schoolIemOnClickLineer.schoolItemonClick(view, position, subPosition, args);
                }
            });
            // These lookups run once per holder, so bind only sets values on the cached views.
            imgVideo = (ImageView) view.findViewById(R.id.imgVideo);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvVideoSum = (TextView) view.findViewById(R.id.tvVideoSum);
            tvPrice = (TextView)view.findViewById(R.id.tvPrice);
            tv_discount = (TextView)view.findViewById(R.id.tv_discount);
            Viewline = (View)view.findViewById(R.id.discount_line);
        }

        /**
         * 描述：绑定数据
         *
         * @param context
         * @param position
         * @param schoolClassBean
         */
        @Override
        public void bind(Context context, int position, SelectCourseBean.SelectCourseDetailsBean schoolClassBean) {
            tvTitle.setText(schoolClassBean.getName());
            // The cover loads from the bean's link, is cropped to fill and is passed through
            // RoundTransform; the same default banner image shows while loading and on failure,
            // and dontAnimate shows the result without a transition.
            Glide.with(context).load(schoolClassBean.getLink()).centerCrop().transform(new
                    RoundTransform(context, 2)).placeholder
                    (R.mipmap.icon_defualt_banner).error(R.mipmap
                    .icon_defualt_banner).dontAnimate().into(imgVideo);
            //换图片样式

            tvVideoSum.setText(schoolClassBean.getBuy_num()+"");
            tvTitle.setText(schoolClassBean.getName());
            // A free flag of "0" shows the limited-time-free label, and the original price appears
            // beside it only when it parses above zero. For example, free "0" with price "19.9"
            // shows 限时免费 and ¥19.9, while price "0" hides both discount views. Every branch sets
            // the visibility of both discount views, because a recycled holder keeps whatever the
            // previous row left.
            if((Integer.parseInt(schoolClassBean.getFree()))==0){
                tvPrice.setText("限时免费");
                if(DataConversionUtil.parseDouble(schoolClassBean.getPrice())>0){
                    tv_discount.setVisibility(View.VISIBLE);
                    Viewline.setVisibility(View.VISIBLE);
                    tv_discount.setText("¥"+schoolClassBean.getPrice());
                }else{
                    tv_discount.setVisibility(View.GONE);
                    Viewline.setVisibility(View.GONE);
                }

            }else {
                //如果是不折扣（0:不折扣 ；1：折扣）
                if(schoolClassBean.getIs_discount().equals("0")){
                    tvPrice.setText("¥"+schoolClassBean.getPrice());
                    Viewline.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.GONE);
                }else {
                    //折扣
                    Viewline.setVisibility(View.VISIBLE);
                    tv_discount.setVisibility(View.VISIBLE);
                    // Example: free "1", is_discount "1", discount "9.9", price "19.9" gives
                    // tvPrice ¥9.9 with ¥19.9 beside it; with is_discount "0", only ¥19.9 shows
                    // and both discount views are gone.
                    tvPrice.setText("¥"+schoolClassBean.getDiscount());
                    tv_discount.setText("¥"+schoolClassBean.getPrice());

                }
            }
        }
    }

    /**
     * 描述： 设置监听
     *
     * @param schoolIemOnClickLineer
     */
    public void setSchoolIemOnClickLineer(SchoolIemOnClickLineer schoolIemOnClickLineer) {
        // Replaces the listener for clicks from every holder, existing or later, since holders
        // read this field when clicked.
        this.schoolIemOnClickLineer = schoolIemOnClickLineer;
    }
}
