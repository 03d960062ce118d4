/*
 * Shows a VIP order and pays for it in one of two ways. initData sends CheckoutVipRequest, and its
 * response fills name and both price labels. The two payment rows set payment and swap the check
 * icons. The buy button sends AppPayVipRequest with that value, and the response either starts
 * Alipay's PayTask on a worker thread, whose result returns through mHandler, or hands a PayReq to
 * the WeChat API. For WeChat, onResume reads HNYXApplication.wxCode, and 0 shows a success toast
 * and closes the screen after one second.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.PayResult;
import com.torbetro.hunanyaoxue.request.AppPayVipRequest;
import com.torbetro.hunanyaoxue.request.CheckoutVipRequest;
import com.torbetro.hunanyaoxue.response.AppPayVipResponse;
import com.torbetro.hunanyaoxue.response.CheckoutVipResponse;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class VipPayingActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView image;
    private RelativeLayout shoplayout;
    private RelativeLayout rlType, rlZHifubao, rlWeixin;

    private ImageView imgWeixin, imgAlipay;

    private TextView name, goods_price, price, buybutton;

    private IWXAPI api;
    /**
     * Starts at 1, so the Alipay branch in handleSuccessResponse is used unless the WeChat row is
     * tapped.
     */
    private int payment = 1;// 1支付宝 2微信
    private ImageView imgIconZ, imgIconW;
    private TextView tvTZ, tvTW;
    /**
     * Message codes for mHandler: one carries the Alipay result string, the other closes the
     * screen after a WeChat payment.
     */
    public final int MSG_PAY_ALIPAY_RESULT = 0x0;
    public final int MAG_PAY_WX_S=0x1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_paying);
        initView();
        title.setText("订单详情");
        initData();
    }

    @Override
    public void handleSuccessResponse(String path, BaseResponseEntity response) {
        // The path chooses the response type, so each cast must match the request that produced
        // that path.
        if ("/api/Order/appPayVip".equals(path)) {
            AppPayVipResponse appPayVipResponse = (AppPayVipResponse) response;
            if (payment == 1) {
                payAlipay(appPayVipResponse.getData());
            } else if (payment == 2) {
                wxpay(appPayVipResponse.getWxpay());
            }
        } else if ("/api/Order/checkoutVip".equals(path)) {
            CheckoutVipResponse checkoutVipResponse = (CheckoutVipResponse) response;
            name.setText(checkoutVipResponse.getVip().getName());
            // Both labels get the same text; for example, a price of 99 is shown as "￥99".
            String format = "￥" + checkoutVipResponse.getVip().getPrice();
            goods_price.setText(format);
            price.setText(format);
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread and posts the
     * returned string to mHandler as MSG_PAY_ALIPAY_RESULT.
     */
    private void payAlipay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipPayingActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                Log.e("-------", "----支付毁掉的接口----" + result);
                Message msg = mHandler.obtainMessage(
                        MSG_PAY_ALIPAY_RESULT);
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        PayResult payResult = new PayResult(orderInfo);
        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000代表支付成功
        String memo = payResult.getMemo();
        if (TextUtils.equals(resultStatus, "9000")) {
            // The texts of goods_price and price go to PaySuccessActivity under the keys name and
            // price.
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("name", goods_price.getText());
            intent.putExtra("price", price.getText());
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Runs on the main thread's looper. It receives the Alipay result from the worker thread and
     * the delayed close after a WeChat payment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_ALIPAY_RESULT:
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000代表支付成功
                    String memo = payResult.getMemo();
                    // Only this status closes the screen; any other status leaves it open so the
                    // user can try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                    }
                    break;
                // Posted one second after the toast in onResume, so the toast is seen before the
                // screen closes.
                case MAG_PAY_WX_S:
                    finish();
                    break;
            }
        }
    };

    private void initView() {
        image = (ImageView) findViewById(R.id.image);
        shoplayout = (RelativeLayout) findViewById(R.id.shop_layout);
        rlType = (RelativeLayout) findViewById(R.id.rlType);

        imgIconZ = (ImageView) findViewById(R.id.imgIconZ);
        tvTZ = (TextView) findViewById(R.id.tvTZ);

        imgAlipay = (ImageView) findViewById(R.id.imgAlipay);
        rlZHifubao = (RelativeLayout) findViewById(R.id.rlZHifubao);

        imgIconW = (ImageView) findViewById(R.id.imgIconW);
        tvTW = (TextView) findViewById(R.id.tvTW);

        imgWeixin = ((ImageView) findViewById(R.id.imgWeixin));
        rlWeixin = ((RelativeLayout) findViewById(R.id.rlWeixin));

        buybutton = (TextView) findViewById(R.id.buy_button);

        name = (TextView) findViewById(R.id.name);
        goods_price = (TextView) findViewById(R.id.goods_price);
        price = (TextView) findViewById(R.id.price);

        rlZHifubao.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        buybutton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlWeixin:
                imgAlipay.setImageResource(R.mipmap.icon_right_no);
                imgWeixin.setImageResource(R.mipmap.icon_right);
                payment = 2;
                break;
            case R.id.rlZHifubao:
                imgAlipay.setImageResource(R.mipmap.icon_right);
                imgWeixin.setImageResource(R.mipmap.icon_right_no);
                payment = 1;
                break;
            case R.id.buy_button:
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * Uses whichever payment value is current when the button is pressed; the reply is handled in
     * handleSuccessResponse.
     */
    private void pay() {
        AppPayVipRequest appPayVipRequest = new AppPayVipRequest();
        appPayVipRequest.setPay_type(payment);
        makeRequest(appPayVipRequest);
    }

    /**
     * Loads the order details once, from onCreate.
     */
    private void initData() {
        CheckoutVipRequest request = new CheckoutVipRequest();
        makeRequest(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // wxCode is a static value on HNYXApplication. Here 0 counts as success, and it is reset
        // to -1000 so a later resume does not repeat the toast and the close.
        if (HNYXApplication.wxCode == 0) {
            ToastUtil.showToast(this, "支付成功", R.mipmap.dui, 1000);
            mHandler.sendEmptyMessageDelayed(MAG_PAY_WX_S,1000);
            HNYXApplication.wxCode = -1000;
        }
    }

    /**
     * Copies the server's wxpay fields one-to-one into a PayReq, with the timestamp turned into a
     * string, and creates the API with the response's appid. sendReq returns no payment result
     * here; that is picked up later in onResume.
     */
    private void wxpay(AppPayVipResponse.WxpayBean response) {
        api = WXAPIFactory.createWXAPI(this, response.getAppid());
        PayReq request = new PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getPartnerid();
        request.prepayId = response.getPrepayid();
        request.nonceStr = response.getNoncestr();
        request.timeStamp = response.getTimestampX() + "";
        request.packageValue = response.getPackageX();
        request.sign = response.getSign();
        api.sendReq(request);
    }
}
