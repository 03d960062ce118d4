/*
 * Renders prescription rows from ChuFangListBean.ChuFangBean, showing the number, the reviewing
 * pharmacist, a status icon and the review date. SuperAdapter inflates the row layout and calls
 * onBind for each item.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ChuFangListBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class MyPrescriptionListAdapter extends SuperAdapter<ChuFangListBean.ChuFangBean> {

    public MyPrescriptionListAdapter(Context context, List<ChuFangListBean.ChuFangBean> items) {
        super(context, items, R.layout.layout_my_prescription_list_item);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ChuFangListBean.ChuFangBean item) {
        ((TextView)holder.findViewById(R.id.tvNum)).setText("处方编号："+item.psp_id);
        ((TextView)holder.findViewById(R.id.tvDruggist)).setText("审核药师："+item.ys_name);

        ImageView imgState = holder.findViewById(R.id.imgState);
        // Status 1 shows the pending icon, 2 shows the passed icon, and every other value shows
        // the failed icon.
        if(item.psp_status==1){
            imgState.setImageResource(R.mipmap.icon_pre_check);
        }else if(item.psp_status==2){
            imgState.setImageResource(R.mipmap.icon_pre_pass);
        }else {
            imgState.setImageResource(R.mipmap.icon_pre_failed);
        }

        TextView tvTime = holder.findViewById(R.id.tvTime);
        // A null or empty check time shows a "none yet" placeholder after the date label.
        if(TextUtils.isEmpty(item.check_time)){
            tvTime.setText("审方日期：暂无");
        }else {
            tvTime.setText("审方日期："+item.check_time);
        }
    }
}
