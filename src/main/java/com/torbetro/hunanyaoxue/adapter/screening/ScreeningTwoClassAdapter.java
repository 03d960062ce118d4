/*
 * Lists second-level SubBeanX class names and tints the tapped label with the highlight colour. A
 * click resets the previously tapped label, tints the new one, and stores its row index in the
 * public TheCurrentPostion before passing the bean to the listener. Each bind sets the default
 * colour first and then re-tints only the row equal to TheCurrentPostion. The index used on click
 * is the one stored by setPos during the last bind.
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
 * 第二级Adapter
 */
public class ScreeningTwoClassAdapter extends RecyclerView.Adapter<ScreeningTwoClassAdapter.ViewHolder> {
    private List<ScreeningDataBean.SubBeanX> subBeanXES;
    private Context mContext;
    private ClickItemListener mListener;
    public TextView TheCurrentItemView;
    /**
     * -10 never equals a row index, so no row is tinted until the first click.
     */
    public int TheCurrentPostion = -10;
    public interface ClickItemListener {
        void clickNew(ScreeningDataBean.SubBeanX subBeanX);
    }

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }


    public ScreeningTwoClassAdapter(List<ScreeningDataBean.SubBeanX> subBeanXES, Context context) {
        this.subBeanXES = subBeanXES;
        mContext = context;
    }


    public void update(List<ScreeningDataBean.SubBeanX> subBeanXES) {
        this.subBeanXES = subBeanXES;
        notifyDataSetChanged();
    }

    public void loadMore(List<ScreeningDataBean.SubBeanX> subBeanXES) {
        if (subBeanXES != null) {
            this.subBeanXES.addAll(subBeanXES);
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
        ScreeningDataBean.SubBeanX subBeanX = subBeanXES.get(position);
        holder.LecturerName.setText(subBeanX.className);
        // The default colour is applied unconditionally first, so a recycled view that was tinted
        // for another row loses that tint.
        holder.LecturerName.setTextColor(mContext.getResources().getColor(R.color.color_333));
        if (TheCurrentPostion == position){
            holder.LecturerName.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
        }
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        return subBeanXES == null ? 0 : subBeanXES.size();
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
                    if (mListener != null) {
                        if (TheCurrentItemView != null) {
                            TheCurrentItemView.setTextColor(mContext.getResources().getColor(R.color.color_333));
                        }
                        // The listener is attached to LecturerName, so the clicked view is that
                        // TextView and the cast holds.
                        TextView textView = (TextView) view;
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                        TheCurrentItemView = textView;
                        // This index comes from setPos in the last bind: a view bound at row 3
                        // stores 3 here and passes the bean at index 3.
                        TheCurrentPostion = position;
                        mListener.clickNew(subBeanXES.get(position));
                    }
                }
            });
        }

        /**
         * Called on every bind; the click handler reads this value to pick the bean and the tinted
         * row.
         */
        public void setPos(int pos) {
            position = pos;
        }
    }
}
