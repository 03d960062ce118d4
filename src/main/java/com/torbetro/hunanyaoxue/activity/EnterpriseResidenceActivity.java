/*
 * Collects a company's settlement application and posts it to the settlement URL. It gathers a
 * store name, a province-city-area pick, a detailed address, a contact name, a phone number and an
 * optional remark. onCreate binds the views, builds the area picker from the bundled region.json
 * asset and applies InputFilterUtil.editNoEmojiLength to three of the text fields. Tapping the
 * address opens the picker, whose callback records the chosen indices and region ids. Tapping next
 * runs checkSettled, which validates in a fixed order, stops at the first failure with a toast and
 * otherwise sends the request. On success a tip dialog appears and its confirm button closes the
 * activity; on error the server message is toasted.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.areapicker.AddressBean;
import com.torbetro.hunanyaoxue.utils.areapicker.AreaPickerView;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Descrip完成入驻
 */
public class EnterpriseResidenceActivity extends BaseFragmentActivity {
    /**
     * ButterKnife.bind(this) fills these fields through the binding class. They stay null until
     * then, so binding must come before the InputFilterUtil calls in onCreate.
     */
    EditText mEtDrugStoreName;
    TextView mTvAddress;
    EditText mEtDetail;
    EditText mEtLeaderName;
    EditText mEtPhone;
    /**
     * The remark field. Its text is sent as-is, without trimming or an emptiness check.
     */
    EditText tips;

    /**
     * Trimmed copies of the inputs, refreshed on each checkSettled call.
     */
    private String             drugStoreName;
    private String             detail;
    private String             leaderName;
    private String             phone;
    /**
     * 地址选择控件
     */
    private AreaPickerView     areaPickerView;
    /**
     * Region tree parsed from region.json. The picker's positions index into it: the top level
     * holds provinces, their children hold cities, and the grandchildren hold areas.
     */
    private List<AddressBean>  addressBeans;
    /**
     * 前3个是省市区对应的序号
     */
    private int[]              selectedIndices;
    /**
     * 省id
     */
    private String             mProvinceid;
    /**
     * 市id
     */
    private String             mCityid;
    /**
     * 区id
     */
    private String             mAreaid;
    /**
     * Both request callbacks call dismissDialog on this helper.
     */
    private CustomDialogUtil   mCustomDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_residence);
        ButterKnife.bind(this);
        title.setText("申请入驻");
        mCustomDialogUtil = new CustomDialogUtil();
        // The picker is built here, before any tap can reach onClick, because the address case
        // uses areaPickerView directly.
        initAddress();
        InputFilterUtil.editNoEmojiLength(this, mEtDrugStoreName, 0);
        InputFilterUtil.editNoEmojiLength(this, mEtLeaderName, 0);
        InputFilterUtil.editNoEmojiLength(this, mEtDetail, 0);
    }

    /**
     * The binding class wires this to the address view and the next button. Any other id falls
     * through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddress:
                //地址选择控件的显示
                areaPickerView.setSelect(selectedIndices);
                areaPickerView.show();
                break;
            case R.id.btnNext:
                checkSettled();
                break;
        }
    }

    /**
     * 验证数据格式
     */
    private void checkSettled() {
        // All four fields are read up front, so the member copies match the screen even when
        // validation stops early.
        drugStoreName = mEtDrugStoreName.getText().toString().trim();
        detail = mEtDetail.getText().toString().trim();
        leaderName = mEtLeaderName.getText().toString().trim();
        phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(drugStoreName)) {
            ToastUtil.showLong(this, "请输入企业名称");
            return;
        }
        // Only the area id is checked. It is set only by a three-level pick; a two-level pick
        // clears it.
        if (TextUtils.isEmpty(mAreaid)) {
            ToastUtil.showLong(this, "请选择门店所在地");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showLong(this, "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(leaderName)) {
            ToastUtil.showLong(this, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLong(this, "请输入手机号");
            return;
        }
        // The format check comes after the empty check, so a blank phone gets the more specific
        // prompt.
        if (!RegularUtil.isMobileNO(phone)) {
            ToastUtil.showLong(this, "请输入合法的手机号");
            return;
        }
        // Region values are the ids of the picked AddressBeans, not the labels shown in
        // mTvAddress. For example, positions {0,2,1} send addressBeans[0]'s value, its child 2's
        // value, and that child's child 1's value.
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("name", drugStoreName);
        pMap.put("mobile", phone);
        pMap.put("province", mProvinceid);
        pMap.put("city", mCityid);
        pMap.put("area", mAreaid);
        pMap.put("address", detail);
        pMap.put("remark", tips.getText().toString());

        // Both callbacks run their UI work through runOnUiThread, so they work on whichever thread
        // the helper calls them.
        new HttpServiceBaseUtils(this).getDataByServiceReturnData(pMap, HttpUrlUtil.URL_COMPANY_SETTLED, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                EnterpriseResidenceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        // The activity finishes only from the dialog's confirm button, so the user
                        // stays on this screen until they acknowledge the review notice.
                        new DialogFactory.TipDialogBuilder(EnterpriseResidenceActivity.this).message("温馨提示").message2("您提交的信息已上传至系统后台，待人工审核通过后，会通知您预留的手机号码。")
                                .showCloseIcon(true).positiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).build().create(false);
                    }
                });

            }

            @Override
            public void error(String errMsg) {
                // The base error handling runs first, and then the message is shown to the user.
                super.error(errMsg);
                EnterpriseResidenceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        ToastUtil.showLong(EnterpriseResidenceActivity.this, errMsg);
                    }
                });
            }
        });

    }

    /**
     * Overrides the base hook with a no-op. Results for this screen arrive through the
     * HttpServiceBaseUtils callbacks in checkSettled.
     */
    @Override
    public void handleSuccessResponse(String otherInfoType, BaseResponseEntity retEntity) {
    }

    /**
     * 加载地址选择控件数据
     * 拿到地址数据
     * 地址选择控件的初始化
     * 地址选择控件的选中内容显示
     */
    private void initAddress() {
        String address = getCityJson();
        // The TypeToken keeps the generic element type, so Gson builds AddressBean objects rather
        // than maps.
        addressBeans = new Gson().fromJson(address, new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        // The callback gets either three positions or another count. Any length other than three
        // is treated as province plus city. For example, positions {3,1} show two labels joined by
        // a dash and clear mAreaid, so checkSettled rejects the address.
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... positions) {
                selectedIndices = positions;
                if (positions.length == 3) {
                    mTvAddress.setText(addressBeans.get(positions[0]).getLabel() + "-" +
                            addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel() + "-" +
                            addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getLabel());
                    mProvinceid = addressBeans.get(positions[0]).getValue();
                    mCityid = addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue();
                    mAreaid = addressBeans.get(positions[0]).getChildren().get(positions[1]).getChildren().get(positions[2]).getValue();
                } else {
                    // Only province and city are set here; mAreaid is cleared.
                    mTvAddress.setText(addressBeans.get(positions[0]).getLabel() + "-" +
                            addressBeans.get(positions[0]).getChildren().get(positions[1]).getLabel());
                    mProvinceid = addressBeans.get(positions[0]).getValue();
                    mCityid = addressBeans.get(positions[0]).getChildren().get(positions[1]).getValue();
                    mAreaid = null;
                }
            }
        });
    }

    /**
     * 获取地址数据
     *
     * @return String
     */
    private String getCityJson() {
        // Lines are joined without newlines. This suits JSON, where line breaks between tokens are
        // only whitespace.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            AssetManager assetManager = getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open("region.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
