/*
 * Shows points-history rows from a list of PoinitsBean, with the amount, time and type in each row
 * and an optional click callback that receives the position. The list can be set through the
 * constructor, setUpdate or setData. Both setters swap the reference and redraw the whole list
 * with notifyDataSetChanged.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.PoinitsBean;

import java.util.ArrayList;

public class MyPointsAdapter extends RecyclerView.Adapter<MyPointsAdapter.ViewHolder> {
    private ArrayList<PoinitsBean> mData;            //数据
    private Context mContext;           //上下文
    private ItemClickListener mItemClickListener;           //item的点击监听
    public void setUpdate(ArrayList<PoinitsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * When no list is held, a new empty list is returned but not stored, so items added to it
     * never reach the adapter.
     */
    public ArrayList<PoinitsBean> getData() {
        if (mData == null) {
            return new ArrayList<>();
        }
        return mData;
    }

    /**
     * @param data    传的数据
     * @param context 上下文
     */
    public MyPointsAdapter(ArrayList<PoinitsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //绑定布局及实例化viewholder
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_points, parent, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The empty-string prefixes below turn each argument into a String whatever the getter
        // returns, so the CharSequence form of setText is called rather than the resource-id form.
        PoinitsBean data = mData.get(position);
        //赋值
        holder.MyPointsIncome.setText(""+data.getCredit());
        holder.PointsTime.setText(""+data.getCtime());
        holder.PointsTitle.setText(""+data.getType());
       // The click handler is attached during bind, so rows bound before setOnItemClickListener
       // only get it when they are bound again.
       if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }

    //加载数据改变
    public void setData(ArrayList<PoinitsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    //绑定监听
    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    //监听接口
    public interface ItemClickListener {

        void onItemClick(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView MyPointsIncome, PointsTitle, PointsTime;   //控件
        public ViewHolder(View view) {
            super(view);
            //获取到控件
            MyPointsIncome = (TextView) view.findViewById(R.id.MyPointsIncome);
            PointsTitle = (TextView) view.findViewById(R.id.PointsTitle);
            PointsTime = (TextView) view.findViewById(R.id.PointsTime);
        }

    }
}
