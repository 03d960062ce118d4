/*
 * Lists third-level SubBean class names with no selection state or colouring. A tap anywhere on a
 * row hands that row's bean to the registered listener. update swaps the list reference and
 * refreshes every row; loadMore appends to the current list in place and refreshes.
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
 * 第三级Adapter
 */
public class ScreeningThreeClassAdapter extends RecyclerView.Adapter<ScreeningThreeClassAdapter.ViewHolder> {

    private List<ScreeningDataBean.SubBeanX.SubBean> subBeans;
    private Context mContext;
    private ClickItemListener mListener;

    public interface ClickItemListener {
        void clickNew(ScreeningDataBean.SubBeanX.SubBean thirdClassLevel);
    }

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }


    public ScreeningThreeClassAdapter(List<ScreeningDataBean.SubBeanX.SubBean> subBeans, Context context) {
        this.subBeans = subBeans;
        mContext = context;
    }


    /**
     * The list passed in is kept as is, so later changes to it show up on the next refresh.
     */
    public void update(List<ScreeningDataBean.SubBeanX.SubBean> ThirdLevelBeans) {
        subBeans = ThirdLevelBeans;
        notifyDataSetChanged();
    }

    /**
     * Null is ignored; otherwise the current list must be non-null and modifiable, since addAll
     * writes into it.
     */
    public void loadMore(List<ScreeningDataBean.SubBeanX.SubBean> ThirdLevelBeans) {
        if (ThirdLevelBeans != null) {
            subBeans.addAll(ThirdLevelBeans);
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
        ScreeningDataBean.SubBeanX.SubBean bean = subBeans.get(position);
        holder.LecturerName.setText(bean.className);
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        return subBeans == null ? 0 : subBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView LecturerName;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            LecturerName = itemView.findViewById(R.id.MedicineClassifiName);
            // The listener sits on the whole row, not just the label, so taps on row padding also
            // count.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time; if it is NO_POSITION or no listener is
                    // set, the tap is dropped.
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(subBeans.get(pos));
                    }
                }
            });

        }

        public void setPos(int pos) {
            position = pos;
        }
    }
}
