/*
 * Loads orders as JSON, splits them into unpaid and paid lists and shows them in two ViewPager
 * tabs switched by a RadioGroup. onNetDataString sends the request; its callback parses the reply
 * into a MyOrderBean, or an empty string when data is missing, and posts it to mHandler. The
 * handler turns both lists back into JSON with Gson, puts them in one Bundle given to both
 * fragments, builds the pager on the first load and recreates the fragment views on later loads. A
 * fetch runs from initView, from the reload button, and on resume when
 * HNYXApplication.mRefreshOrder is set.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.AppFragmentAdapter;
import com.torbetro.hunanyaoxue.bean.MyOrderBean;
import com.torbetro.hunanyaoxue.fragment.MyOrderNoPayFragment;
import com.torbetro.hunanyaoxue.fragment.MyOrderPayFragment;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    /**
     * Injected by ButterKnife.bind in initView.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llDefaultEmpty)
    LinearLayout mLlDefaultEmpty;
    @BindView(R.id.imgDefaultEmpty)
    ImageView mImgDefaultEmpty;
    @BindView(R.id.tvDefaultEmpty)
    TextView mTvDefaultEmpty;
    @BindView(R.id.tvBtnEmpty)
    TextView mTvBtnEmpty;

    @BindView(R.id.ll_content)
    LinearLayout mLLContent;

    MyOrderBean myOrderBean = new MyOrderBean();
    private CustomDialogUtil mCustomDialogUtil;

    /**
     * Replaced by the bean's own lists on each load that has data; the fragments receive only the
     * Gson copies in JsonNotPayArray and JsonIsPayArray.
     */
    public List<MyOrderBean.DataBean.NotPaymentBean> notPaymentBeanList = new ArrayList<>();
    public List<MyOrderBean.DataBean.PaymentBean> isPaymentBeanList = new ArrayList<>();

    /**
     * JSON text of the paid list, or null when the reply had no data; passed to the fragments
     * under the key "IsPay", as JsonNotPayArray is under "NotPay".
     */
    String JsonIsPayArray;

    String JsonNotPayArray;

    List<Fragment> fragmentList;
    AppFragmentAdapter myAdapter;
    /**
     * Created once per activity and reused on every reload, so a reload only detaches and
     * re-attaches these same instances.
     */
    MyOrderPayFragment isPayFragment = new MyOrderPayFragment();
    MyOrderNoPayFragment noPayFragment = new MyOrderNoPayFragment();

    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private static final int MSG_GET_MYORDER_S = 0;
    private static final int MSG_GET_MYORDER_E = 1;
    /**
     * Runs on the thread that built the activity; the network callback only posts messages here.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_MYORDER_S:
                    mCustomDialogUtil.dismissDialog();
                    Bundle bundle = new Bundle();
                    // an empty result arrives as "" rather than a bean
                    myOrderBean = msg.obj instanceof MyOrderBean ? (MyOrderBean) msg.obj : null;
                    // Content is shown even when the bean is null; the fragments then get null
                    // JSON strings.
                    setDefault(0);
                    if (myOrderBean != null && myOrderBean.getData() != null) {
                        notPaymentBeanList = myOrderBean.getData().getNotPayment();
                        isPaymentBeanList = myOrderBean.getData().getPayment();
                        JsonNotPayArray = new Gson().toJson(notPaymentBeanList);
                        JsonIsPayArray = new Gson().toJson(isPaymentBeanList);
                    } else {
                        JsonNotPayArray = null;
                        JsonIsPayArray = null;
                    }
                    // One Bundle holds both lists and is set on both fragments; each fragment
                    // reads its own key.
                    bundle.putString("IsPay", JsonIsPayArray);
                    bundle.putString("NotPay", JsonNotPayArray);
                    noPayFragment.setArguments(bundle);
                    isPayFragment.setArguments(bundle);
                    // A reload (e.g. back from paying): the tabs read the new lists when their views
                    // are made again; a new adapter would find them still attached and show nothing.
                    if (noPayFragment.isAdded()) {
                        // The break skips the adapter and listener setup below, so listeners from
                        // the first load are not added again; commitAllowingStateLoss lets the
                        // transaction run even after the activity has saved its state.
                        getSupportFragmentManager().beginTransaction().detach(noPayFragment).detach(isPayFragment)
                                .attach(noPayFragment).attach(isPayFragment).commitAllowingStateLoss();
                        break;
                    }
                    // First load only: the adapter puts the unpaid tab at position 0 and the paid
                    // tab at 1.
                    fragmentList = new ArrayList<>();
                    fragmentList.add(noPayFragment);
                    fragmentList.add(isPayFragment);
                    myAdapter = new AppFragmentAdapter(getSupportFragmentManager());
                    myAdapter.setFragmentList(fragmentList);
                    viewPager.setAdapter(myAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the RadioGroup in step with swipes: page 0 checks left, and
                            // any other page checks right.
                            if (position == 0) radioGroup.check(R.id.left);
                            else radioGroup.check(R.id.right);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The reverse direction: checking a radio button moves the pager, so
                            // together the two listeners keep tab and page matched.
                            switch (checkedId) {
                                case R.id.left:
                                    viewPager.setCurrentItem(0);
                                    break;
                                case R.id.right:
                                    viewPager.setCurrentItem(1);
                                    break;
                            }
                        }
                    });
                    break;
                case MSG_GET_MYORDER_E:
                    mCustomDialogUtil.dismissDialog();
                    // Only the exact network-failure text gives state 2; any other message gives
                    // state 3.
                    if ("网络连接失败，请检查网络".equals((String) msg.obj)) {
                        setDefault(2);
                    } else {
                        setDefault(3);
                    }
                    break;
            }
        }

    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myorder);
        ButterKnife.bind(this);
        // Replaced again when the first successful reply builds the pager.
        fragmentList = new ArrayList<>();
        mCustomDialogUtil = new CustomDialogUtil();
        onNetDataString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so setting it once causes a single reload on the
        // next resume.
        if (HNYXApplication.mRefreshOrder) {
            HNYXApplication.mRefreshOrder = false;
            onNetDataString();
        }
    }

    public void onNetDataString() {
        mCustomDialogUtil.showDialog(MyOrderActivity.this);
        mHttpServiceBaseUtils= new HttpServiceBaseUtils(this);
        mHttpServiceBaseUtils.getDataByServiceReturnJson(null, HttpUrlUtil.URL_GET_MYORDER,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object obj) {
                        Message msgs = mHandler.obtainMessage(MSG_GET_MYORDER_S);
                        Log.e("订单数据",obj.toString());
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(obj.toString());
                        // An empty reply, a missing data key, or data whose text is empty (for
                        // example {"data":""}) is sent as "", which the handler treats as no bean.
                        if (obj.toString().isEmpty() || jsonObject == null || jsonObject.get("data") == null
                                || jsonObject.get("data").toString().length() <= 0) {
                            Log.e("我的订单失败回调接口--", "消息false：" + (jsonObject == null ? null : jsonObject.get("data")));
                            msgs.obj = "";
                        } else {
                            Log.e("我的订单失败回调接口--", "消息true：" + jsonObject.get("data"));
                            try {
                                // If parsing throws, msgs.obj stays unset, so the handler receives
                                // null and takes the same path as an empty reply.
                                msgs.obj = JSON.parseObject(obj.toString(), MyOrderBean.class);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mHandler.sendMessage(msgs);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // Only error is overridden here; the handler compares the string it
                        // receives to choose state 2 or 3.
                        Message msgs = mHandler.obtainMessage(MSG_GET_MYORDER_E);
                        msgs.obj = msg;
                        mHandler.sendMessage(msgs);
                    }
                });
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ButterKnife wires clicks on both views to this method.
     */
    @OnClick({R.id.imgBack, R.id.tvBtnEmpty})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvBtnEmpty:
                // Fetches again through the same path as the first load.
                onNetDataString();
                break;
        }
    }

    /**
     * State 0 shows the tab content. Any other value shows the empty panel: 1 means no orders, 2 a
     * network failure and any other value a load error, and each of these hides the reload button.
     */
    private void setDefault(final int state) {
        if (state == 0) {
            mLLContent.setVisibility(View.VISIBLE);
            mLlDefaultEmpty.setVisibility(View.GONE);
        } else {
            mLLContent.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);
            if (state == 1) {
                mImgDefaultEmpty.setImageResource(R.mipmap.icon_mycourse);
                mTvDefaultEmpty.setText("暂无订单");
                mTvBtnEmpty.setVisibility(View.GONE);
            } else if (state == 2) {
                mImgDefaultEmpty.setImageResource(R.mipmap.icon_no_net);
                mTvDefaultEmpty.setText("网络异常，请检查网络");
                mTvBtnEmpty.setVisibility(View.GONE);
            } else {
                mImgDefaultEmpty.setImageResource(R.mipmap.icon_load_error);
                mTvDefaultEmpty.setText("加载失败");
                mTvBtnEmpty.setVisibility(View.GONE);
            }
        }
    }
}
