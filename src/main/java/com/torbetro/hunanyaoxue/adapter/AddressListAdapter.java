/*
 * Binds saved address entries to RecyclerView rows and rebuilds each row's full address text from
 * the bundled province, city and area tables. The entry's province name picks a province, whose id
 * narrows the city list. The chosen city's id then narrows the area list, and the names found are
 * joined with the street address. Item clicks go to payGetAddressLiener, while the edit text and
 * the default checkbox go to mAddressEditListener and mCheckBoxCheckedLisner. Those two are only
 * wired if they were set before the row is bound.
 */
package com.torbetro.hunanyaoxue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.MyAddressItemOnclickListenner;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.bean.AddressAreaBean;
import com.torbetro.hunanyaoxue.bean.AddressCityBean;
import com.torbetro.hunanyaoxue.bean.AddressProvinceBean;
import com.torbetro.hunanyaoxue.bean.MyAddressBean.MyAddressDetainBean;
import com.torbetro.hunanyaoxue.view.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<MyAddressDetainBean> {
    SchoolIemOnClickLineer payGetAddressLiener;
    MyAddressItemOnclickListenner myAddressItemOnclickListenner;
    private AddressEditListener mAddressEditListener;
    private CheckBoxCheckedListner mCheckBoxCheckedLisner;

    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_myaddress_item, parent, false);
        return new AddressHolder(view);
    }

    public void setMyAddressItemOnClickLineer(MyAddressItemOnclickListenner myAddressItemOnClickLineer) {
        this.myAddressItemOnclickListenner = myAddressItemOnClickLineer;
    }

    public void setAddressEditListener(AddressEditListener mAddressEditListener) {
        this.mAddressEditListener = mAddressEditListener;
    }

    public void setCheckBoxCheckedListner(CheckBoxCheckedListner checkBoxCheckedLisner) {
        this.mCheckBoxCheckedLisner = checkBoxCheckedLisner;
    }

    public void setPayGetAddressLiener(SchoolIemOnClickLineer payGetAddressLiener) {
        this.payGetAddressLiener = payGetAddressLiener;
    }

    public class AddressHolder extends BaseRecyclerHolder<MyAddressDetainBean> {
        TextView tv_name, tv_number, tv_detail_address, tv_edit;
        CheckBox cb_default;

        public AddressHolder(View itemView) {
            // The forwarding listener reads payGetAddressLiener at click time, so it can be set
            // after holders exist; with none set, the click is ignored.
            super(itemView, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int type, Object... extra) {
                    if (payGetAddressLiener != null) {
                        payGetAddressLiener.schoolItemonClick(view, position, type, extra);
                    }
                }
            });
            tv_name = itemView.findViewById(R.id.tv_address_name);
            tv_number = itemView.findViewById(R.id.tv_address_number);
            tv_detail_address = itemView.findViewById(R.id.tv_address_detail);
            cb_default = itemView.findViewById(R.id.cb_address_default);
            tv_edit = itemView.findViewById(R.id.tv_address_edit);
        }

        @Override
        public void bind(Context context, int position, MyAddressDetainBean myAddressDetainBean) {
            tv_name.setText(myAddressDetainBean.getName());
            tv_number.setText(myAddressDetainBean.getPhone());

            // The province index falls back to 0 when no name matches, so an unknown province is
            // shown as the first record.
            List<AddressProvinceBean.ProvinceBean> mPData = AddressProvinceBean.getProvinceBean(context).RECORDS.RECORD;
            int pPos = 0;
            for (int i = 0; i < mPData.size(); i++) {
                if (mPData.get(i).province.equals(myAddressDetainBean.getProvince())) {
                    pPos = i;
                    break;
                }
            }
            // Needs at least one city for the chosen province, since mCData.get(cPos) is read with
            // cPos 0 when nothing matches. The area list below has the same requirement.
            List<AddressCityBean.CityBean> mCData = new ArrayList<>();
            mCData.addAll(AddressCityBean.getCityByPid(AddressCityBean.getCityBean(context).RECORDS.RECORD,
                    mPData.get(pPos).provinceid));
            int cPos = 0;
            for (int i = 0; i < mCData.size(); i++) {
                if (mCData.get(i).city.equals(myAddressDetainBean.getCity())) {
                    cPos = i;
                    break;
                }
            }
            List<AddressAreaBean.AreaBean> mAData = new ArrayList<>();
            mAData.addAll(AddressAreaBean.getAreaByCid(AddressAreaBean.getAreaBean(context).RECORDS.RECORD,
                    mCData.get(cPos).cityid));
            int aPos = 0;
            for (int i = 0; i < mAData.size(); i++) {
                if (mAData.get(i).area.equals(myAddressDetainBean.getArea())) {
                    aPos = i;
                    break;
                }
            }
            // When province and city names are equal, the city is left out so the name is not
            // printed twice. Province P, city P, area A and address D give "PAD"; otherwise the
            // text is province + city + area + address.
            if (mPData.get(pPos).province.equals(mCData.get(cPos).city)) {
                tv_detail_address.setText(mPData.get(pPos).province + mAData.get(aPos).area + myAddressDetainBean.getAddress());
            } else {
                tv_detail_address.setText(mPData.get(pPos).province + mCData.get(cPos).city + mAData.get(aPos).area + myAddressDetainBean.getAddress());
            }
            // Set on every bind because a recycled row would otherwise keep the previous entry's
            // checkbox state.
            if (myAddressDetainBean.getIs_default() == 1) {
                cb_default.setChecked(true);
            } else {
                cb_default.setChecked(false);
            }

            // Attached on each bind so the click refers to the entry now shown in this row. If no
            // listener is set before binding, the view keeps whatever listener it had.
            if (mAddressEditListener != null) {
                tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAddressEditListener.editClick(myAddressDetainBean);
                    }
                });
            }

            if (mCheckBoxCheckedLisner != null) {
                cb_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CheckBox toggles itself before onClick runs, so isChecked is the new
                        // state. The next bind resets it from getIs_default.
                        boolean isChecked = cb_default.isChecked();
                        mCheckBoxCheckedLisner.CheckBoxClick(myAddressDetainBean, isChecked);
                    }
                });
            }
        }
    }

    public interface AddressEditListener {
        void editClick(MyAddressDetainBean resultBean);
    }

    public interface AddressDeleteListener {
        void deleteClick(MyAddressDetainBean resultBean);
    }

    public interface CheckBoxCheckedListner {
        void CheckBoxClick(MyAddressDetainBean resultBean, boolean isChecked);
    }
}
