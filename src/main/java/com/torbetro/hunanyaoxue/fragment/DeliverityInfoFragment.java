/*
 * Loads the member's delivery address from the server and shows it, or shows an empty-state panel
 * when no address is set. getAdData shows a loading dialog and sends the member-info request. Its
 * observer posts a success or error Message to mHandler, which closes the dialog and updates the
 * views on the handler's looper. The last bean received is kept for getBean, and its user is
 * passed to User.setUser. initViewsAndEvents must run before getAdData or refreshData, because it
 * creates the dialog and the HTTP helper they use.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PersonInfoActivity;
import com.torbetro.hunanyaoxue.bean.MemberInfoBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

public class DeliverityInfoFragment extends BaseFragment implements PersonInfoActivity.RefreshData {


    /**
     * These view fields are filled by DeliverityInfoFragment_ViewBinding during ButterKnife.bind
     * and set back to null on unbind, so they are null after onDestroyView.
     */
    TextView mTvAdName;
    TextView mTvAdPhone;
    TextView mTvAdCode;
    TextView mTvAdDetail;
    LinearLayout mLLContent;
    LinearLayout mLLEmpty;
    ImageView mImgEmpty;
    TextView mTvEmpty;
    private Unbinder mUnbinder;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Values for Message.what that tell mHandler whether msg.obj holds a result object or an error
     * string.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    /**
     * The most recent success payload. It stays null until the first response and can be replaced
     * by null if the server returns no object.
     */
    private MemberInfoBean bean;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Posting
     * here moves the observer's callbacks, whatever thread they arrive on, onto that looper before
     * any view is touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    // The dialog is dismissed before the view check, so it closes even when the
                    // views are already unbound.
                    mCustomDialogUtil.dismissDialog();
                    bean = (MemberInfoBean) msg.obj;
                    if (mLLContent == null) {
                        // The view has been unbound; only the data below is kept.
                    } else if (bean == null || bean.address == null || TextUtils.isEmpty(bean.address.address_name)) {
                        // The empty panel is chosen when the bean is null, when it has no address,
                        // or when address_name is empty. For example, an address with name "" but
                        // a phone number still counts as missing.
                        mLLContent.setVisibility(View.GONE);
                        mLLEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mLLEmpty.setVisibility(View.GONE);
                        mLLContent.setVisibility(View.VISIBLE);
                        mTvAdName.setText(bean.address.address_name);
                        mTvAdPhone.setText(bean.address.address_phone);
                        mTvAdCode.setText(bean.address.code);
                        mTvAdDetail.setText(bean.address.detail_address);
                    }
                    // The global user is updated whether or not the views are still bound.
                    if (bean != null && bean.user != null)
                        User.setUser(bean.user);

                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String errMsg = (String) msg.obj;
                    // A null or empty error string shows no toast, but the dialog is still closed.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(mContext, errMsg, R.mipmap.cuo, 2000L);
                    }
                    break;

            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_deliverity_info;
    }

    @Override
    protected void initViewsAndEvents(View v) {
        // Binding has to come first, because mTvEmpty and mImgEmpty are null until ButterKnife
        // fills them.
        mUnbinder = ButterKnife.bind(this, v);
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        mTvEmpty.setText("暂无收获地址");
        mImgEmpty.setImageResource(R.mipmap.icon_default_address);
        // The fetch runs on every view creation, so a recreated view reloads the address.
        getAdData();
    }

    private void getAdData() {
        mCustomDialogUtil.showDialog(mContext);
        CacheManager.SingleBeanResultObserver observer = new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object obj) {
                // obtainMessage takes a pooled Message that already has its what set. The raw
                // result object is handed over and cast to MemberInfoBean in the handler.
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                msg.obj = obj;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String errorMsg) {
                // The base observer's own error handling runs before the message is posted.
                super.error(errorMsg);
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                msg.obj = errorMsg;
                mHandler.sendMessage(msg);
            }
        };
        // MemberInfoBean.class tells the helper which type to build the response into, and the
        // result reaches the observer as a plain Object.
        mHttpServiceBaseUtils.getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_MEMBERINFO, MemberInfoBean.class, observer);
    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    public void onDestroyView() {
        // This null check covers a destroy that happens before initViewsAndEvents bound anything.
        // Unbinding twice would throw from the binding class.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // The null token removes every pending message, so a late response cannot reach
            // handleMessage after the fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void refreshData() {
        // This is called through PersonInfoActivity.RefreshData. It shows the loading dialog again
        // and replaces bean when the reply arrives.
        getAdData();
    }

    /**
     * Returns null until a success message has been handled, or when the last one carried a null
     * bean.
     */
    public MemberInfoBean.AddressBean getBean() {
        if (bean != null)
            return bean.address;
        else
            return null;
    }
}
