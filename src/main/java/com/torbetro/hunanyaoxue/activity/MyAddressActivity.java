/*
 * Shows the user's saved addresses in a swipeable list and lets them add, edit, delete, mark as
 * default or pick one to return to the caller. Each server call in getMyAddress, deleteAddress and
 * changedefaultaddress posts its outcome as a message to mHandler. handleMessage then updates the
 * views and shows a toast, and after a delete or a default change it reloads the list. The last
 * non-empty list loaded is kept in beans, and swipe-delete and the adapter's item callback index
 * into it by adapter position. Leaving by the back key, the back arrow or the item callback sets
 * result code 2 on the caller.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.common.utils.ScreenAdapter;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.AddressListAdapter;
import com.torbetro.hunanyaoxue.bean.MyAddressBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements SchoolIemOnClickLineer so the adapter can report a chosen address through
 * schoolItemonClick.
 */
public class MyAddressActivity extends BaseActivity implements SchoolIemOnClickLineer {
    /*** 地址 *******/
    @BindView(R.id.rv_myaddress)
    SwipeMenuRecyclerView mRvMyaddress;

    /**
     * Set true when a non-empty list is shown and false when the server returns none.
     */
    private boolean mHasAddress = false;
    /**
     * Message codes for mHandler; this one carries a non-empty address list in obj.
     */
    private final int MSG_HAVE_ADDRESS = 0;
    /**
     * Posted when the address list fails to load.
     */
    private final int MSG_NOHAVE_ADDRESS = 1;
    /**
     * Delete outcome codes; both the success and the failure case reload the list afterwards.
     */
    private final int MSG_DELETE_S = 2;
    private final int MSG_DELETE_E = 3;
    /**
     * Posted when the server returns an empty list, so the empty view replaces the list.
     */
    private final int MSG_NOADDRESS = 4;
    /**
     * Default-address outcome codes; their toasts are built from mDefaultTip followed by 成功 or 失败.
     */
    private final int MSG_DEFAULT_ADDRESS_S = 5;
    private final int MSG_DEFAULT_ADDRESS_E = 6;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.to_add)
    TextView to_add;
    @BindView(R.id.btn_goaddaddress)
    Button mGoAddAddress;
    private AddressListAdapter mAddressAdapter;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Label of the last default-address change, set in the checkbox listener before the request so
     * the handler's toast names the action; for example a checked box gives 设置默认地址, and on success
     * the toast reads 设置默认地址成功.
     */
    private String mDefaultTip;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //初始化contetntview
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);

        // Raises the add button in its parent's drawing order so it stays on top; handleMessage
        // raises it again after filling the list.
        mGoAddAddress.bringToFront();
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);

        mTvTitle.setText("地址管理");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvMyaddress.setLayoutManager(layoutManager);
        // Gives each row a single red delete item on the right whose width is 92 times the app
        // density, so a density of 2.0 gives 184 pixels.
        mRvMyaddress.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewHolder) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyAddressActivity.this)
                        .setBackgroundColor(Color.parseColor("#ED5050"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth((int) (ScreenAdapter.getMatchInfo().getAppDensity() * 92));
                //设置滑动的宽度
                rightMenu.addMenuItem(deleteItem);
            }
        });
        // The swipe position indexes beans, so beans must be the same list last handed to the
        // adapter.
        mRvMyaddress.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getAdapterPosition();
                deleteAddress(beans.get(position).getId());
            }
        });
        mAddressAdapter = new AddressListAdapter(context);
        // Row selection reported by the adapter arrives in schoolItemonClick.
        mAddressAdapter.setPayGetAddressLiener(this);
        mAddressAdapter.setAddressEditListener(new AddressListAdapter.AddressEditListener() {
            @Override
            public void editClick(MyAddressBean.MyAddressDetainBean bean) {
                // Opens the add screen in edit mode by passing the address id as text under the
                // key beanid.
                skip("beanid", bean.getId() + "", AddAddressActivity.class, false);
            }


        });
        mAddressAdapter.setCheckBoxCheckedListner(new AddressListAdapter.CheckBoxCheckedListner() {
            @Override
            public void CheckBoxClick(MyAddressBean.MyAddressDetainBean bean, boolean ischecked) {
                mDefaultTip = "取消默认地址";
                int is_default = 0;
                if (ischecked) {
                    is_default = 1;
                    mDefaultTip = "设置默认地址";
                }
                changedefaultaddress(bean.getId(), is_default);
            }
        });
        mRvMyaddress.setAdapter(mAddressAdapter);

    }

    /**
     * Sends the address id and the 0 or 1 default flag; the dialog shown here is dismissed by
     * either result message, and both of them also reload the list.
     */
    private void changedefaultaddress(int aid, int isdefault) {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", aid);
        map.put("is_default", isdefault);
        // The callbacks only forward to mHandler, so every view change happens in handleMessage on
        // the thread that created the handler.
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_DEFAULT_ADDRESS, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object resultBean) {
                Message msg = mHandler.obtainMessage(MSG_DEFAULT_ADDRESS_S);
                msg.obj = resultBean;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                Message message = mHandler.obtainMessage(MSG_DEFAULT_ADDRESS_E);
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Both add entries open the add screen with no id, unlike the edit path; the back arrow
     * returns the same isRefresh result as the system back key.
     */
    @Override
    @OnClick({R.id.to_add, R.id.btn_goaddaddress, R.id.imgBack})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.to_add:/*新建地址*/
            case R.id.btn_goaddaddress:
                skip(AddAddressActivity.class, false);

                break;
            case R.id.imgBack:
                Intent intent = new Intent();
                intent.putExtra("isRefresh", "1");
                setResult(2, intent);
                finish();
                break;
        }

    }

    /**
     * Marks the address deleted through the edit endpoint with is_deleted 1; no progress dialog is
     * opened here, and the reload after either outcome shows its own.
     */
    private void deleteAddress(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", id);
        map.put("is_deleted", 1);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_EDIT_ADDRESS, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object resultBean) {
                Log.e("delete", "result: " + resultBean.toString());
                Message msg = mHandler.obtainMessage(MSG_DELETE_S);
                msg.obj = resultBean;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                Message message = mHandler.obtainMessage(MSG_DELETE_E);
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });

    }

    /**
     * 获取地址
     */
    private void getMyAddress() {
        mCustomDialogUtil.showDialog(this);
        // Requests the list with no parameters and expects an ArrayList of address beans, which is
        // split into the empty and non-empty cases before posting.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_MYADDRESS, MyAddressBean.MyAddressDetainBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object resultBean) {
                Log.e(TAG, "result: " + resultBean.toString());
                ArrayList<MyAddressBean.MyAddressDetainBean> data = (ArrayList<MyAddressBean.MyAddressDetainBean>) resultBean;
                if (data.size() == 0) {
                    Message msg = mHandler.obtainMessage(MSG_NOADDRESS);
                    msg.obj = resultBean;
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = mHandler.obtainMessage(MSG_HAVE_ADDRESS);
                    msg.obj = resultBean;
                    mHandler.sendMessage(msg);
                }

            }

            @Override
            public void error(String msg) {
                // MSG_NOHAVE_ADDRESS dismisses the progress dialog opened above.
                super.error(msg);
                Log.e(TAG, "error: " + msg);
                mHandler.sendEmptyMessage(MSG_NOHAVE_ADDRESS);
            }
        });
    }

    /**
     * Loads on first setup; onResume loads again, so returning from the add or edit screen
     * refreshes the list.
     */
    @Override
    protected void initData() {
        super.initData();
        getMyAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMyAddress();
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    /**
     * Replaced on each non-empty load and read by position in the swipe-delete and item callbacks.
     */
    ArrayList<MyAddressBean.MyAddressDetainBean> beans;
    /**
     * Created while the activity is constructed, so this no-argument Handler runs handleMessage on
     * that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HAVE_ADDRESS:
                    mCustomDialogUtil.dismissDialog();
                    // beans now holds the shown list, keeping swipe and tap positions in step with
                    // the adapter.
                    beans = (ArrayList<MyAddressBean.MyAddressDetainBean>) msg.obj;
                    if (!beans.isEmpty()) {
                        mHasAddress = true;
                        empty_view.setVisibility(View.GONE);
                        mRvMyaddress.setVisibility(View.VISIBLE);
                        mAddressAdapter.setData(beans);
                        mGoAddAddress.bringToFront();
                    } else {
                        empty_view.setVisibility(View.VISIBLE);
                        mGoAddAddress.setVisibility(View.VISIBLE);
                    }

                    break;
                case MSG_NOHAVE_ADDRESS:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(MyAddressActivity.this, "获取收货地址失败", R.mipmap.cuo, 2000L);
                    break;
                // No dismiss here because deleteAddress opens no dialog; the reload shows one.
                case MSG_DELETE_S:
                    ToastUtil.showToast(MyAddressActivity.this, "删除成功", R.mipmap.dui, 2000L);
                    getMyAddress();
                    break;
                case MSG_DELETE_E:
                    ToastUtil.showToast(MyAddressActivity.this, "删除失败", R.mipmap.cuo, 2000L);
                    getMyAddress();
                    break;
                case MSG_NOADDRESS:
                    mCustomDialogUtil.dismissDialog();
                    mHasAddress = false;
                    mRvMyaddress.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                    break;
                case MSG_DEFAULT_ADDRESS_S:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(MyAddressActivity.this, mDefaultTip+"成功", R.mipmap.dui, 2000L);
                    getMyAddress();
                    break;
                case MSG_DEFAULT_ADDRESS_E:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(MyAddressActivity.this, mDefaultTip+"失败", R.mipmap.cuo, 2000L);
                    getMyAddress();
                    break;
            }


        }
    };

    /**
     * Returns the tapped address under AddressBean with result code 2 and closes; position indexes
     * beans.
     */
    @Override
    public void schoolItemonClick(View v, int position, int type, Object... objects) {
        Intent intent = new Intent();
        intent.putExtra("AddressBean", beans.get(position));
        setResult(2, intent);
        finish();
    }

    /**
     * Same result as the back arrow in onClick: code 2 with isRefresh set to 1.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isRefresh", "1");
        setResult(2, intent);
        finish();
        super.onBackPressed();

    }
}
