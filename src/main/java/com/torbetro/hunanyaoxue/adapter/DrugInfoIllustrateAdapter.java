/*
 * Lists the sections of a drug's instructions, each as a name and an HTML-rendered value, and
 * reports a tapped row's IllustrateBean to an optional ClickItemListener. The list comes from the
 * constructor or update, which swap in a new list, while loadMore appends to the current one; each
 * call redraws the whole list. Each ViewHolder attaches its click handler once when it is created
 * and looks up the tapped item only at click time.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.DrugInfoBean;

import java.util.List;

/**
 * 描述：药品说明书
 */
public class DrugInfoIllustrateAdapter extends RecyclerView.Adapter<DrugInfoIllustrateAdapter.ViewHolder> {

    private List<DrugInfoBean.IllustrateBean> mMedicineBeans;//药品数据
    private ClickItemListener mListener;
    private Context mContext;

    public void setListener(ClickItemListener mListener) {
        this.mListener = mListener;
    }


    public DrugInfoIllustrateAdapter(List<DrugInfoBean.IllustrateBean> medicineBeans, Context mContext) {
        this.mMedicineBeans = medicineBeans;
        this.mContext = mContext;
    }

    /**
     * The given list is kept by reference, so later loadMore calls append into the caller's own
     * list.
     */
    public void update(List<DrugInfoBean.IllustrateBean> medicineBeans) {
        this.mMedicineBeans = medicineBeans;
        notifyDataSetChanged();
    }

    /**
     * A null batch is ignored; otherwise a list must already be held, because the new items are
     * added to it in place.
     */
    public void loadMore(List<DrugInfoBean.IllustrateBean> medicineBeans) {
        if (medicineBeans != null) {
            mMedicineBeans.addAll(medicineBeans);
            notifyDataSetChanged();
        }
    }

    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R
                .layout.layout_druginfo_illustrate_item,parent,false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DrugInfoBean.IllustrateBean medicineBean = mMedicineBeans.get(position);
        holder.IllustrateName.setText(medicineBean.name);
        // Html.fromHtml parses the value as HTML, so tags in the text show as formatting rather
        // than as literal characters.
        holder.IllustrateValue.setText(Html.fromHtml(medicineBean.value));
        holder.setPos(position);
    }

    @Override
    public int getItemCount() {
        // Zero rows while the list is null.
        return mMedicineBeans == null ? 0 : mMedicineBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView IllustrateName;//说明项名称
        TextView IllustrateValue;//说明项内容
        private int position;

        public ViewHolder(View v) {
            super(v);
            IllustrateName = (TextView) v.findViewById(R.id.IllustrateName);
            IllustrateValue = (TextView) v.findViewById(R.id.IllustrateValue);
            // The handler is created once per holder and resolves the row when tapped, so a
            // recycled holder reports the item at its current position.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        // getPosition can be NO_POSITION (-1) while a row is being removed or laid
                        // out, so such clicks are ignored.
                        mListener.clickNew(mMedicineBeans.get(pos));
                    }
                }
            });
        }

        public void setPos(int pos){
            this.position=pos;
        }
    }


    public interface ClickItemListener {
        void clickNew(DrugInfoBean.IllustrateBean medicineBean);
    }
}
