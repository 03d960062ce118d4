/*
 * Shows the app's homepage: an ad banner, a course list, a news list and two membership buttons,
 * all filled from one homepage request. initViewsAndEvents sets up the lists and banner, shows a
 * loading dialog and calls getAdBannerData. The request callback posts a message to mHandler: on
 * success it fills the banner, both adapters and the membership buttons, and on error it shows a
 * toast. The same request runs again on pull-to-refresh and on a login-succeeded EventBus event.
 * Taps on banners, courses, news and the fixed shortcuts each open their own activity.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.MainActivity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.ActionUrlActivity;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.DrugClassification;
import com.torbetro.hunanyaoxue.activity.DrugstoreListActivity;
import com.torbetro.hunanyaoxue.activity.JoinVipActivity;
import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.activity.PharmacyNewsActivity;
import com.torbetro.hunanyaoxue.activity.SchoolMoudleAllActivity;
import com.torbetro.hunanyaoxue.activity.TeacherListActivity;
import com.torbetro.hunanyaoxue.adapter.HomepageLawAdapter;
import com.torbetro.hunanyaoxue.adapter.HomepageNewsAdapter;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.torbetro.hunanyaoxue.bean.HomepageBean;
import com.torbetro.hunanyaoxue.bean.InfoBean;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.know_medicine.acitvity.KnowMedicineActivity;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepageFragment extends BaseFragment implements XBanner.XBannerAdapter,
        XBanner.OnItemClickListener, HomepageLawAdapter.ClickNewListener{

    /**
     * Message kinds for mHandler: a success message carries the HomepageBean in obj, and an error
     * message carries the error string.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;

    /**
     * Request code checked in onActivityResult; together with result code 100 it switches the main
     * screen to position 1.
     */
    private static final int REQUESTCODE_MB = 1;

    /**
     * The view binding fills these view fields and sets them back to null when it is unbound.
     */
    SmartRefreshLayout mRefreshLayout;
    RecyclerView YxttRecyclerView;
    LinearLayout MoreNews;
    XBanner mBanner;
    RecyclerView mRecyclerView;
    RelativeLayout enterprise;
    RelativeLayout personal;
    TextView all_course;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private Unbinder mUnbinder;

    /**
     * Binding made in onCreateView, separate from mUnbinder made in initViewsAndEvents;
     * onDestroyView releases both.
     */
    Unbinder unbinder;

    /**
     * Each successful response replaces this list whole. loadBanner and onItemClick index it by
     * banner position, so it must be the same list that was given to mBanner.setData.
     */
    private List<HomepageBean.BannerBean> mBannerList; //基础数据源
    private HomepageLawAdapter mAdapter;  //数据适配器

    private HomepageNewsAdapter mNewsAdapter;

    /**
     * Set by the host through setListener; it must be set before onActivityResult receives request
     * code 1 with result 100.
     */
    private MainActivity.MainCallback mainCallback;


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. The request callbacks post here instead of touching the dialog, banner and
     * adapters directly, and both branches dismiss the loading dialog first.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    HomepageBean mHomepageBean = (HomepageBean) msg.obj;
                    // A null body skips every update, but the dialog is already dismissed, so the
                    // screen keeps its previous content.
                    if (null != mHomepageBean) {
                        mBannerList = mHomepageBean.banner;
                        mBanner.setData(mBannerList, null);//第二个参数为广告标题
                        mAdapter.update(mHomepageBean.list);
                        mNewsAdapter.update(mHomepageBean.news);
                        // The same vip_url object feeds the two buttons and the app-wide company
                        // and user URLs, so the buttons only get their membership action after the
                        // first successful load.
                        initVipView(mHomepageBean.vip_url);
                        HNYXApplication.getApp().setVip_url(mHomepageBean.vip_url.company);
                        HNYXApplication.getApp().setPerson_url(mHomepageBean.vip_url.user);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String msgStr = (String) msg.obj;
                    // An empty or null message is dropped silently; otherwise an error toast shows
                    // for 2000 ms.
                    if (!TextUtils.isEmpty(msgStr)) {
                        ToastUtil.showToast(mContext, msgStr, R.mipmap.cuo, 2000L);
                    }
                    break;
            }
        }
    };

    /**
     * Replaces the click listeners that the view binding put on enterprise and personal, so those
     * taps now open JoinVipActivity instead of reaching onClick. Each call captures the latest
     * vip_url.
     */
    private void initVipView(final HomepageBean.UrlEntity vip_url) {
        enterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVip(vip_url.company,0);
            }
        });
        personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVip(vip_url.user,1);
            }
        });
    }
    /**
     * who is sent as the "type" extra: 0 for the enterprise button and 1 for the personal one.
     */
    private void startVip(String vip_url,int who) {
        Intent intent = new Intent(getActivity(), JoinVipActivity.class);
        intent.putExtra("url", vip_url);
        intent.putExtra("type", who);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so loginSucceed can be delivered at any
        // time between the two.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    private int index = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void lazyLoadGetData() {

    }



    @Override
    protected void initViewsAndEvents(View view) {
        // mBanner, mRecyclerView and the other view fields are null until this bind, so it must
        // come before every view access below.
        mUnbinder = ButterKnife.bind(this, view);

        mBannerList = new ArrayList<>();
        // The fragment itself loads the banner images through loadBanner and handles banner taps
        // in onItemClick.
        mBanner.setmAdapter(this);
        mBanner.setOnItemClickListener(this);


        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with no data; the first successful response fills it through update.
        mAdapter = new HomepageLawAdapter(null, mContext);
        mAdapter.setListener(new HomepageLawAdapter.ClickNewListener() {
            @Override
            public void clickNew(InfoBean infoBean) {
                // Logged-in users open CourseBuyActivity with the course fields; everyone else
                // goes to LoginActivity.
                if (SPUtil.getShareBooleanData("IS_LOGIN")) {
                    // Keys pair with values by index, so the two arrays must keep the same length
                    // and order. For example, "free" pairs with the integer parsed from
                    // infoBean.free, and "last_video" pairs with last_reader_lesson.
                    String[] keys = new String[]{"free", "lessonId",
                            "is_buy", "last_video",
                            "class_name", "buy_num",
                            "is_buy"
                    };
                    Serializable[] values = new Serializable[]{
                            DataConversionUtil.parseInteger(infoBean.free) , infoBean.lessonId, infoBean.is_buy,
                            infoBean.last_reader_lesson, infoBean.name,
                            infoBean.buy_num, infoBean.is_buy
                    };
                    skip(keys, values, CourseBuyActivity.class, false);
                } else {
                    skip(LoginActivity.class, false);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        YxttRecyclerView.setLayoutManager(layoutManager2);
        YxttRecyclerView.setNestedScrollingEnabled(false);
        mNewsAdapter = new HomepageNewsAdapter(null, mContext);
        mNewsAdapter.setListener(new HomepageNewsAdapter.ClickNewListener() {
            @Override
            public void clickNew(HomepageBean.News newsBean) {
                // A news item without a link does nothing when tapped.
                if (newsBean.link != null && !newsBean.link.isEmpty()) {
                    skip("url", newsBean.link, ActionUrlActivity.class, false);
                }
            }
        });
        YxttRecyclerView.setAdapter(mNewsAdapter);

        // Pull-to-refresh reruns the same request; the callbacks end the refresh animation on both
        // success and error.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout){
                    getAdBannerData();
                }
            });
        // The dialog opened here is closed by whichever handler branch the response reaches.
        mCustomDialogUtil.showDialog(mContext);
        getAdBannerData();

    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The banner's model argument is ignored; the image URL comes from mBannerList at the same
        // position, and the default banner image shows while loading and on failure.
        Glide.with(this)
                .load(mBannerList.get(position).imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.icon_defualt_banner)//图片加载出来前，显示的图片
                .dontAnimate()  //让glide不使用动画
                .error(R.mipmap.icon_defualt_banner)
                .into((ImageView) view);
    }

    public void setListener(MainActivity.MainCallback mainCallback) {
        this.mainCallback = mainCallback;
    }

    /**
     * Receives the clicks that the view binding forwards, and picks an action by view id.
     * all_course and llGuide fall through to the same SchoolMoudleAllActivity. Views with no case
     * here, such as enterprise and personal before initVipView runs, do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.MoreNews:
                skip(PharmacyNewsActivity.class, false);
                break;
            case R.id.all_course://全部课程
            case R.id.llGuide:
                skip(SchoolMoudleAllActivity.class,false);
                break;
            case R.id.img_KnowMedicine:
                skip(KnowMedicineActivity.class, false);
                break;
            case R.id.llCheck:
                skip(DrugstoreListActivity.class, false);
                break;
            case R.id.llClassRoom:
                skip(TeacherListActivity.class, false);
                break;
            case R.id.llDrugs:
                skip(DrugClassification.class,false);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void clickNew(InfoBean infoBean) {

    }


    /**
     * Delivered on the main thread, so it can call getAdBannerData directly; no loading dialog
     * opens for this reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(EventCenter.loginSucceed loginSucceed) {
        getAdBannerData();
    }

    private void getAdBannerData() {
        // Each request builds its own HttpServiceBaseUtils from mContext; this local variable
        // hides the field of the same name.
        HttpServiceBaseUtils mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        // The request sends no parameters, with HomepageBean as the target class for the
        // observer's result.
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_HOMEPAGE,
                HomepageBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object result) {
                        // obtainMessage takes a Message that is already aimed at mHandler; the
                        // view updates happen when the handler processes it, not here.
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                        Log.e("-----suc", "result: " + result.toString());
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void error(String result) {
                        super.error(result);
                        Log.e("-----err",result);
                        // The error string becomes the message body; the handler shows it only if
                        // it is not empty.
                        Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * Releases both bindings and clears the view fields; no view field may be used after this
     * until the view is bound again.
     */
    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        if (null != mHandler) {
            // A null token removes every pending message, so a response still waiting in the queue
            // is not handled after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onItemClick(XBanner banner, int position) {
        // Only banners with a non-empty link open ActionUrlActivity, passing the link as the "url"
        // extra.
        if (mBannerList.get(position).link != null && !mBannerList.get(position).link.isEmpty()) {
            skip("url", mBannerList.get(position).link, ActionUrlActivity.class, false);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 for REQUESTCODE_MB switches the main screen to position 1; any
        // other result is ignored.
        if (requestCode == REQUESTCODE_MB && resultCode == 100) {
            mainCallback.toPosition(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This binding runs on the root view that the base class returns; onDestroyView releases
        // its unbinder last.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }
}
