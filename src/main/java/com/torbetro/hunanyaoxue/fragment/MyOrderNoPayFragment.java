/*
 * Lists unpaid orders that arrive as a JSON string under the "NotPay" argument, or shows a
 * no-order panel with an icon and message. Parsing happens once, in initViewsAndEvents, and a row
 * tap opens PayingActivity for that order's lessonId. onNetData makes a separate request and posts
 * only its success or failure to a Handler, which shows a toast. The bindings made at setup are
 * released in onDestroyView.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.PayingActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.MyOrderNoPayAdapter;
import com.torbetro.hunanyaoxue.bean.InfoBean;
import com.torbetro.hunanyaoxue.bean.MyOrderBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderNoPayFragment extends BaseFragment implements SchoolIemOnClickLineer {
    RecyclerView recy_mycourse;
    LinearLayout layout_noData;
    ImageView img_noData;
    TextView tv_noData;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    private Unbinder mUnbinder;
    MyOrderNoPayAdapter adapter;
    /**
     * The orders behind the rows. schoolItemonClick looks up an order by the adapter position in
     * this list.
     */
    List<MyOrderBean.DataBean.NotPaymentBean> list;
    @Override
    protected void initViewsAndEvents(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recy_mycourse.setLayoutManager(manager);
        adapter = new MyOrderNoPayAdapter(getContext());
        // Row taps come back to this fragment through schoolItemonClick.
        adapter.setSchoolIemOnClickLineer(this);
        // Starts the list as empty, so it is non-null until parsing replaces it.
        this.list=new ArrayList<>();
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly. Only the NotPay key is read.
        Object notPay = getArguments().get("NotPay");
        if (notPay != null) {
            String s = notPay.toString();
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                List<MyOrderBean.DataBean.NotPaymentBean> notPaymentBeans = gson.fromJson(s, new TypeToken<List<MyOrderBean.DataBean.NotPaymentBean>>() {
                }.getType());
                // Gson can return null, for example for the text "null", which the next check
                // handles.
                this.list=notPaymentBeans;
                if(this.list!=null && this.list.size()>0){
                    adapter.setData(this.list);
                    // The adapter is attached to the RecyclerView only when there is at least one
                    // order.
                    recy_mycourse.setAdapter(adapter);
                }else{
                    // An empty parsed list, for example from "[]", gets the same no-order panel as
                    // a blank or missing argument.
                    recy_mycourse.setVisibility(View.GONE);
                    layout_noData.setVisibility(View.VISIBLE);
                    img_noData.setBackgroundResource(R.mipmap.icon_no_order);
                    tv_noData.setText("暂时还没有订单哦～");
                }
            }else{
                // The argument is present but its text is empty.
                recy_mycourse.setVisibility(View.GONE);
                layout_noData.setVisibility(View.VISIBLE);
                img_noData.setBackgroundResource(R.mipmap.icon_no_order);
                tv_noData.setText("暂时还没有订单哦～");
            }
        }else{
            // The NotPay key is absent or null.
            recy_mycourse.setVisibility(View.GONE);
            layout_noData.setVisibility(View.VISIBLE);
            img_noData.setBackgroundResource(R.mipmap.icon_no_order);
            tv_noData.setText("暂时还没有订单哦～");
        }
    }
    /**
     * These what-codes tell handleMessage whether the request in onNetData succeeded or failed.
     */
    private final int MSG_TYPE_COURSEFREE_S = 0;
    private final int MSG_TYPE_COURSEFREE_E = 1;
    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the fragment,
     * and the toasts run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_COURSEFREE_S:
                    ToastUtil.showToast(getContext(), "获取成功", R.mipmap.dui, 2000);
                    break;
                case MSG_TYPE_COURSEFREE_E:
                    // msg.obj carries the error string passed to error(), which is appended to the
                    // failure text.
                    ToastUtil.showToast(getContext(), "获取失败" + msg.obj.toString(), R.mipmap.dui, 2000);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycourse;
    }

    @Override
    protected void lazyLoadGetData() {
    }

    /**
     * Bound to the no-order panel's button. It sets result code 2 on the host and closes it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_togetData:
                getActivity().setResult(2);
                getActivity().finish();
                break;
        }
    }


    /**
     * Sends an empty parameter map and a new HttpServiceBaseUtils on each call. Both callbacks
     * only relay their outcome to mHandler, and the result object is not read beyond that.
     */
    public void onNetData() {
        HashMap<String, Object> params = new HashMap<>();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(getContext());
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(params, "", InfoBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object res) {
                Message message = mHandler.obtainMessage(MSG_TYPE_COURSEFREE_S);
                message.obj = res;
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String res) {
                super.error(res);
                Message message = mHandler.obtainMessage(MSG_TYPE_COURSEFREE_E);
                message.obj = res;
                mHandler.sendMessage(message);
            }
        });

    }

    /**
     * 摧毁视图
     */
    @Override
    public void onDestroyView() {
        // Skips unbinding if the view was never bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }


    @Override
    public void schoolItemonClick(View v, int position, int type, Object... args) {
        // Passes the tapped order's lessonId to PayingActivity. Rows exist only when list is
        // non-empty, so position stays in range.
        skip("lessonId",list.get(position).getLessonId(),PayingActivity.class,false);
    }
}
