/*
 * Lists chosen online courses, showing a running number, the course name tagged as required or
 * elective, and its credit. Each row is built only from its position and the item at that
 * position.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.WebCourseChooseBean;

import java.util.List;

public class NetCourseSignupAdapter extends RecyclerView.Adapter<NetCourseSignupAdapter.ViewHolder> {
    private List<WebCourseChooseBean.WebChooseBean> mData;            //数据
    private Context mContext;           //上下文

    public NetCourseSignupAdapter(List<WebCourseChooseBean.WebChooseBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局及实例化viewholder
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_netcourse_sign_list_item, parent, false));
    }

    /**
     * Row numbers come from the adapter position plus one, not from the data, so the first row
     * reads "1.".
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //编号
        holder.mTvNum.setText((position+1)+".");
        // The tag is chosen by exact string match: only a credit of "1.5" marks a required course,
        // and any other text, including "1.50" or null, is labelled elective.
        WebCourseChooseBean.WebChooseBean weCourseSignuoBean = mData.get(position);
        //课程名称
        String type = "1.5".equals(weCourseSignuoBean.credit)?"[必修课]":"[选修课]";
        String s = type.concat(weCourseSignuoBean.name);
        holder.mTvName.setText(s);


        // The credit is shown as stored, followed by the unit character, so "1.5" becomes "1.5分".
        holder.mTvRecord.setText(weCourseSignuoBean.credit+"分");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvNum, mTvName, mTvRecord;   //控件
        public ViewHolder(View view) {
            super(view);
            //获取到控件
            mTvNum = (TextView) view.findViewById(R.id.tvNum);
            mTvName = (TextView) view.findViewById(R.id.tvName);
            mTvRecord = (TextView) view.findViewById(R.id.tvRecord);
        }

    }
}
