/*
 * Shows pharmacies as rows with company name, address and a circle-cropped image, and passes the
 * tapped row's pharmacy to a ClickNewListener. update swaps in a new list, while loadMore appends
 * to the current one. The list held when loadMore receives data must therefore be non-null and
 * mutable. Both calls redraw every row through notifyDataSetChanged.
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
import com.torbetro.hunanyaoxue.bean.PharmacyBean;

import java.util.List;

/**
 * 药店列表
 */

public class PharmacyPagePharmacyAdapter extends RecyclerView.Adapter<PharmacyPagePharmacyAdapter.ViewHolder> {

    /**
     * Replaced by update and appended to by loadMore. The reference is kept without copying.
     */
    private List<PharmacyBean> mData;
    private Context mContext;
    private ClickNewListener mListener;

    public PharmacyPagePharmacyAdapter(List<PharmacyBean> data, Context context) {
        this.mData = data;
        mContext = context;

    }

    public void setListener(ClickNewListener listener) {
        mListener = listener;
    }

    public void update(List<PharmacyBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * A null page is ignored. Anything else, even an empty list, is appended and followed by a
     * full redraw.
     */
    public void loadMore(List<PharmacyBean> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pharmacy_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PharmacyBean pharmacyBean = mData.get(position);
        holder.tvTitle.setText(pharmacyBean.getCompany());
        // The address is written into the view with id tvTime.
        holder.tvTime.setText(pharmacyBean.getAddress());
        ImageLoader.loadImageViewCircleCrop(mContext, pharmacyBean.getImgUrl(), holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvTitle, tvTime;
        private int position;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgVideo);
            tvTime = view.findViewById(R.id.tvTime);
            tvTitle = view.findViewById(R.id.tvTitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped, so the reported pharmacy
                    // matches the row's current place. NO_POSITION is skipped while a layout
                    // change is pending.
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mData.get(pos));
                    }
                }
            });
        }

        public void setPos(int i) {
            position = i;
        }


    }

    /**
     * Receives the pharmacy of the tapped row.
     */
    public interface ClickNewListener {
        void clickNew(PharmacyBean bean);
    }

}
