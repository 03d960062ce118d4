/*
 * Supplies province rows to a spinner-style list from AddressProvinceBean records, with a
 * placeholder row at index 0 whose id is "-1". The constructor inserts the placeholder into the
 * list returned by getProvinceBean, unless that list is null. getIdPos and getNameByPId map a
 * provinceid to a row index or label, and getView shows each row's province name.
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
import com.torbetro.hunanyaoxue.bean.AddressProvinceBean;

import java.util.List;

public class AddressProvinceAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Public for direct reads; it is the record list obtained from getProvinceBean with the
     * placeholder inserted at index 0.
     */
    public List<AddressProvinceBean.ProvinceBean> mData;

    public AddressProvinceAdapter(Context context) {
        mContext = context;
        mData = AddressProvinceBean.getProvinceBean(mContext).RECORDS.RECORD;
        AddressProvinceBean.ProvinceBean bean = new AddressProvinceBean.ProvinceBean();
        bean.id = "-1";
        bean.province = "省";
        // When no records load, the list stays null and getCount reports 0 rows.
        if (mData != null) {
            mData.add(0, bean);
        }
    }

    /**
     * Searches by provinceid; an empty or unknown id returns 0, the placeholder position.
     */
    public int getIdPos(String pId) {
        if (TextUtils.isEmpty(pId)) {
            return 0;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (pId.equals(mData.get(i).provinceid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the province name for a matching provinceid and "" for an empty or unknown id.
     */
    public String getNameByPId(String pId) {
        if (TextUtils.isEmpty(pId)) {
            return "";
        }
        for (int i = 0; i < mData.size(); i++) {
            if (pId.equals(mData.get(i).provinceid)) {
                return mData.get(i).province;
            }
        }
        return "";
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
        holder.tvAddress.setText(mData.get(postition).province);

        return view;
    }

    class ViewHolder {
        TextView tvAddress;
    }
}
