/*
 * Lists pharmacies as rows with name, address and image, and opens PharmacyActivity for the tapped
 * row. setData replaces the list and redraws every row; a null list shows no rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PharmacyActivity;
import com.torbetro.hunanyaoxue.response.CompanyResponse;

import java.util.List;

public class DrugstoreListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<CompanyResponse> data; // 列表

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_drug_store);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CompanyResponse entity = data.get(position);
        holder.setText(R.id.name, entity.getCompany());
        // The address is shown behind a 地址: label.
        holder.setText(R.id.address, "地址:" + entity.getAddress());

        ImageLoader.loadImageView(holder, entity.getImgUrl(), (ImageView) holder.getView(R.id.image));

        // The whole row is clickable; the company id is passed in its string form under the
        // CompanyID key, so the receiving screen must read it as a String.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.getContext(), PharmacyActivity.class);
                intent.putExtra("CompanyID", "" + entity.getCompanyId());
                holder.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return data == null ? 0 : data.size();
    }

    public void setData(List<CompanyResponse> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
