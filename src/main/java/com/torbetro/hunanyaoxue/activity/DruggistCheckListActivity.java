/*
 * Lists pharmacists available for consultation, page by page, with a filter by licence type, and
 * starts a customer-service chat with one of them. getYSList and getInquiryInfo send requests
 * whose callbacks post messages to mHandler. The handler then updates the list, the total count,
 * and the empty, network-error or load-failure page on the handler's thread. mPape and mType are
 * shared by onResume, refresh, load-more, retry and the filter popup; all of these except
 * load-more set the page back to 1 before asking. Starting a chat needs a druggist chosen in
 * verify and stored in mDruggistBean before the inquiry info arrives.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DruggistCheckListAdapter;
import com.torbetro.hunanyaoxue.bean.DruggistListBean;
import com.torbetro.hunanyaoxue.bean.InquiryInfoBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.SobotModule;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;
import com.torbetro.know_medicine.util.SpacesItemDecoration;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 功能描述：出诊药师列表
 */
public class DruggistCheckListActivity extends BaseActivity implements RefreshHandler.OnActionListener {

    /**
     * View fields are filled in by ButterKnife.bind in onCreate.
     */
    ImageView mImgDefaultEmpty;
    TextView mTvDefaultEmpty;
    TextView mTvBtnEmpty;
    TextView mTvTitle;
    LinearLayout mLlDefaultEmpty;
    SuperSwipeRefreshLayout mRefreshLayout;
    TextView mTvTotle;
    LinearLayout mLLTop;
    RecyclerView mRecyclerView;
    /**
     * Next page to ask for. It starts at 1 and rises only after a response with at least one
     * druggist, so an empty later page leaves it unchanged.
     */
    private int mPape = 1;
    private DruggistCheckListAdapter mAdapter;
    /**
     * Most recent list response; verify reads its is_info flag to decide whether to send the user
     * straight to the inquiry form.
     */
    private DruggistListBean mDruggistListBean;
    /**
     * 当前选中的药师
     */
    private DruggistListBean.DruggistBean mDruggistBean;
    /**
     * Filter chosen in the popup and sent as ys_zizhi_name. It is the popup row index, so 0 is
     * all, 1 is Chinese-medicine and 2 is Western-medicine pharmacists.
     */
    private int mType = 0;
    /**
     * what codes for mHandler: list success, list failure, inquiry-info success and inquiry-info
     * failure.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    private static final int MSG_TYPE_GET_S = 2;
    private static final int MSG_TYPE_GET_E = 3;

    /**
     * 网络请求提示模块
     */
    private CustomDialogUtil mCustomDialogUtil;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    mDruggistListBean = (DruggistListBean) msg.obj;
                    // A null obj arrives here when page 1 reports no data, and it falls through to
                    // the empty page.
                    if (mDruggistListBean != null && mDruggistListBean.list != null && mDruggistListBean.list.size() > 0) {
                        // Example: page 1 returns 10 druggists, so the list is replaced and mPape
                        // becomes 2. Load-more then appends page 2 and mPape becomes 3.
                        if (mPape == 1) {
                            setDefault(0);
                            mAdapter.replaceAll(mDruggistListBean.list);
                        } else {
                            mAdapter.addAll(mDruggistListBean.list);
                        }
                        mPape++;
                        mTvTotle.setText("总数：" + mDruggistListBean.count + "人");
                    } else {
                        // An empty later page changes nothing on screen, so the list already shown
                        // stays.
                        if (mPape == 1) {
                            setDefault(1);
                        }
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String err = (String) msg.obj;
                    ToastUtil.showLong(DruggistCheckListActivity.this, err);
                    // Only this exact message counts as a network failure; every other error text
                    // shows the generic load-failure page. Both cases hide the list behind the
                    // default page, even when the failed request was for a later page.
                    if ("网络连接失败，请检查网络".equals(err)) {
                        setDefault(2);
                    } else {
                        setDefault(3);
                    }
                    break;
                case MSG_TYPE_GET_S:
                    mCustomDialogUtil.dismissDialog();
                    InquiryInfoBean inquiryInfo = (InquiryInfoBean) msg.obj;
                    if (inquiryInfo != null) {
                        // The server's inquiry info is completed with the current user's token,
                        // name and avatar before it is serialized to JSON for the chat.
                        inquiryInfo.token = Usertest.getInstance().getToken();
                        inquiryInfo.uName = Usertest.getInstance().getRealName();
                        inquiryInfo.uImage = Usertest.getInstance().getImgUrl();
                        SobotModule sobotModule = new SobotModule(DruggistCheckListActivity.this);
                        // mDruggistBean must have been set in the verify dialog before
                        // getInquiryInfo ran. The chat opens with that druggist's room and chat
                        // ids, plus the JSON form of the inquiry info.
                        sobotModule.startConfigureMethod(Usertest.getInstance(), "", "", "", "", mDruggistBean.room_id, mDruggistBean.zhichi_id, mDruggistBean.zhichi_name, new Gson().toJson(inquiryInfo), inquiryInfo.char_info.name);
                    } else {
                        // A null body leads to a toast asking the user to fill in the inquiry info
                        // first.
                        ToastUtil.showLong(DruggistCheckListActivity.this, "请先填写问诊信息");
                    }
                    break;
                case MSG_TYPE_GET_E:
                    mCustomDialogUtil.dismissDialog();
                    String err1 = (String) msg.obj;
                    ToastUtil.showLong(DruggistCheckListActivity.this, err1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_druggist_check_list);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mTvTitle.setText("极速咨询");

        // onRefresh and onLoadMore below are called through this handler.
        new RefreshHandler(mRefreshLayout).setOnActionListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing between rows is 10 dp converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10.0F)));
        mAdapter = new DruggistCheckListAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new DruggistCheckListAdapter.DruggistListListener() {

            @Override
            public void lookCert(DruggistListBean.DruggistBean bean) {
                // Appending an empty string turns the licence name into a String; a null name
                // becomes the text null.
                ChoosePopUtils.showPopCertCenter(DruggistCheckListActivity.this, bean.ys_zizhi_proof, bean.ys_zizhi_name + "", bean.ys_zizhi_num);
            }

            @Override
            public void verify(DruggistListBean.DruggistBean bean) {
                final String[] keys = new String[]{"roomId", "zhichi_id", "zhichi_name"};
                final Serializable[] values = new Serializable[]{bean.room_id, bean.zhichi_id, bean.zhichi_name};
                // An is_info of 0 sends the user straight to the inquiry form with this druggist's
                // room and chat ids. Any other value first asks whether to edit the existing info.
                if (mDruggistListBean.is_info == 0) {
                    skip(keys, values, InquiryInfoActivity.class, false);
                } else {
                    DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //去修改
                            skip(keys, values, InquiryInfoActivity.class, false);
                        }
                    };
                    DialogInterface.OnClickListener onNegativeClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The chosen druggist is stored before the request so the
                            // MSG_TYPE_GET_S branch knows whom to open a chat with.
                            mDruggistBean = bean;
                            getInquiryInfo();
                        }
                    };
                    new DialogFactory.TipDialogBuilder(DruggistCheckListActivity.this)
                            .message("温馨提示")
                            .message2("是否对您的问诊信息进行修改？")
                            .showCloseIcon(true)
                            .positiveButton("去修改", onPositiveClickListener)
                            .negativeButton("暂不修改", onNegativeClickListener).build().create();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume also refreshes is_info after the user returns from
        // the inquiry form.
        mPape = 1;
        getYSList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Retry button on the error page; it reloads from page 1.
            case R.id.tvBtnEmpty:
                mPape = 1;
                getYSList();
                break;
            case R.id.tvChoose:
                List<String> list = new ArrayList<>();
                list.add("全部");
                list.add("执业中药师");
                list.add("执业西药师");
                // The popup row position becomes mType directly, so this list's order must match
                // the server's codes. For example, choosing the third row, the Western-medicine
                // pharmacist, sends ys_zizhi_name 2.
                ChoosePopUtils.showPopAsView(DruggistCheckListActivity.this, mLLTop, list, new org.byteam.superadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int viewType, int position) {
                        mType = position;
                        mPape = 1;
                        getYSList();
                    }
                });
                break;
        }
    }

    /**
     * 出诊药师列表接口
     */
    private void getYSList() {
        mCustomDialogUtil.showDialog(DruggistCheckListActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPape);
        params.put("ys_zizhi_name", mType);//1 执业中药师 2 执业西药师
        // A new helper is made for each request, and results are handed to mHandler instead of
        // touching views here.
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(params, HttpUrlUtil.URL_YS_LIST, DruggistListBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String e) {
                super.error(e);
                // "暂无数据" for page 1 is handled as an empty list, so the empty view shows; for a
                // later page it only closes the progress dialog.
                if (e.equals("暂无数据") && mPape == 1) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_TYPE_DATA_S));
                } else if (e.equals("暂无数据")) {
                    mCustomDialogUtil.dismissDialog();
                } else {
                    Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                    msg.obj = e;
                    mHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 获取问诊信息
     */
    private void getInquiryInfo() {
        mCustomDialogUtil.showDialog(DruggistCheckListActivity.this);
        // Sent with no parameters; the reply or error is posted to mHandler as MSG_TYPE_GET_S or
        // MSG_TYPE_GET_E.
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_INQUIRY_CHAT, InquiryInfoBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_GET_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String e) {
                super.error(e);
                Message msg = mHandler.obtainMessage(MSG_TYPE_GET_E);
                msg.obj = e;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages so no result is applied to the views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * type 0 shows the list. Type 1 shows no druggists without a retry button. Type 2 shows the
     * network error, and 3 or any other value shows the load failure, both with retry. Every
     * non-zero type also resets the total text to zero.
     */
    private void setDefault(int type) {
        if (type == 0) {
            //有数据 隐藏默认页
            mRefreshLayout.setVisibility(View.VISIBLE);
            mLlDefaultEmpty.setVisibility(View.GONE);
        } else {
            //无数据 显示默认页
            mRefreshLayout.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);
            mTvTotle.setText("专家药师：0人");
            if (type == 1) {
                //暂无数据
                mImgDefaultEmpty.setImageResource(R.mipmap.icon_mycourse);
                mTvDefaultEmpty.setText("暂无药师");
                mTvBtnEmpty.setVisibility(View.GONE);
            } else if (type == 2) {
                //网络异常
                mImgDefaultEmpty.setImageResource(R.mipmap.icon_no_net);
                mTvDefaultEmpty.setText("网络异常，请检查网络");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            } else {
                //加载失败
                mImgDefaultEmpty.setImageResource(R.mipmap.icon_load_error);
                mTvDefaultEmpty.setText("加载失败");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped at once; the progress dialog from getYSList covers the wait.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mPape = 1;
        getYSList();
    }

    @Override
    public void onLoadMore() {
        // mPape already points to the page after the last non-empty one, so this asks for the next
        // page.
        mRefreshLayout.setLoadMore(false);
        getYSList();
    }
}
