/*
 * Lists pharmacies by company name. Tapping a row opens PharmacistListActivity for that company,
 * passing its id and name in the extras "id" and "name". The list is fixed at construction,
 * because no method replaces it or notifies changes.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PharmacistListActivity;
import com.torbetro.hunanyaoxue.bean.PharmacyAllBean;

import java.util.List;

public class SelectPharmacyAdapter extends RecyclerView.Adapter<SelectPharmacyAdapter.ViewHolder> {

    private Context context;
    /**
     * Must not be null, because getItemCount reads its size without a check.
     */
    private List<PharmacyAllBean.DataEntity> lists;

    public SelectPharmacyAdapter(Context context, List<PharmacyAllBean.DataEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context. The stored context is used only to start
        // the activity.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selcect_pharmacy_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click handler can capture the record for this row.
        final PharmacyAllBean.DataEntity dataEntity = lists.get(position);
        holder.title_tv.setText(dataEntity.getCompany());
        holder.onclick_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored context there is nothing to start the activity from, so the tap
                // does nothing.
                if (context == null) {
                    return;
                }
                Intent intent = new Intent(context, PharmacistListActivity.class);
                intent.putExtra("id", dataEntity.getCompanyId());
                intent.putExtra("name",dataEntity.getCompany());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Only caches the clickable container and the title view, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout onclick_ly;
        TextView title_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            onclick_ly = (RelativeLayout) itemView.findViewById(R.id.onclick_ly);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
