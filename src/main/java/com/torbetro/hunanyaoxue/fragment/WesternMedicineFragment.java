/*
 * Shows a paged list of medicines of one class in a RecyclerView, fetched from the server and
 * refreshed or extended by pull gestures. initViewsAndEvents binds the views, makes this fragment
 * the RefreshHandler listener, installs MedicineClassifiAdapter and requests the first page.
 * getMedicineClassifiData posts each result to mHandler, which passes non-empty lists to
 * initMedicineClassifiData. The shared page counter decides between replacing and appending, and
 * it advances only after a non-empty page arrives. onRefresh resets the counter to 1, while
 * onLoadMore requests whatever page it currently names.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.MedicineClassifiAdapter;
import com.torbetro.hunanyaoxue.bean.MedicineInfoBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RefreshHandler;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class WesternMedicineFragment extends BaseFragment implements RefreshHandler.OnActionListener{

    private static final int MSG_GETDATA_S = 0;

    /**
     * Results are routed through this Handler so the adapter and layout are changed on the thread
     * whose Looper created it, not on the callback thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_GETDATA_S:
                    ArrayList<MedicineInfoBean> medicineInfoBeans = (ArrayList<MedicineInfoBean>) msg.obj;
                    // A null or empty result leaves page unchanged, so a later load-more asks for
                    // the same page again; only when nothing came back for page 1 is the whole
                    // refresh layout hidden.
                    if (medicineInfoBeans != null && medicineInfoBeans.size() > 0) {
                        initMedicineClassifiData(medicineInfoBeans);
                    }else {
                        if (page == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };
    SuperSwipeRefreshLayout mRefreshLayout;
    RecyclerView RecyMedicineClassifi;
    LinearLayout layout_noData;
    ImageView img_noData;
    private Unbinder mUnbinder;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    MedicineClassifiAdapter medicineClassifiAdapter;
    /**
     * Sent as medicineClass in every request and read each time; the adapter only sees the value
     * current when initViewsAndEvents runs, so setMedicineType must come before that to reach it.
     */
    private int medicineType = 0;
    private RefreshHandler mRefreshHandler;

    public WesternMedicineFragment() {
        // Required empty public constructor
    }

    /**
     * 设置药品类型
     * @param medicineType
     */
    public void setMedicineType(int medicineType) {
        this.medicineType = medicineType;
    }
    /**
     * Page 1 replaces the adapter content and later pages append, then page moves on: after a
     * refresh page is 1, the result replaces the list and page becomes 2, and the next load-more
     * fetches page 2, appends it and sets page to 3.
     */
    private void initMedicineClassifiData(ArrayList<MedicineInfoBean> medicineInfoBeans) {
        if (page == 1){
            medicineClassifiAdapter.update(medicineInfoBeans);
        }else {
            medicineClassifiAdapter.loadMore(medicineInfoBeans);
        }
        page ++;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_medicine_classifi;
    }


    @Override
    protected void initViewsAndEvents(View view) {
        // Binding must come first, because mRefreshLayout and RecyMedicineClassifi stay null until
        // ButterKnife fills them.
        mUnbinder = ButterKnife.bind(this, view);
        mRefreshHandler = new RefreshHandler(mRefreshLayout);
        mRefreshHandler.setOnActionListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyMedicineClassifi.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; the first page reaches it through update.
        medicineClassifiAdapter = new MedicineClassifiAdapter(null, mContext,medicineType);
        RecyMedicineClassifi.setAdapter(medicineClassifiAdapter);

        getMedicineClassifiData();
    }

    @Override
    public void onDestroyView() {
        // mUnbinder stays null if the view was never bound; unbinding also clears the bound view
        // fields.
        if(mUnbinder!=null){
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    protected void lazyLoadGetData() {

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Index of the next page to request, starting at 1; pageSize fixes 40 rows per request.
     */
    int page = 1;
    int pageSize=40;
    public void onClick(View view){
        // Returns result code 2 to the calling activity and closes it.
        if (view.getId() == R.id.btn_togetData) {
            getActivity().setResult(2);
            getActivity().finish();
        }
    }
    public void getMedicineClassifiData(){
        // Created on the first request and reused by every later one.
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize",pageSize);
        map.put("medicineClass",medicineType);
        // result forwards the raw object to mHandler, where it is cast to a list; error only shows
        // a toast for a non-empty message and leaves page as it was.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(map, HttpUrlUtil.URL_GET_MEDICINE_CLASS, MedicineInfoBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object object) {
                Message message = mHandler.obtainMessage(MSG_GETDATA_S);
                message.obj = object;
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String message) {
                super.error(message);
                if(!TextUtils.isEmpty(message)){
                    ToastUtil.showLong(mContext,message);
                }

            }
        });
    }
    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of when the data arrives.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Resetting to 1 makes the incoming result replace the list rather than append to it.
        page = 1;
        getMedicineClassifiData();
    }

    @Override
    public void onLoadMore() {
        // The counter already points one past the last loaded page, so no increment is needed
        // here.
        mRefreshLayout.setLoadMore(false);
        getMedicineClassifiData();
    }
}
