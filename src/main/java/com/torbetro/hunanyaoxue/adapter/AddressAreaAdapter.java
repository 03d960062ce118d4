/*
 * Supplies area rows to a spinner-style list from AddressAreaBean records, keeping a placeholder
 * row with areaid "-1" at index 0. The constructor loads the record set once into mAreaBean and
 * starts the list with only the placeholder. setAreaData refills the list with the areas of one
 * city and notifies the view. getIdPos and getNamePos map an area id back to its row index or
 * label, and getView draws each row's area text.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.AddressAreaBean;
import com.torbetro.hunanyaoxue.bean.AddressAreaBean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAreaAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Public so callers can read rows directly; index 0 holds the placeholder after the
     * constructor and after every setAreaData call.
     */
    public List<AreaBean> mData;
    private AddressAreaBean mAreaBean;

    public AddressAreaAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mAreaBean = AddressAreaBean.getAreaBean(context);
        AreaBean bean = new AreaBean();
        bean.areaid = "-1";
        bean.area = "区";
        mData.add(0, bean);
    }

    /**
     * Linear search by areaid; an empty or unmatched id gives 0, the placeholder row. With rows
     * [placeholder, "5", "7"], getIdPos("7") returns 2.
     */
    public int getIdPos(String areaId) {
        if (TextUtils.isEmpty(areaId)) {
            return 0;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (areaId.equals(mData.get(i).areaid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search as getIdPos but returns the label; an empty or unmatched id gives "", while "-1"
     * gives the placeholder's label.
     */
    public String getNamePos(String areaId) {
        if (TextUtils.isEmpty(areaId)) {
            return "";
        }
        for (int i = 0; i < mData.size(); i++) {
            if (areaId.equals(mData.get(i).areaid)) {
                return mData.get(i).area;
            }
        }
        return "";
    }


    /**
     * The placeholder is inserted after the query results, so it lands at index 0 whatever
     * getAreaByCid returns for this city id.
     */
    public void setAreaData(String areaId) {
        mData.clear();
        mData.addAll(AddressAreaBean.getAreaByCid(mAreaBean.RECORDS.RECORD, areaId));
        AreaBean bean = new AreaBean();
        bean.areaid = "-1";
        bean.area = "区";
        mData.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int postition, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_spinner_item, viewGroup, false);
            holder = new ViewHolder();
            holder.tvAddress = view.findViewById(R.id.tvAddress);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvAddress.setText(mData.get(postition).area);
        return view;
    }

    class ViewHolder {
        TextView tvAddress;
    }
}
