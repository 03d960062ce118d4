/*
 * Shows menu tags as check boxes where only one can be checked at a time. Tapping a tag marks it
 * as the only selected entry in the shared MenuData list, redraws all rows, and opens
 * SchoolMoudleNewActivity with that tag's name and id. The list must be supplied through setData;
 * until then the adapter reports zero rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleNewActivity;
import com.torbetro.hunanyaoxue.entitys.MenuData;

import java.util.List;

public class ClassificTagAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<MenuData> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_classific_tag);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setText(R.id.name, data.get(position).getName());
        // The same R.id.name view holds both the text and the checked state, so it is cast to
        // CheckBox here.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.name);
        checkBox.setChecked(data.get(position).isSelect());
        // The click first clears every entry's select flag and then sets only this one, which
        // keeps at most one tag selected. notifyDataSetChanged then unchecks the boxes of the
        // other visible rows.
        holder.setOnClickListener(R.id.name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MenuData menuData:
                     data) {
                    menuData.setSelect(false);
                }
                data.get(position).setSelect(true);
                notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putString("tvTitle",data.get(position).getName());
                bundle.putInt("classId",data.get(position).getId());
                // Passed as 0 on every launch from this adapter.
                bundle.putInt("difference",0);
                Intent intent = new Intent(holder.getContext(), SchoolMoudleNewActivity.class);
                intent.putExtras(bundle);
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data == null)
            return 0;
        return data.size();
    }

    /**
     * Stores the caller's list itself, so selection flags set on click are visible to the caller.
     */
    public void setData(List<MenuData> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
