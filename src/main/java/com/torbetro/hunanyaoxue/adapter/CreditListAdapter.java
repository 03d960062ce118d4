/*
 * Lists credit records as numbered rows showing course name, end time and score. Numbering comes
 * from the adapter position, not from the data, so it always runs 1, 2, 3 in list order. The list
 * reference is held as given, and a null list shows no rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CreditBean;
import com.torbetro.hunanyaoxue.utils.TimeUtils;

import java.util.List;

public class CreditListAdapter extends RecyclerView.Adapter<CreditListAdapter.ViewHolder> {
    private List<CreditBean.CreditItem> mDatas;
    private Context mContext;

    public CreditListAdapter(List<CreditBean.CreditItem> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_credit_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreditBean.CreditItem bean = mDatas.get(position);
        // Position 0 is shown as "1. " followed by the course name.
        holder.tvTitle.setText((position+1)+". "+bean.course_name);
        // end_time is turned into display text by TimeUtils.getDateToStringTwo; the leading spaces
        // are part of the shown text.
        holder.tvTime.setText("   时间: "+ TimeUtils.getDateToStringTwo(bean.end_time));
        holder.tvCredit.setText(bean.score);
    }
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvCredit;

        /**
         * Looks the three text views up once per holder so each bind only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvCredit = (TextView) itemView.findViewById(R.id.tvCredit);
        }
    }
}
