/*
 * Shows membership-fee payment records from MemberInfoBean.OrderBean, with a fixed fee title,
 * order number, formatted payment time, amount and payment method. Each row is bound on its own
 * from its list position, and a null list shows no rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.MemberInfoBean;
import com.torbetro.hunanyaoxue.utils.TimeUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private List<MemberInfoBean.OrderBean> mData;            //数据
    private Context mContext;           //上下文

    public OrderListAdapter(List<MemberInfoBean.OrderBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局及实例化viewholder
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MemberInfoBean.OrderBean weCourseSignuoBean = mData.get(position);
        // The title is the same fixed text for every row; only the fields after it come from the
        // order.
        holder.tvName.setText("湖南省药师协会（2018）年会费");
        holder.tvOrder.setText("订单号:  "+weCourseSignuoBean.sn);
        // create_time is turned into display text by TimeUtils.getDateToStringTwo before the label
        // is added.
        holder.tvPayTime.setText("支付时间:  "+ TimeUtils.getDateToStringTwo(weCourseSignuoBean.create_time));
        holder.tvPayMoney.setText("支付金额:  "+weCourseSignuoBean.price);
        // Each of the codes "0" to "3" maps to its own fixed method label. Null, empty or any
        // other code leaves the method blank after the label.
        String payType = "";
        String payTypeStr = weCourseSignuoBean.pay_type;
        if(!TextUtils.isEmpty(payTypeStr)){
            if(payTypeStr.equals("0")){
                payType = "线下支付";
            }else if(payTypeStr.equals("1")){
                payType = "支付宝";
            }else if(payTypeStr.equals("2")){
                payType = "微信";
            }else if(payTypeStr.equals("3")){
                payType = "办公室转会员";
            }
        }
        holder.tvPayType.setText("支付方式:  "+payType);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvOrder, tvPayTime,tvPayMoney,tvPayType;   //控件
        public ViewHolder(View view) {
            super(view);
            //获取到控件
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvOrder = (TextView) view.findViewById(R.id.tvOrder);
            tvPayMoney = (TextView) view.findViewById(R.id.tvPayMoney);
            tvPayTime = (TextView) view.findViewById(R.id.tvPayTime);
            tvPayType = (TextView) view.findViewById(R.id.tvPayType);
        }

    }
}
