/*
 * Shows the names of face-to-face places in a RecyclerView and reports a tapped row through
 * FacePlaceListener. The list comes from the constructor or from update, which replaces it and
 * redraws all rows. onBindViewHolder sets the name. When a listener is present, it also attaches a
 * click handler to the whole row that passes the bound item back.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.FaceplaceChooseBean;

import java.util.List;

public class FacePlaceListAdapter extends RecyclerView.Adapter<FacePlaceListAdapter.ViewHolder> {
    private List<FaceplaceChooseBean.FaceplaceBean> mData;
    private Context mContext;
    private FacePlaceListener mListener;

    public FacePlaceListAdapter(List<FaceplaceChooseBean.FaceplaceBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setListener(FacePlaceListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the given reference; a null list shows as empty because getItemCount returns 0.
     */
    public void update(List<FaceplaceChooseBean.FaceplaceBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_faceplace_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FaceplaceChooseBean.FaceplaceBean data = mData.get(position);
        holder.tvPlace.setText(data.name);
        // The handler is bound per row so it carries this position's item; setListener must come
        // before binding for rows to be clickable.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.placeClick(data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPlace;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPlace = itemView.findViewById(R.id.tvPlaceName);
        }
    }

    public interface FacePlaceListener {
        void placeClick(FaceplaceChooseBean.FaceplaceBean data);
    }
}
