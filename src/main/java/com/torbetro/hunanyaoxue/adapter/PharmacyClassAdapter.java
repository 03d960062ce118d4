/*
 * Shows pharmacy course entries as rows with a title and a circle-cropped image, and passes the
 * tapped row's course to a ClickNewListener. update swaps in a new list, and loadMore appends to
 * the current list in place. Any list held when loadMore receives data must therefore be non-null
 * and mutable. Both calls redraw every row through notifyDataSetChanged.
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
import com.torbetro.hunanyaoxue.bean.PharmacyClassBean;

import java.util.List;

/**
 * 药房课程
 */

public class PharmacyClassAdapter extends RecyclerView.Adapter<PharmacyClassAdapter.ViewHolder> {

    private List<PharmacyClassBean> mClassBeans;
    private Context mContext;
    private ClickNewListener mListener;

    public PharmacyClassAdapter(List<PharmacyClassBean> classBeans, Context context) {
        this.mClassBeans = classBeans;
        mContext = context;

    }

    public void setListener(ClickNewListener listener) {
        mListener = listener;
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes the caller makes to it
     * appear after the next notify.
     */
    public void update(List<PharmacyClassBean> classBeans) {
        mClassBeans = classBeans;
        notifyDataSetChanged();
    }

    public void loadMore(List<PharmacyClassBean> classBeans) {
        // A null page is ignored. An empty page still triggers a full redraw.
        if (classBeans != null) {
            mClassBeans.addAll(classBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pharmacy_class_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PharmacyClassBean classBean = mClassBeans.get(position);
        holder.tvTitle.setText(classBean.getTagName());
        ImageLoader.loadImageViewCircleCrop(mContext, classBean.getImgUrl(), holder.imageView);
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mClassBeans == null ? 0 : mClassBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvTitle;
        private int position;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imgVideo);
            tvTitle = view.findViewById(R.id.tvTitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is tapped rather than stored at bind time,
                    // so a row shifted by inserts still reports its current course. NO_POSITION,
                    // which appears while a layout change is pending, is skipped.
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mClassBeans.get(pos));
                    }
                }
            });
        }

        public void setPos(int i) {
            position = i;
        }


    }

    /**
     * Receives the course of the tapped row.
     */
    public interface ClickNewListener {
        void clickNew(PharmacyClassBean classBean);
    }

}
