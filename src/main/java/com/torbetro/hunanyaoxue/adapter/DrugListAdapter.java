/*
 * Shows drugs found through the drug-search interface as rows with name, manufacturer and image,
 * and passes a tapped row's DrugListItemBean to a ClickNewListener. update and setData both
 * replace the list, while loadMore and addData append to it; each of these redraws all rows.
 * setListener and setmListener set the same listener field.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torbetro.common.utils.view.ViewHolder;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;

import java.util.List;

/**
 * 描述：接口查药的药品列表
 */
public class DrugListAdapter extends RecyclerView.Adapter<ViewHolder> {


    private List<DrugListItemBean> mDrugBeans;//药品数据
    private int medicineType = 1;//药品类别
    private ClickNewListener mListener;
    private Context mContext;

    public void setListener(ClickNewListener mListener) {
        this.mListener = mListener;
    }

    public void setMedicineType(int medicineType) {
        this.medicineType = medicineType;
    }

    public void update(List<DrugListItemBean> medicineBeans) {
        this.mDrugBeans = medicineBeans;
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, a null batch is skipped here; both append in place, so update or setData
     * must have supplied a list first.
     */
    public void loadMore(List<DrugListItemBean> medicineBeans) {
        if (medicineBeans != null) {
            mDrugBeans.addAll(medicineBeans);
            notifyDataSetChanged();
        }
    }

    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent,R.layout.layout_druglist_item);
    }

    //绑定视图
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DrugListItemBean bean = mDrugBeans.get(position);

        holder.setText(R.id.DrugName,bean.name);
        holder.setText(R.id.DrugManufacturer,bean.manufacturer);
        holder.loadImage(holder,bean.imgUrl,R.id.DrugIcon);

        // The listener is called without a check, so one must be set before any row is tapped; the
        // handler is reset on every bind, so a recycled row reports its new item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.clickNew(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been given.
        return mDrugBeans == null ? 0 : mDrugBeans.size();
    }

    public void addData(List<DrugListItemBean> drugListItemBeans) {
        mDrugBeans.addAll(drugListItemBeans);
        notifyDataSetChanged();
    }

    public void setData(List<DrugListItemBean> drugListItemBeans) {
        mDrugBeans = drugListItemBeans;
        notifyDataSetChanged();
    }



    public void setmListener(ClickNewListener listener) {
        mListener = listener;
    }

    public interface ClickNewListener {
        void clickNew(DrugListItemBean medicineBean);
    }
}
