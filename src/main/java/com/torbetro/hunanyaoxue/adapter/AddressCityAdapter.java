/*
 * Supplies city rows to a spinner-style list from AddressCityBean records, with a placeholder row
 * whose cityid and provinceid are "-1" at index 0. The constructor loads the record set once into
 * mCityBean and starts with only the placeholder. setCityData replaces the rows with the cities of
 * one province and notifies the view. getIdPos and getNamePos map a city id back to a row index or
 * label, and getView shows each row's city name.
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
import com.torbetro.hunanyaoxue.bean.AddressCityBean;
import com.torbetro.hunanyaoxue.bean.AddressCityBean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class AddressCityAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Public for direct reads by callers; index 0 is the placeholder both after construction and
     * after each setCityData call.
     */
    public List<CityBean> mData;
    private AddressCityBean mCityBean;

    public AddressCityAdapter(Context context) {
        mContext = context;
        mCityBean = AddressCityBean.getCityBean(mContext);
        mData = new ArrayList<>();
        CityBean bean = new CityBean();
        bean.provinceid = "-1";
        bean.city = "市";
        bean.cityid = "-1";
        mData.add(0, bean);
    }

    /**
     * Clears the old rows first so cities from a previously chosen province do not remain; the
     * placeholder is re-added at index 0 after the query.
     */
    public void setCityData(String pId) {
        mData.clear();
        mData.addAll(AddressCityBean.getCityByPid(mCityBean.RECORDS.RECORD, pId));
        CityBean bean = new CityBean();
        bean.provinceid = "-1";
        bean.city = "市";
        bean.cityid = "-1";
        mData.add(0, bean);
        notifyDataSetChanged();
    }

    /**
     * Compares cityid row by row; an empty or unknown id returns 0, selecting the placeholder.
     * With rows [placeholder, "101", "102"], getIdPos("102") returns 2.
     */
    public int getIdPos(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return 0;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (cityId.equals(mData.get(i).cityid)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the city label for a matching cityid, "" for an empty or unknown id, and the
     * placeholder's label for "-1".
     */
    public String getNamePos(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return "";
        }
        for (int i = 0; i < mData.size(); i++) {
            if (cityId.equals(mData.get(i).cityid)) {
                return mData.get(i).city;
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
        holder.tvAddress.setText(mData.get(postition).city);
        return view;
    }

    class ViewHolder {
        TextView tvAddress;
    }
}
