/*
 * Form for creating or editing one delivery address. initView reads the extra and wires three
 * cascading spinners; when editing, initData fetches the user's whole address list, and the
 * handler picks the entry with the matching id and fills the form through showAddress. Choosing a
 * province reloads the city spinner and choosing a city reloads the area spinner, with mPid and
 * mCid remembering what is loaded so repeated callbacks change nothing. save checks the fields,
 * sends the region names and other values to the add or edit URL, and the handler closes the
 * screen on success.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AddressAreaAdapter;
import com.torbetro.hunanyaoxue.adapter.AddressCityAdapter;
import com.torbetro.hunanyaoxue.adapter.AddressProvinceAdapter;
import com.torbetro.hunanyaoxue.bean.MyAddressBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.http.MessageObserver;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑收货地址. Extra "beanid" (the address id as a String) edits that address. Province, city
 * and area come from the bundled tables and are stored as names. A save returns
 * PayingActivity.RESULT_CODE_ADD_ADDRESS.
 */
public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.spProvince)
    Spinner mSpProvince;
    @BindView(R.id.spCity)
    Spinner mSpCity;
    @BindView(R.id.spArea)
    Spinner mSpArea;
    @BindView(R.id.etDetail)
    EditText mEtDetail;
    @BindView(R.id.cbDefault)
    CheckBox mCbDefault;

    private AddressProvinceAdapter mProvinceAdapter;
    private AddressCityAdapter mCityAdapter;
    private AddressAreaAdapter mAreaAdapter;
    /** Province and city whose children the city and area spinners hold. */
    private String mPid, mCid;
    /**
     * Id of the address being edited; null or empty means a new address, and this choice sets the
     * title, whether the list is fetched, and which URL save uses.
     */
    private String mBeanId;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;

    /**
     * The handler reads obj of MSG_GET_S as the address list and obj of MSG_E as an error text.
     */
    private static final int MSG_GET_S = 0;
    private static final int MSG_SAVE_S = 1;
    private static final int MSG_E = 2;

    /**
     * Created on the main thread, so replies are handled there; every message first closes the
     * loading dialog opened by initData or save.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mCustomDialogUtil.dismissDialog();
            switch (msg.what) {
                case MSG_GET_S:
                    // Ids are compared as text because mBeanId is a String; with no match the form
                    // stays empty under the edit title, and with several matches the last one
                    // filled stays.
                    for (MyAddressBean.MyAddressDetainBean bean : (List<MyAddressBean.MyAddressDetainBean>) msg.obj) {
                        if (mBeanId.equals(bean.getId() + "")) {
                            showAddress(bean);
                        }
                    }
                    break;
                case MSG_SAVE_S:
                    ToastUtil.showToast(AddAddressActivity.this, "保存成功", R.mipmap.dui, 1000L);
                    // Only the result code is set, with no data intent, and the screen closes
                    // right after the toast is started.
                    setResult(PayingActivity.RESULT_CODE_ADD_ADDRESS);
                    finish();
                    break;
                case MSG_E:
                    ToastUtil.showToast(AddAddressActivity.this, (String) msg.obj, R.mipmap.cuo, 2000L);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mBeanId = getIntent().getStringExtra("beanid");
        mTvTitle.setText(TextUtils.isEmpty(mBeanId) ? "新增收货地址" : "编辑收货地址");

        mProvinceAdapter = new AddressProvinceAdapter(this);
        mCityAdapter = new AddressCityAdapter(this);
        mAreaAdapter = new AddressAreaAdapter(this);
        mSpProvince.setAdapter(mProvinceAdapter);
        mSpCity.setAdapter(mCityAdapter);
        mSpArea.setAdapter(mAreaAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A spinner also reports its first selection when laid out, so this fills the city and
        // area lists at start, with city position 0.
        mSpProvince.setOnItemSelectedListener(new OnSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectProvince(mProvinceAdapter.mData.get(position).provinceid, 0);
            }
        });
        mSpCity.setOnItemSelectedListener(new OnSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectCity(mCityAdapter.mData.get(position).cityid, 0);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(mBeanId)) {
            // The edited address is looked up in the user's list by its id.
            mCustomDialogUtil.showDialog(this);
            mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_MYADDRESS,
                    MyAddressBean.MyAddressDetainBean.class, new MessageObserver(mHandler, MSG_GET_S, MSG_E));
        }
    }

    /** Loads the cities of pid (unless loaded) and selects the city at cityPos. */
    private void selectProvince(String pid, int cityPos) {
        // Loading only on a new id matters: the spinner later reports the position that
        // setSelection gave it, and without this check that repeat would reload the cities and put
        // a city chosen in showAddress back to position 0.
        if (!TextUtils.equals(pid, mPid)) {
            mPid = pid;
            mCityAdapter.setCityData(pid);
            mSpCity.setSelection(cityPos);
            // Areas are loaded here directly, not left to the city spinner's callback, so
            // showAddress can search them right after this call.
            selectCity(mCityAdapter.mData.get(cityPos).cityid, 0);
        }
    }

    private void selectCity(String cid, int areaPos) {
        // The same guard keeps the city spinner's delayed report of an already loaded city from
        // resetting the area chosen in showAddress to 0.
        if (!TextUtils.equals(cid, mCid)) {
            mCid = cid;
            mAreaAdapter.setAreaData(cid);
            mSpArea.setSelection(areaPos);
        }
    }

    private void showAddress(MyAddressBean.MyAddressDetainBean bean) {
        mEtName.setText(bean.getName());
        mEtPhone.setText(bean.getTel());
        mEtDetail.setText(bean.getAddress());
        mCbDefault.setChecked(bean.getIs_default() == 1);
        // Position 0 is the fallback: the search starts at 1, as save never accepts position 0,
        // and a province name not found leaves p at 0. Example: saved province at index 5 gives p
        // = 5, its cities load with city 0 and that city's areas, then the loops below select the
        // saved city, say 2, which loads its areas, and then the saved area.
        int p = 0;
        for (int i = 1; i < mProvinceAdapter.mData.size(); i++) {
            if (mProvinceAdapter.mData.get(i).province.equals(bean.getProvince())) p = i;
        }
        mSpProvince.setSelection(p);
        // If the province callback already loaded this province, nothing reloads, and mCityAdapter
        // still holds its cities for the search below.
        selectProvince(mProvinceAdapter.mData.get(p).provinceid, 0);
        for (int i = 1; i < mCityAdapter.mData.size(); i++) {
            if (mCityAdapter.mData.get(i).city.equals(bean.getCity())) {
                mSpCity.setSelection(i);
                selectCity(mCityAdapter.mData.get(i).cityid, 0);
            }
        }
        for (int i = 1; i < mAreaAdapter.mData.size(); i++) {
            if (mAreaAdapter.mData.get(i).area.equals(bean.getArea())) mSpArea.setSelection(i);
        }
    }

    @OnClick({R.id.imgBack, R.id.btnSave})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    private void save() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String detail = mEtDetail.getText().toString().trim();
        // getSelectedItemPosition gives -1 when nothing is selected; the region check rejects that
        // along with position 0.
        int p = mSpProvince.getSelectedItemPosition();
        int c = mSpCity.getSelectedItemPosition();
        int a = mSpArea.getSelectedItemPosition();
        // Checks run in form order and stop at the first failure, each with one short toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(this, "请输入收货人姓名");
            return;
        }
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.showShort(this, "请输入正确的手机号");
            return;
        }
        if (p < 1 || c < 1 || a < 1) {
            ToastUtil.showShort(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showShort(this, "请输入详细地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("tel", phone);
        // The region is sent as names from the tables, not ids; these are the names showAddress
        // matches when editing.
        map.put("province", mProvinceAdapter.mData.get(p).province);
        map.put("city", mCityAdapter.mData.get(c).city);
        map.put("area", mAreaAdapter.mData.get(a).area);
        map.put("address", detail);
        map.put("is_default", mCbDefault.isChecked() ? 1 : 0);
        String url = HttpUrlUtil.URL_ADD_ADDRESS;
        // Editing adds addressId and switches to the edit URL; otherwise the same map creates a
        // new address.
        if (!TextUtils.isEmpty(mBeanId)) {
            map.put("addressId", mBeanId);
            url = HttpUrlUtil.URL_EDIT_ADDRESS;
        }
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, url, new MessageObserver(mHandler, MSG_SAVE_S, MSG_E));
    }

    /**
     * Lets the listeners above override only onItemSelected, ignoring an empty selection.
     */
    private abstract static class OnSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops replies already queued, so they do not toast, finish or fill views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
}
