/*
 * Shows the checkout for one lesson, named by the lessonId extra, and pays for it through Alipay
 * or WeChat. initView starts onNetData, whose network callback posts to mHandler, and the handler
 * fills in the course name, prices and delivery address. Before submit sends a pay request to
 * URL_PAY_COST, the user must have an address (isHasAddress) and must have picked a payment method
 * (mType). An Alipay result returns from a worker thread through mHandler, and a WeChat result is
 * read from HNYXApplication.wxCode in onResume. Both success paths open PaySuccessActivity with
 * the shown name and price and then finish this page.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.MyAddressBean;
import com.torbetro.hunanyaoxue.bean.PayResult;
import com.torbetro.hunanyaoxue.bean.PayWaitBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 待支付
 */

public class PayingActivity extends BaseActivity {
    /**
     * Loading dialog for the checkout request. onNetData shows it, and mHandler dismisses it on
     * either the success or the error message.
     */
    CustomDialogUtil dialogUtiData;
    TextView mTvTitle;
    ImageView mImgAlipay;
    ImageView mImgWeixin;
    TextView mTvPrice;
    TextView mTvYearPay;
    /**
     * Chosen payment method: -1 until the user picks one, 0 for Alipay, 1 for WeChat. tvSubmitPay
     * refuses to pay while it is still -1.
     */
    private int mType = -1;
    TextView tv_Name;
    TextView tv_Phone;
    TextView tv_address;
    TextView tv_CourseName;
    LinearLayout frameLayout_address;
    RelativeLayout relativeLayout_address;
    //接收地址页面回调
    public static final int REQUEST_CODE_ADDRESS = 0x02;
    /**
     * Has the same value as REQUEST_CODE_ADDRESS, but onActivityResult compares one with
     * requestCode and the other with resultCode, so they do not clash.
     */
    public static final int RESULT_CODE_GET_ADDRESS = 0x02;
    //新增地址页面回调
    public static final int RESULT_CODE_ADD_ADDRESS = 0x03;
    PayWaitBean payWaitBean = new PayWaitBean();
    /**
     * Message codes matched only against Message.what in mHandler. MSG_GET_DATA_S sharing 0x02
     * with the address codes therefore causes no overlap.
     */
    public final int MSG_PAY_ALIPAY_RESULT = 0x00;
    public final int MAG_PAY_WX_S = 0x01;
    public final int MSG_GET_DATA_S = 0x02;
    public final int MSG_GET_DATA_E = 0x03;
    private IWXAPI api;
    public String lessonId;
    Bundle bundle;
    /**
     * Set only from the is_address value in the checkout response. tvSubmitPay blocks payment
     * while it is false.
     */
    public boolean isHasAddress = false;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_paying);
        // The views are looked up in the content just set, so binding must follow setContentView.
        ButterKnife.bind(this);
        mTvTitle.setText("待支付");
        dialogUtiData = new CustomDialogUtil();
        // lessonId and dialogUtiData are set before onNetData because it sends lessonId and shows
        // that dialog. A missing extra leaves lessonId null.
        lessonId = getIntent().getStringExtra("lessonId");
        onNetData();
        // api must exist before wxpay or isWeChatAppInstalled runs, since both dereference it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void getIntentInfo() {

    }


    @Override
    public void onClick(View v) {
        Map<String, Object> data;
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgAlipay:
                // Choosing a method only records mType and swaps the two tick icons. No request is
                // made until submit.
                mType = 0;
                mImgAlipay.setImageResource(R.mipmap.icon_right);
                mImgWeixin.setImageResource(R.mipmap.icon_right_no);
                break;
            case R.id.imgWeixin:
                mType = 1;
                mImgAlipay.setImageResource(R.mipmap.icon_right_no);
                mImgWeixin.setImageResource(R.mipmap.icon_right);
                break;
            case R.id.tvSubmitPay:
                // The address is checked first, then the payment method. Each failure shows a
                // message and returns without sending any request.
                if (!isHasAddress) {
                    Toast.makeText(this, "请添加收获地址！", Toast.LENGTH_LONG).show();
                    return;
                }

                if (mType == -1) {
                    ToastUtil.snakeBarToast(context, "请选择支付方式");
                    return;
                }
                // Raised as soon as a pay request starts, whatever its outcome turns out to be.
                HNYXApplication.mRefreshOrder = true;
                if (mType == 0) {
                    data = new HashMap<>();
                    // pay_type "1" asks URL_PAY_COST for an Alipay order string; "2" below asks it
                    // for WeChat pay parameters.
                    data.put("pay_type", "1");
                    data.put("lessonId", lessonId);
                    payAlipay(data, HttpUrlUtil.URL_PAY_COST);
                } else {
                    data = new HashMap<>();
                    data.put("pay_type", "2");
                    data.put("lessonId", lessonId);
                    wxpay(data, HttpUrlUtil.URL_PAY_COST);
                }
                break;
            //添加新的收获地址
            case R.id.FrameLayout_address:
                // Both address pages are started with the same request code, and onActivityResult
                // tells their replies apart by resultCode.
                skipForResult(AddAddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            //编辑新的收获地址
            case R.id.relativeLayout_address:
                skipForResult(MyAddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // wxCode 0 marks a WeChat success. It is reset to -1000 so a later resume does not repeat
        // the toast or reopen the success page. The one-second delay matches the toast duration.
        if (HNYXApplication.wxCode == 0) {//微信支付成功
            ToastUtil.showToast(this, "支付成功", R.mipmap.dui, 1000);
            mHandler.sendEmptyMessageDelayed(MAG_PAY_WX_S, 1000);
            HNYXApplication.wxCode = -1000;
        }
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新获取地址列表
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_CODE_ADD_ADDRESS) {
            onNetData();
        } else {
            //接收返回的地址数据
            if (resultCode == RESULT_CODE_GET_ADDRESS && requestCode == REQUEST_CODE_ADDRESS && data != null) {
                if (data.getStringExtra("isRefresh") != null) {
                    onNetData();
                } else {
                    if (data.getSerializableExtra("AddressBean") != null) {
                        // A picked address only changes the displayed text. isHasAddress and the
                        // panel visibility stay as the last checkout response set them.
                        MyAddressBean.MyAddressDetainBean addressBean = (MyAddressBean.MyAddressDetainBean) data.getSerializableExtra("AddressBean");
                        tv_Name.setText(addressBean.getName());
                        tv_Phone.setText(addressBean.getTel());
                        // Province, city, area and street are joined with no separator, the same
                        // way as when the address comes from the server.
                        tv_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
                    }
                }

            }
        }
    }

    //支付宝支付
    private void payAlipay(Map<String, Object> data, String url) {
        // Each payment creates its own dialog, dismissed in result or in error.
        final CustomDialogUtil customDialogUtil = new CustomDialogUtil();
        customDialogUtil.showDialog(this);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // The server reply is the order string, passed unchanged to PayTask.pay.
        httpServiceBaseUtils.getDataByServiceReturnData(data, url, new CacheManager.SingleBeanResultObserver<String>() {
            @Override
            public void result(String data) {
                Log.e("-----", "---支付宝----" + data);
                customDialogUtil.dismissDialog();
                try {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayingActivity.this);
                            // pay blocks until the Alipay flow ends and returns the raw result
                            // string. mHandler parses that string on the main thread.
                            String result = alipay.pay(data, true);
                            Log.e("-------", "----支付毁掉的接口----" + result);
                            Message msg = mHandler.obtainMessage(MSG_PAY_ALIPAY_RESULT);
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("------", "-------" + e.getMessage());
                    HNYXApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(PayingActivity.this, "数据异常，支付失败", R.mipmap.cuo, 1000);
                        }
                    });
                }
            }

            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                // The fallback text replaces a null or empty errMsg.
                HNYXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialogUtil.dismissDialog();
                        String showMessage = errMsg;
                        if (TextUtils.isEmpty(errMsg)) {
                            showMessage = "请求数据异常，请稍后再试!";
                        }
                        ToastUtil.showToast(PayingActivity.this, showMessage, R.mipmap.cuo, 1000);
                    }
                });
            }
        });
    }


    private void wxpay(Map<String, Object> data, String url) {
        final CustomDialogUtil customDialogUtil = new CustomDialogUtil();
        customDialogUtil.showDialog(this);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        httpServiceBaseUtils.getDataByServiceReturnData(data, url, new CacheManager.SingleBeanResultObserver<String>() {
            @Override
            public void result(String data) {
                Log.e("-----", "---微信----" + data);
                customDialogUtil.dismissDialog();
                try {
                    // The reply is expected to hold a wxpay member with appid, noncestr, prepayid,
                    // sign, timestamp, partnerid and package. Reading it with optString and
                    // parsing it again accepts either a nested object or a JSON string. If wxpay
                    // is absent, optString gives "", parsing throws, and the catch below shows the
                    // data error.
                    JSONObject jsonObj = new JSONObject(data);
                    String order_sn = jsonObj.optString("order_sn");
                    JSONObject jsonWxpay = new JSONObject(jsonObj.optString("wxpay"));
                    String appid = jsonWxpay.optString("appid");
                    String noncestr = jsonWxpay.optString("noncestr");
                    String prepayid = jsonWxpay.optString("prepayid");
                    String sign = jsonWxpay.optString("sign");
                    String timestamp = jsonWxpay.optString("timestamp");
                    String partnerid = jsonWxpay.optString("partnerid");
                    String packageStr = jsonWxpay.optString("package");
                    // The install check runs after parsing, so a malformed reply is reported as a
                    // data error even when WeChat is missing.
                    if (!isWeChatAppInstalled()) {
                        HNYXApplication.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(PayingActivity.this, "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
                            }
                        });
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.packageValue = packageStr;
                    request.sign = sign;
                    // sendReq only hands the request to WeChat. The outcome is read from
                    // HNYXApplication.wxCode when this activity resumes.
                    api.sendReq(request);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("------", "-------" + e.getMessage());
                    HNYXApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(PayingActivity.this, "数据异常，支付失败", R.mipmap.cuo, 1000);
                        }
                    });
                }
            }

            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                HNYXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialogUtil.dismissDialog();
                        String showMessage = errMsg;
                        if (TextUtils.isEmpty(errMsg)) {
                            showMessage = "请求数据异常，请稍后再试!";
                        }
                        ToastUtil.showToast(PayingActivity.this, showMessage, R.mipmap.cuo, 1000);
                    }
                });
            }
        });
    }

    /**
     * Built on the thread that constructs the activity, so handleMessage runs on the main thread.
     * That lets it update views for messages posted from network callbacks and from the Alipay
     * worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_ALIPAY_RESULT:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();//错误提示信息
                    // Only status "9000" opens the success page. Any other status leaves this page
                    // open and shows no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(PayingActivity.this, PaySuccessActivity.class);
                        // The success page receives the displayed course name and the text of
                        // mTvPrice, which holds the lesson's discount value.
                        intent.putExtra("name", tv_CourseName.getText());
                        intent.putExtra("price", mTvPrice.getText());
                        startActivity(intent);
                        finish();
                    }
                    break;
                case MAG_PAY_WX_S:
                    Intent intent = new Intent(PayingActivity.this, PaySuccessActivity.class);
                    intent.putExtra("name", tv_CourseName.getText());
                    intent.putExtra("price", mTvPrice.getText());
                    startActivity(intent);
                    finish();
                    break;
                case MSG_GET_DATA_S:
                    dialogUtiData.dismissDialog();
                    // An empty body stops here after the dialog is closed, leaving the views
                    // unfilled.
                    if (msg.obj.toString().isEmpty()) {
                        Toast.makeText(PayingActivity.this, "数据为空", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            JSONObject data = jsonObject.getJSONObject("data");
                            // is_address and lesson are read before the branch, so if either is
                            // missing the exception skips every view update. A missing address
                            // object fails later, after isHasAddress and the panel visibility have
                            // already switched to the address-present state.
                            int is_address = data.getInt("is_address");
                            JSONObject lesson = data.getJSONObject("lesson");

                            //is_address为1表示没有收获地址
                            if (is_address == 1) {
                                isHasAddress = false;
                                //如果收获地址不存在，就让添加地址显示
                                frameLayout_address.setVisibility(View.VISIBLE);
                                relativeLayout_address.setVisibility(View.GONE);
                            } else {
                                isHasAddress = true;
                                //如果收获地址存在，就让添加地址不显示
                                frameLayout_address.setVisibility(View.GONE);
                                relativeLayout_address.setVisibility(View.VISIBLE);
                                //得到收获地址对象
                                JSONObject address = data.getJSONObject("address");
                                tv_Phone.setText(address.getString("tel"));
                                tv_address.setText(address.getString("province") + address.getString("city") + address.getString("area") + address.getString("address"));
                                tv_Name.setText(address.getString("name"));
                            }
                            tv_CourseName.setText(lesson.getString("name"));
                            mTvPrice.setText("" + lesson.getString("discount"));
                            mTvYearPay.setText("" + lesson.getString("price"));

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PayingActivity.this, "数据异常", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case MSG_GET_DATA_E:
                    // On a failed request only the dialog closes. The errMsg in msg.obj is not
                    // shown.
                    dialogUtiData.dismissDialog();
                    break;
            }

        }
    };

    public boolean isWeChatAppInstalled() {

        // Both conditions must hold: WeChat is installed, and it reports an API level of at least
        // PAY_SUPPORTED_SDK_INT.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }


    //重新获取数据
    public void onNetData() {
        // Called from initView and again after address changes. Each call shows dialogUtiData,
        // which mHandler closes on success or on error.
        dialogUtiData.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("lessonId", lessonId);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        httpServiceBaseUtils.getDataByServiceReturnJson(map, HttpUrlUtil.URL_GET_CHECKOUT, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                // Both callbacks only post to mHandler, which applies the result on the main
                // thread.
                Log.e("待支付页面 请求的jsons数据结果集:", data.toString() + lessonId);
                Message msg = mHandler.obtainMessage(MSG_GET_DATA_S);
                msg.obj = data;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                Message msg = mHandler.obtainMessage(MSG_GET_DATA_E);
                msg.obj = errMsg;
                mHandler.sendMessage(msg);
            }
        });

    }
}
