/*
 * Shows the user's paid orders, which arrive as a JSON array string under the "IsPay" argument
 * rather than from a request. If that argument is missing or blank, or parses to no orders, the
 * list is hidden and the no-order placeholder is shown instead. ButterKnife binds the views in
 * initViewsAndEvents, and onDestroyView releases them. A tapped row opens the VIP page when its
 * order has no lesson id, and the course purchase screen otherwise.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.content.Intent;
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

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.JoinVipActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.MyOrderPayAdapter;
import com.torbetro.hunanyaoxue.bean.MyOrderBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyOrderPayFragment extends BaseFragment implements SchoolIemOnClickLineer {
    RecyclerView recy_payOrder;
    MyOrderPayAdapter adapter;
    LinearLayout layout_noData;
    ImageView img_noData;
    TextView tv_noData;
    private Unbinder mUnbinder;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Parsed orders. This same list is handed to adapter.setData, so a row position from the
     * adapter indexes straight into it in schoolItemonClick.
     */
    List<MyOrderBean.DataBean.PaymentBean> list; //付款订单
    private final int MSG_TYPE_COURSEFREE_S = 0;
    private final int MSG_TYPE_COURSEFREE_E = 1;
    /**
     * Turns message 0 into a success toast and message 1 into a failure toast. A message 1 must
     * carry a non-null obj, because its toString is appended to the text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_COURSEFREE_S:
                    ToastUtil.showToast(getContext(), "获取成功", R.mipmap.dui, 2000L);
                    break;
                case MSG_TYPE_COURSEFREE_E:
                    ToastUtil.showToast(getContext(), "获取失败" + msg.obj.toString(), R.mipmap.dui, 2000L);
                    break;
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mycourse;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        mUnbinder = ButterKnife.bind(this, rootView);
        //设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recy_payOrder.setLayoutManager(layoutManager);
        adapter = new MyOrderPayAdapter(getContext());
        adapter.setSchoolIemOnClickLineer(this);
        list = new ArrayList<>();
        // Needs an arguments bundle, so calling this without one throws. Any object stored under
        // "IsPay" works if its string form is the JSON array.
        Object datalist = getArguments().get("IsPay");
        if (datalist != null) {
            String listDatastr = datalist.toString();
            if (!TextUtils.isEmpty(listDatastr)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<MyOrderBean.DataBean.PaymentBean>>() {
                }.getType();
                // Gson returns null for a JSON null, and the check below treats that the same as
                // an empty array.
                list = gson.fromJson(listDatastr, type);
                if (list != null && list.size() > 0) {
                    recy_payOrder.setAdapter(adapter);
                    adapter.setData(list);
                    // The adapter is attached only when there is at least one order, and returning
                    // here skips the placeholder setup.
                    return;
                }
            }
        }
        // Reached when the argument is missing, its string is empty, or parsing gives null or an
        // empty list.
        recy_payOrder.setVisibility(View.GONE);
        layout_noData.setVisibility(View.VISIBLE);
        img_noData.setImageResource(R.mipmap.icon_no_order);
        tv_noData.setText("还没有订单哦~");
    }

    // 没有订单时返回上一页
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_togetData:
                // Hands result code 2 to whichever activity started the host for a result, then
                // closes the host.
                getActivity().setResult(2);
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void lazyLoadGetData() {

    }

    /**
     * The key travels as the "url" extra and the flag as the "type" extra.
     */
    private void startVip(String key, int flag) {
        Intent intent = new Intent(getActivity(), JoinVipActivity.class);
        intent.putExtra("url", key);
        intent.putExtra("type", flag);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    //item 点击事件
    @Override
    public void schoolItemonClick(View itemView, int position, int type, Object... res) {
        // An order with an empty or null lesson id opens the VIP page with the person URL and flag
        // 2. Any other order passes free, lessonId, is_buy and last_video to CourseBuyActivity.
        MyOrderBean.DataBean.PaymentBean temp = list.get(position);
        if (TextUtils.isEmpty(temp.getLessonId())) {
            startVip(HNYXApplication.getApp().getPerson_url(), 2);
        } else {
            skip(new String[]{"free", "lessonId", "is_buy", "last_video"},
                    new Serializable[]{temp.getFree(), temp.getLessonId(), temp.getIs_buy(),
                            temp.getLast_reader_lesson()}, CourseBuyActivity.class, false);
        }
    }
}
