/*
 * Shows companies as rows with an image and a name. Tapping a row opens PharmacistListActivity
 * with the company id, as a string, and the company name in the extras "id" and "name". The list
 * stays empty until setData supplies it, and setData also redraws every row.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PharmacistListActivity;
import com.torbetro.hunanyaoxue.entitys.CompanyEntity;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Null until setData is called. getItemCount treats null as empty.
     */
    private List<CompanyEntity> data;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_select_store);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CompanyEntity entity = data.get(position);
        holder.loadImage(holder, entity.getImgUrl(), R.id.image);
        holder.setText(R.id.title, entity.getCompany());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.getContext(), PharmacistListActivity.class);
                // Appending "" turns the id into a String, whatever type getCompanyId returns, so
                // the extra is always stored as a String.
                intent.putExtra("id", entity.getCompanyId() + "");
                intent.putExtra("name", entity.getCompany());
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<CompanyEntity> pharmacyBeans) {
        // The list is kept by reference, not copied. Passing null shows zero rows.
        data = pharmacyBeans;
        notifyDataSetChanged();
    }
}
