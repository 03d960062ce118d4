/*
 * Shows hot-selling drugs as rows with a name, a price prefixed by the yuan sign and a
 * circle-cropped image, and passes the tapped row's drug to a ClickNewListener. update swaps in a
 * new list, while loadMore appends to the current one. The list held when loadMore receives data
 * must therefore be non-null and mutable. Both calls redraw every row through
 * notifyDataSetChanged.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.DrugListItemBean;

import java.util.List;

/**
 * 热销药品
 */

public class SellingDrugsListAdapter extends RecyclerView.Adapter<SellingDrugsListAdapter.ViewHolder> {

    private List<DrugListItemBean> mDrugBeans;
    private Context mContext;
    private ClickNewListener mListener;

    public SellingDrugsListAdapter (List<DrugListItemBean> drugBeans,Context context){
        this.mDrugBeans = drugBeans;
        mContext = context;
    }

    public void setListener(ClickNewListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void update(List<DrugListItemBean> drugBeans){
        // The caller's list is kept by reference, not copied.
        mDrugBeans = drugBeans;
        notifyDataSetChanged();
    }

    public void loadMore(List<DrugListItemBean> drugBeans){
        // A null page is ignored. Anything else, even an empty list, is appended and followed by a
        // full redraw.
        if (drugBeans != null){
            mDrugBeans.addAll(drugBeans);
            notifyDataSetChanged();
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_selling_drugslist_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrugListItemBean drugListItemBean = mDrugBeans.get(position);
        holder.DrugName.setText(drugListItemBean.name);
        // The price field is concatenated after the sign without formatting. For example, a price
        // holding 12.5 shows ¥12.5, and a null price shows ¥null.
        holder.DrugPrice.setText("¥" + drugListItemBean.price);
        ImageLoader.loadImageViewCircleCrop(mContext, drugListItemBean.imgUrl, holder.DrugIcon);
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter works before any data arrives.
        return mDrugBeans == null ? 0 : mDrugBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView DrugName,DrugPrice;
        ImageView DrugIcon;
        private int position;

        public ViewHolder(View view) {
            super(view);
            DrugName = view.findViewById(R.id.DrugName);
            DrugPrice = view.findViewById(R.id.DrugPrice);
            DrugIcon = view.findViewById(R.id.DrugIcon);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, so a shifted row still reports
                    // its current drug. NO_POSITION is skipped while a layout change is pending.
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mDrugBeans.get(pos));
                    }
                }
            });
        }
        public void setPos(int i) {
            position = i;
        }
    }
    /**
     * Receives the drug of the tapped row.
     */
    public interface ClickNewListener {
        void clickNew(DrugListItemBean bean);
    }
}
