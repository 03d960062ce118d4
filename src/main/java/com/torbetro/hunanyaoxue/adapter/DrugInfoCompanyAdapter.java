/*
 * Lists per-company prices for a drug. Each row shows the price with a ¥ prefix and the company
 * name, or a reference-price label when the company is empty or "admin". With more than one row,
 * names are tinted and row taps reach the ClickItemListener; a lone row is display-only.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.DrugInfoBean;

import java.util.List;

public class DrugInfoCompanyAdapter extends RecyclerView.Adapter<DrugInfoCompanyAdapter.ViewHolder> {

    private List<DrugInfoBean.CompanyBean> mMedicineBeans;
    private Context mContext;
    private ClickItemListener mListener;

    public void setListener(ClickItemListener listener) {
        mListener = listener;
    }

    public interface ClickItemListener {
        void clickNew(DrugInfoBean.CompanyBean companyBeans);
    }

    public DrugInfoCompanyAdapter(List<DrugInfoBean.CompanyBean> data, Context context) {
        mMedicineBeans = data;
        mContext = context;
    }

    /**
     * Replaces the list reference. loadMore later adds into this same list object, so it must be
     * non-null and accept addAll.
     */
    public void update(List<DrugInfoBean.CompanyBean> data) {
        mMedicineBeans = data;
        notifyDataSetChanged();

    }

    public void loadMore(List<DrugInfoBean.CompanyBean> data) {
        // A null page is ignored and nothing is redrawn.
        if (data != null) {
            mMedicineBeans.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_druginfo_company_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DrugInfoBean.CompanyBean companyBeans = mMedicineBeans.get(position);
        holder.DrugPrice.setText("¥" + companyBeans.price);
        // The label falls back to "参考价格" for an empty name or the literal "admin".
        if (!TextUtils.isEmpty(companyBeans.company) && !"admin".equals(companyBeans.company)) {
            holder.CompanyName.setText(companyBeans.company);
        } else {
            holder.CompanyName.setText("参考价格");
        }
        // The tint is applied only when more than one item is listed, which matches when taps are
        // honoured.
        if (getItemCount() > 1) {
            holder.CompanyName.setTextColor(mContext.getResources().getColor(R.color.color_2CA0E8));
        }
        // The holder keeps the bound position, but the click handler reads the holder's live
        // position instead.
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        return mMedicineBeans == null ? 0 : mMedicineBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private int position;
        TextView DrugPrice;
        TextView CompanyName;

        public void setPos(int intPosition) {
            this.position = intPosition;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            DrugPrice = (TextView) itemView.findViewById(R.id.DrugPrice);
            CompanyName = (TextView) itemView.findViewById(R.id.MedicineClassifiName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is NO_POSITION while the holder is unbound, so that case and
                    // single-item lists are both skipped.
                    int pos = getPosition();
                    if (mListener != null && mMedicineBeans.size() > 1 && pos != RecyclerView.NO_POSITION) {
                        mListener.clickNew(mMedicineBeans.get(pos));
                    }
                }
            });
        }

    }
}
