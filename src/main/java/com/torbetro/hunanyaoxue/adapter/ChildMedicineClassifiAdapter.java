/*
 * Shows a list of child medicine classes, one name per row, and opens DrugListActivity for the row
 * that is tapped. The list comes in through the constructor and is then replaced by update or
 * extended by loadMore. The medicine type and sub-class id are fixed per adapter, so they are
 * passed to every row's screen.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.DrugListActivity;
import com.torbetro.hunanyaoxue.bean.ChileInfoBean;

import java.util.List;

public class ChildMedicineClassifiAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<ChileInfoBean> mMedicineBeans;
    private Context mContext;
    /**
     * Sent unchanged as the "subClassId" extra on every row's click, while "classId" varies per
     * row.
     */
    private  String subClassId;
    private final int medicineType;

    public ChildMedicineClassifiAdapter(List<ChileInfoBean> medicineBeans, Context mContext, int medicineType, String subClassId) {
        this.mMedicineBeans = medicineBeans;
        this.mContext = mContext;
        this.medicineType = medicineType;
        this.subClassId = subClassId;
    }

    /**
     * Swaps in the given list as-is, with no copy, and redraws every row. A null list shows as
     * zero rows.
     */
    public void update(List<ChileInfoBean> medicineBeans) {
        this.mMedicineBeans = medicineBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list already held, so that list must be non-null and allow additions, such as
     * an ArrayList. A null page is ignored with no redraw.
     */
    public void loadMore(List<ChileInfoBean> chileInfoBeans) {
        if (chileInfoBeans != null) {
            mMedicineBeans.addAll(chileInfoBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent, R.layout.layout_medicine_classifi_child_item);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ChileInfoBean entity = mMedicineBeans.get(position);
        holder.setText(R.id.className, entity.className);
        // A new listener is attached on each bind, so a recycled row always opens the entity it
        // currently shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.getContext(), DrugListActivity.class);
                intent.putExtra("classId", entity.classId);
                intent.putExtra("subClassId", subClassId);
                intent.putExtra("medicineType", medicineType);
                intent.putExtra("medicineClassName", entity.className);
                holder.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMedicineBeans == null ? 0 : mMedicineBeans.size();
    }
}
