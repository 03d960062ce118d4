/*
 * Shows the first-level ScreeningDataBean class names as tappable labels, tinting the chosen one
 * with the highlight colour and the rest with the default colour. A click resets the previously
 * tinted label, tints the clicked one, records its adapter position in mSelectedPosition and
 * passes the bean to the listener. Each bind recolours its label from mSelectedPosition, so
 * recycled rows keep the right tint while scrolling. update swaps the list reference, while
 * loadMore appends to the list in place.
 */
package com.torbetro.hunanyaoxue.adapter.screening;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.ScreeningDataBean;

import java.util.List;

/**
 * 第一级Adapter
 */
public class ScreeningFirstClassAdapter extends RecyclerView.Adapter<ScreeningFirstClassAdapter.ViewHolder> {

    private List<ScreeningDataBean> mMedicineBeans;
    private Context mContext;
    private ClickItemListener mListener;
    /**
     * The one label last tinted as selected; clicks reset it, and a bind recolours each label from
     * the selected position.
     */
    private TextView TheCurrentItemView;
    /**
     * -1 means nothing is selected: no adapter position equals it, so every row binds in the
     * default colour until the first click.
     */
    private int mSelectedPosition = -1;

    public interface ClickItemListener {
        void clickNew(ScreeningDataBean medicineBean);
    }

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }


    public ScreeningFirstClassAdapter(List<ScreeningDataBean> medicineBeans, Context context) {
        mMedicineBeans = medicineBeans;
        mContext = context;
    }


    /**
     * The new list is used as given, not copied; mSelectedPosition is kept, so the same index
     * stays tinted in the new data.
     */
    public void update(List<ScreeningDataBean> medicineBeans) {
        mMedicineBeans = medicineBeans;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored; otherwise the items are appended to the current list, which must
     * be non-null and modifiable.
     */
    public void loadMore(List<ScreeningDataBean> medicineBeans) {
        if (medicineBeans != null) {
            mMedicineBeans.addAll(medicineBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.layout_screening_class_list_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScreeningDataBean medicineBean = mMedicineBeans.get(position);
        holder.LecturerName.setText(medicineBean.className);
        // Re-pointing TheCurrentItemView here keeps it on the view now showing the selected row
        // after recycling, so the next click resets the right label.
        if (position == mSelectedPosition) {
            holder.LecturerName.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
            TheCurrentItemView = holder.LecturerName;
        } else {
            holder.LecturerName.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        return mMedicineBeans == null ? 0 : mMedicineBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView LecturerName;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            LecturerName = itemView.findViewById(R.id.MedicineClassifiName);
            LecturerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks arriving while the position is NO_POSITION, or with no listener set,
                    // do nothing at all, not even a recolour.
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        // Only the one remembered label is reset; other rows get the default
                        // colour again when they are rebound.
                        if (TheCurrentItemView != null) {
                            TheCurrentItemView.setTextColor(mContext.getResources().getColor(R.color.color_333));
                        }
                        LecturerName.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                        TheCurrentItemView = LecturerName;
                        mSelectedPosition = pos;
                        mListener.clickNew(mMedicineBeans.get(pos));
                    }
                }
            });
        }

        public void setPos(int pos) {
            position = pos;
        }
    }
}
