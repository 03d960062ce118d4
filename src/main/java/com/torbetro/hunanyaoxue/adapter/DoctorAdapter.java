/*
 * Shows a list of pharmacists as rows with avatar, pharmacy, answer count and speciality, and
 * gives each row two actions: the button opens PharmacistGuidanceActivity for that row's room and
 * status, and the view_zizhi item opens a certificate popup through ChoosePopUtils. The list
 * arrives through setData, which replaces it and redraws every row; until then the adapter shows
 * no rows.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PharmacistGuidanceActivity;
import com.torbetro.hunanyaoxue.entitys.DoctorEntity;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<DoctorEntity> data; // 列表

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.item_doctor);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entity is captured as final so both click handlers below act on the pharmacist bound
        // here; since the handlers are set again on every bind, a recycled row reports its new
        // pharmacist.
        final DoctorEntity entity = data.get(position);
        holder.setText(R.id.name,entity.getYs_name());
        holder.setText(R.id.store_name,entity.getYs_pharmacy());
        holder.setText(R.id.title,entity.getYs_name());
        // For a qaTotal of 5 this reads 解答5次.
        holder.setText(R.id.finish_time, "解答" + entity.getQaTotal() + "次");
        holder.setText(R.id.content, "擅长:" + entity.getYs_good_at());

        ImageLoader.loadImageViewCircleCrop(holder.getContext(),entity.getYs_avatar(),(ImageView) holder.getView(R.id.image));

        holder.setOnClickListener(R.id.button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.getContext(),PharmacistGuidanceActivity.class);
                // Prefixing an empty string turns the room id into a String extra, e.g. 12 becomes
                // "12", so the receiving screen must read it as a string.
                intent.putExtra("id","" +entity.getRoom_id());
                intent.putExtra("state",entity.getStatus());
                holder.getContext().startActivity(intent);
            }
        });


        holder.setOnClickListener(R.id.view_zizhi, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so this list must sit in a view whose context
                // is an Activity.
                ChoosePopUtils.showPopCertCenter((Activity) holder.getContext(),entity.getYs_zizhi_proof(),""+entity.getYs_zizhi_name(),entity.getYs_zizhi_num());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public void setData(List<DoctorEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }


}
