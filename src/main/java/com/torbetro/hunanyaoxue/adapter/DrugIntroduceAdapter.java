/*
 * Shows a drug's introduction entries as rows of a title over its description, using the shared
 * ViewHolder and the layout_druginfo_introdce_item layout. setData replaces the list and redraws
 * every row; a null list shows no rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.DrugInfoBean;

import java.util.List;

public class DrugIntroduceAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<DrugInfoBean.IntroduceBean> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  ViewHolder.createViewHolder(parent, R.layout.layout_druginfo_introdce_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DrugInfoBean.IntroduceBean entity = data.get(position);
        holder.setText(R.id.title,entity.title );
        holder.setText(R.id.content, entity.describe);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<DrugInfoBean.IntroduceBean> data) {
        // The list is held by reference, so changes the caller makes to it appear only after
        // another setData or refresh.
        this.data = data;
        notifyDataSetChanged();
    }
}
