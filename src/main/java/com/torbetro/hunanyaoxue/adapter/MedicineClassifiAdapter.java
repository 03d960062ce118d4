/*
 * Shows medicine categories. Each row has the category name, a nested RecyclerView of its subset
 * and a "more" link that opens DrugClassificationSecond. medicineType is fixed at construction and
 * goes both into that intent and into every child adapter, together with the category's classId.
 * update replaces the list and loadMore appends to it.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.DrugClassificationSecond;
import com.torbetro.hunanyaoxue.bean.MedicineInfoBean;

import java.util.List;

public class MedicineClassifiAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<MedicineInfoBean> mMedicineBeans;
    private Context mContext;
    /**
     * This type is passed on unchanged to the second-level screen and to each nested adapter.
     */
    private final int medicineType;

    public MedicineClassifiAdapter(List<MedicineInfoBean> mMedicineBeans, Context mContext, int medicineType) {
        this.mMedicineBeans = mMedicineBeans;
        this.mContext = mContext;
        this.medicineType = medicineType;
    }

    public void update(List<MedicineInfoBean> medicineBeans) {
        this.mMedicineBeans = medicineBeans;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Otherwise the items are added to the current list, which must be
     * mutable.
     */
    public void loadMore(List<MedicineInfoBean> list) {
        if (list != null) {
            this.mMedicineBeans.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.layout_medicine_classifi_list_item);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MedicineInfoBean entity = mMedicineBeans.get(position);
        holder.setText(R.id.className, entity.className);
        // The listener captures this bind's entity, so a reused row opens the category it shows
        // now.
        holder.setOnClickListener(R.id.view_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(holder.getContext(), DrugClassificationSecond.class);
                intent.putExtra("classId", entity.classId); //类目id
                // Together the extras carry the category id, this adapter's type and the category
                // name for the opened screen.
                intent.putExtra("medicineType", medicineType);
                intent.putExtra("medicineClassName", entity.className);
                holder.getContext().startActivity(intent);
            }
        });
        RecyclerView subsetRecyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new child adapter is built on every bind from the entry's subset, so the nested list
        // always matches the bound category.
        ChildMedicineClassifiAdapter childMedicineClassifiAdapter = new ChildMedicineClassifiAdapter(entity.subset, holder.getContext(), medicineType, entity.classId);
        subsetRecyclerView.setAdapter(childMedicineClassifiAdapter);
    }

    @Override
    public int getItemCount() {
        return mMedicineBeans == null ? 0 : mMedicineBeans.size();
    }


}
