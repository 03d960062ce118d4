/*
 * Shows one text row per list entry. If an entry contains a full-width colon "：", the text before
 * its first colon is set in bold through TextUtil.setTextBold, so "A：B" shows "A" in bold. setData
 * replaces the list and redraws every row, and a null list shows no rows.
 */
package com.torbetro.know_medicine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.know_medicine.util.TextUtil;

import java.util.List;

public class MedicinalContentAdapter extends RecyclerView.Adapter<MedicinalContentAdapter.ViewHolder> {

    private List<String> mData;
    private LayoutInflater mInflater;

    public MedicinalContentAdapter(List<String> data, Context context) {
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<String> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MedicinalContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.layout_medicinal_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MedicinalContentAdapter.ViewHolder holder, int position) {
        String content = mData.get(position);
        // Empty entries and entries without the colon are shown as plain text; a colon at index 0
        // gives an empty bold range.
        if(!TextUtils.isEmpty(content) && content.contains("：")){
            TextUtil.setTextBold(holder.tvContent,content,0,content.indexOf("："));
        }else{
            holder.tvContent.setText(content);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        }
    }
}
