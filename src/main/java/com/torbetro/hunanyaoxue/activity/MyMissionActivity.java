/*
 * Shows a list of tasks and sends each tapped task to the screen where it can be done. Each time
 * the activity comes to the front, getMissionList fetches the list. The request callbacks post a
 * success or error Message to mHandler. The handler fills the adapter and picks one of four
 * display states through setDefault. Course and exam screens opened for result can also close this
 * one, passing their result code on to whoever started it.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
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
import com.torbetro.hunanyaoxue.adapter.MyMissionAdapter;
import com.torbetro.hunanyaoxue.bean.MissionBean;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;
import com.torbetro.hunanyaoxue.utils.DensityUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.know_medicine.util.SpacesItemDecoration;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * @描述: 我的任务
 */
public class MyMissionActivity extends BaseActivity {

    /**
     * Filled in by MyMissionActivity_ViewBinding when ButterKnife.bind runs in onCreate; these
     * fields are null before that and after unbind.
     */
    RecyclerView mRecyclerView;
    LinearLayout mLLEmpty;
    ImageView mImgEmpty;
    TextView mTvTipEmpty;
    TextView mTvEmptyBtn;
    TextView mTvTitle;

    /**
     * The what values of mHandler messages: a success carries the task list as obj, an error
     * carries a message string.
     */
    private static final int MSG_TYPE_S = 0;
    private static final int MSG_TYPE_E = 1;
    private MyMissionAdapter mAdapter;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Request code shared by the course and exam screens; onActivityResult only reacts to it
     * together with result code 2.
     */
    private static final int CODE_REQUEST_BACK = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mission);
        // Must come right after setContentView so the bound view fields exist before the title and
        // RecyclerView below are used.
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mTvTitle.setText("我的任务");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 10), DensityUtil.dp2px(this, 10)));
        // Starts with no data; the list comes from getMissionList, which onResume calls, so the
        // first fetch happens when the activity first resumes rather than here.
        mAdapter = new MyMissionAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View holder, int viewType, int position) {
                // Dispatch on the task's values key: an incomplete task (is_complete 0) opens the
                // screen where it can be done, while some completed tasks show a points popup
                // built from bean.number and others do nothing.
                MissionBean bean = mAdapter.getItem(position);
                if ("day_sign".equals(bean.values)) {
                    if (bean.is_complete == 0) {
                        skip(SignInActivity.class,false);
                    } else {
                        // The message is HTML-styled; for example number 5 puts a green "+5"
                        // inside the reward text.
                        String msg = "恭喜你，获取今日签到 <font color='#00C892'>+" + bean.number + " </font> 积分奖励";
                        ChoosePopUtils.showPopIntegralAddCenter(MyMissionActivity.this, msg);
                    }
                } else if ("continuous_sign_week".equals(bean.values)) {
                    // A completed weekly streak has no else branch, so tapping it does nothing.
                    if (bean.is_complete == 0) {
                        skip(SignInActivity.class,false);
                    }
                } else if ("continuous_sign_month".equals(bean.values)) {
                    if (bean.is_complete == 0) {
                        skip(SignInActivity.class,false);
                    } else {
                        String msg = "恭喜你<br>获取连续签到1个自然月 <font color='#00C892'>+" + bean.number + " </font> 积分奖励";
                        ChoosePopUtils.showPopIntegralAddCenter(MyMissionActivity.this, msg);
                    }
                } else if ("personal_info".equals(bean.values)) {
                    if (bean.is_complete == 0) {
                        skip(EditPersionInfoActivity.class,false);
                    }
                } else if ("complete_lesson".equals(bean.values)) {
                    if (bean.is_complete == 0) {//未完成--跳转
                        // Opened for result so that result code 2 from the course screen can close
                        // this activity as well, see onActivityResult.
                        skipForResult(MyCourseActivity.class, CODE_REQUEST_BACK);
                    }
                } else if (bean.is_complete == 0) {//考试
                    skipForResult(MyExamListActivity.class, CODE_REQUEST_BACK);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Reload button, shown by setDefault in the network and load-error states.
            case R.id.tvBtnEmpty:
                getMissionList();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the activity returns to the front, so tasks finished in
        // SignInActivity, EditPersionInfoActivity or the course and exam screens show their new
        // completion state.
        getMissionList();
    }

    /**
     * 获取任务列表
     */
    private void getMissionList() {
        // The dialog is dismissed by mHandler on either message type.
        mCustomDialogUtil.showDialog(this);
        HttpServiceBaseUtils http = new HttpServiceBaseUtils(this);
        // Callbacks never touch views; they hand the result to mHandler, so the adapter and empty
        // state are updated on the thread that created the handler.
        http.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_TASK_LIST, MissionBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object obj) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_S);
                msg.obj = obj;
                mHandler.sendMessage(msg);
            }

            @Override
            public void errorNotNet() {
                super.errorNotNet();
                Message msg = mHandler.obtainMessage(MSG_TYPE_E);
                // The handler compares the error against this exact text to choose the
                // network-error state 2 over the general state 3.
                msg.obj = "网络连接失败，请检查网络";
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String obj) {
                super.error(obj);
                Message msg = mHandler.obtainMessage(MSG_TYPE_E);
                msg.obj = obj;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the course and exam screens are launched with this request code; when either
        // returns 2, the code is passed on to this screen's caller and this screen closes.
        if (requestCode == CODE_REQUEST_BACK && resultCode == 2) {
            setResult(2);
            finish();
        }
    }

    /**
     * Created during field initialisation, so it is tied to the looper of the thread that builds
     * the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_S:
                    mCustomDialogUtil.dismissDialog();
                    List<MissionBean> list = (List<MissionBean>) msg.obj;
                    // replaceAll runs before the emptiness check, so an empty result clears any
                    // rows shown earlier.
                    mAdapter.replaceAll(list);
                    if (list == null || list.size() < 1) {
                        setDefault(1);
                    } else {
                        setDefault(0);
                    }
                    break;
                case MSG_TYPE_E:
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    ToastUtil.showLong(MyMissionActivity.this, error);
                    // Any error string equal to the network-failure text, from errorNotNet or from
                    // error, selects state 2; every other string selects state 3.
                    if ("网络连接失败，请检查网络".equals(error)) {
                        setDefault(2);
                    } else {
                        setDefault(3);
                    }
                    break;
            }
        }
    };

    /**
     * state 1无数据 2网络异常
     */
    private void setDefault(final int state) {
        // State 0 shows the list. Any other value shows the empty panel: 1 means no tasks and has
        // no reload button, 2 means a network failure, and every other value, in practice 3, means
        // a load error; both of these offer reload.
        if (state == 0) {
            mLLEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLLEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (state == 1) {
                mImgEmpty.setImageResource(R.mipmap.icon_mycourse);
                mTvTipEmpty.setText("暂无任务");
                mTvEmptyBtn.setVisibility(View.GONE);
            } else if (state == 2) {
                mTvTipEmpty.setText("网络异常，请检查网络");
                mImgEmpty.setImageResource(R.mipmap.icon_no_net);
                mTvEmptyBtn.setVisibility(View.VISIBLE);
                mTvEmptyBtn.setText("重新加载");
            } else {
                mTvTipEmpty.setText("加载异常");
                mImgEmpty.setImageResource(R.mipmap.icon_load_error);
                mTvEmptyBtn.setVisibility(View.VISIBLE);
                mTvEmptyBtn.setText("重新加载");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued result messages so none is handled after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
