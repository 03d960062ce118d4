/*
 * Runs the pharmacy page: a four-column grid of drug classes, a paged list of pharmacies, a search
 * box and a classification button. Each doOnResume fetches the class list and the current pharmacy
 * page. Every network callback posts its data to mHandler, which updates the matching adapter on
 * the handler's thread. The pharmacy list sits in a NestedScrollView, and reaching its bottom
 * requests the next page; the page counter lives in page and is advanced by initPharmacyData.
 * Class taps, pharmacy taps and searches each open another activity with the chosen values as
 * extras.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.DrugClassification;
import com.torbetro.hunanyaoxue.activity.DrugListForClassActivity;
import com.torbetro.hunanyaoxue.activity.PharmacyActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SearchDrugActivity;
import com.torbetro.hunanyaoxue.adapter.PharmacyClassAdapter;
import com.torbetro.hunanyaoxue.adapter.PharmacyPagePharmacyAdapter;
import com.torbetro.hunanyaoxue.bean.GetPersonInfoBean;
import com.torbetro.hunanyaoxue.bean.PharmacyBean;
import com.torbetro.hunanyaoxue.bean.PharmacyClassBean;
import com.torbetro.hunanyaoxue.bean.WorkUnitTypeBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 药学页面
 */
public class PharmacyFragment extends BaseFragment {
    /**
     * Distinct message codes for mHandler, each naming the kind of object carried in msg.obj.
     */
    private static final int MSG_GETDATA_S = 0;
    private final int MSG_GET_WORKUNIT_S = 6;
    private final int MSG_GET_WORKUNIT_E = 7;
    private final int MSG_GET_PHARMACY_CLASS = 8;
    private final int MSG_GET_PHARMACY = 9;
    @BindView(R.id.edit_SearchCourse)
    EditText editSearchCourse;
    /**
     * Binding made in onCreateView. mUnbinder holds a second binding made in initViewsAndEvents,
     * and onDestroyView releases both.
     */
    Unbinder unbinder;
    @BindView(R.id.recy_pharmacy_class)
    RecyclerView recyPharmacyClass;
    @BindView(R.id.recy_Pharmacy)
    RecyclerView recyPharmacy;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    private Unbinder mUnbinder;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    GetPersonInfoBean.DataBean dataBean;
    List<PharmacyClassBean> pharmacyClassBeans;
    PharmacyClassAdapter pharmacyClassAdapter;
    PharmacyPagePharmacyAdapter pharmacyPagePharmacyAdapter;
    List<PharmacyBean> pharmacyBeans;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GETDATA_S:
                    dataBean = (GetPersonInfoBean.DataBean) msg.obj;
                    Company_mLevelList.isEmpty();
                    break;
                case MSG_GET_WORKUNIT_S:
                    // The work-unit types are turned into a string list first and only then is the
                    // profile requested, so a profile fetched through this path arrives after
                    // Company_mLevelList is set.
                    company_typeBeanList = (List<WorkUnitTypeBean>) msg.obj;
                    Company_mLevelList = WorkUnitTypeBean.getStringData(company_typeBeanList);
                    getPersonInfo();
                    break;
                case MSG_GET_WORKUNIT_E:
                    break;
                case MSG_GET_PHARMACY_CLASS:
                    pharmacyClassBeans = (List<PharmacyClassBean>) msg.obj;
                    // The adapter receives the list as it was posted; a null result is passed
                    // through unchanged.
                    pharmacyClassAdapter.update(pharmacyClassBeans);
                    break;
                case MSG_GET_PHARMACY:
                    pharmacyBeans = (List<PharmacyBean>) msg.obj;
                    initPharmacyData(pharmacyBeans);
                    break;
                default:
                    break;
            }
        }
    };
    List<WorkUnitTypeBean> company_typeBeanList;
    private List<String> Company_mLevelList;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_pharmacy;
    }

    /**
     * page is 1-based and holds the next page to request; pageSize asks for 10 pharmacies per
     * request.
     */
    private int page = 1, pageSize = 10;

    @Override
    protected void initViewsAndEvents(View fragmentRootView) {
        mUnbinder = ButterKnife.bind(this, fragmentRootView);
        // Four classes per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        recyPharmacyClass.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off so the outer NestedScrollView scrolls both lists together
        // and its scroll listener can see the bottom.
        recyPharmacyClass.setNestedScrollingEnabled(false);
        pharmacyClassAdapter = new PharmacyClassAdapter(null, mContext);
        pharmacyClassAdapter.setListener(new PharmacyClassAdapter.ClickNewListener() {
            @Override
            public void clickNew(PharmacyClassBean pharmacyClassBean) {
                // Opens the drug list for the tapped class, passing its tag id and name under the
                // keys tagId and tagName.
                skip(new String[]{"tagId", "tagName"}, new Serializable[]{pharmacyClassBean.getTagId(), pharmacyClassBean.getTagName()}, DrugListForClassActivity.class, false);
            }
        });
        recyPharmacyClass.setAdapter(pharmacyClassAdapter);

        LinearLayoutManager ll = new LinearLayoutManager(mContext);
        recyPharmacy.setLayoutManager(ll);
        recyPharmacy.setNestedScrollingEnabled(false);
        pharmacyPagePharmacyAdapter = new PharmacyPagePharmacyAdapter(null, mContext);
        pharmacyPagePharmacyAdapter.setListener(new PharmacyPagePharmacyAdapter.ClickNewListener() {
            @Override
            public void clickNew(PharmacyBean pharmacyBean) {
                // Opens the tapped pharmacy's page with its company id under CompanyID.
                skip(new String[]{"CompanyID"}, new Serializable[]{pharmacyBean.getCompanyId()}, PharmacyActivity.class, false);
            }
        });
        recyPharmacy.setAdapter(pharmacyPagePharmacyAdapter);
        editSearchCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The key-up of Enter, or an editor action that carries no KeyEvent, starts a
                // search. Every event is consumed by returning true.
                if (keyEvent == null || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    // The text is sent as typed, including an empty string.
                    String s = editSearchCourse.getText().toString();
                    skip(new String[]{"searchName"}, new Serializable[]{s}, SearchDrugActivity.class, false);
                }
                return true;
            }
        });
        //滑动到底部时加载下一页
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // For a child 3000 px tall in a scroll view 1800 px tall, the bottom is at scrollY
            // 1200. Each scroll event that lands exactly on 1200 sends a request for the current
            // page.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 获取子布局高度
                int childHeight = v.getChildAt(0).getMeasuredHeight();
                // 子布局高度-滑动布局高度 == y轴偏移量， 也就是滑动到底部的时候
                int bottomScrollY = childHeight - v.getMeasuredHeight();
                // 判断是否滑动到底部
                if (scrollY == bottomScrollY) {
                   //滑动到底部触发事件
                    getPharmacyData();
                }
            }
        });
    }

    private void initPharmacyData(List<PharmacyBean> pharmacyBeans) {
        // The first page replaces the list, or shows the empty view when it is null or empty.
        // Later pages are appended only when they are non-empty.
        if (page == 1) {
            if (pharmacyBeans != null && pharmacyBeans.size() > 0) {
                pharmacyPagePharmacyAdapter.update(pharmacyBeans);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (pharmacyBeans != null && pharmacyBeans.size() > 0) {
                pharmacyPagePharmacyAdapter.loadMore(pharmacyBeans);
            }
        }
        // page advances after every response, empty or not: a first page of 10 moves it to 2, and
        // an empty page 2 still moves it to 3.
        page++;

    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Created on the first resume, before any request; the other request methods rely on it
        // already existing.
        if (null == mHttpServiceBaseUtils) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        }
        // page is not reset here, so a resume after the first load requests the following page and
        // its items are appended to the list.
        getPharmacyClass();
        getPharmacyData();
        SPUtil.getShareBooleanData("IS_LOGIN");
    }

    /**
     * 获取分类
     */
    private void getPharmacyClass() {
        // No parameters are sent. A failure goes only to the observer's default error handling,
        // and the grid stays as it was.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_PHARMACYCLASS, PharmacyClassBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message m = mHandler.obtainMessage(MSG_GET_PHARMACY_CLASS);
                m.obj = data;
                mHandler.sendMessage(m);
            }

            @Override
            public void error(String error) {
                super.error(error);
            }
        });
    }

    /**
     * 获取药房
     */
    private void getPharmacyData() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The request's page number and size; the response is delivered as MSG_GET_PHARMACY.
        map.put("page", page);
        map.put("pageSize", pageSize);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_PHARMACY, PharmacyBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message m = mHandler.obtainMessage(MSG_GET_PHARMACY);
                m.obj = data;
                mHandler.sendMessage(m);
            }

            @Override
            public void error(String error) {
                // On failure no message is posted, so page does not advance and the next scroll to
                // the bottom asks for the same page.
                super.error(error);

            }
        });
    }

    @Override
    protected void lazyLoadGetData() {

    }

    /**
     * Bound by ButterKnife through the view binding; it opens the classification screen for a
     * result with request code 2.
     */
    @OnClick({R.id.imgMedicineClassifi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMedicineClassifi:
                skipForResult(DrugClassification.class, 2);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Releases the binding from initViewsAndEvents before the view is torn down, and the
        // onCreateView binding after the superclass call. Each Unbinder is its own binding, so the
        // two unbind calls do not trip the already-cleared check.
        if (mUnbinder != null)
            mUnbinder.unbind();
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Fetches the user's profile as a single object and hands it to mHandler as MSG_GETDATA_S,
     * where it is stored in dataBean.
     */
    public void getPersonInfo() {
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_MYINFO, GetPersonInfoBean.DataBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message m = mHandler.obtainMessage(MSG_GETDATA_S);
                m.obj = data;
                mHandler.sendMessage(m);
            }

            @Override
            public void error(String error) {
                super.error(error);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Fetches the work-unit types as a list. Success and failure are both posted to mHandler, and
     * a success goes on to request the profile.
     */
    private void getWorkUnit() {
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_COMPANY, WorkUnitTypeBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object data) {
                Message m = mHandler.obtainMessage(MSG_GET_WORKUNIT_S);
                m.obj = data;
                mHandler.sendMessage(m);
            }

            @Override
            public void error(String error) {
                super.error(error);
                Message m = mHandler.obtainMessage(MSG_GET_WORKUNIT_E);
                m.obj = error;
                mHandler.sendMessage(m);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views a second time, on the view returned by the superclass, and keeps this
        // Unbinder in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
