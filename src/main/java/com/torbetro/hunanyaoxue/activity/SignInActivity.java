/*
 * Shows a monthly sign-in calendar and lets the user sign in for today. onCreate sets up two
 * seven-column grids, one for weekday labels and one for day cells. It starts at the current year
 * and month and calls iniData, which lays out that month and requests its sign-in data. The
 * previous and next buttons change the year and month and repeat this. Callbacks for loading data
 * and for signing in post messages to mHandler, which hides the loading dialog and updates the
 * adapter, the counters and the sign-in button. A successful sign-in shows a dialog and reloads
 * the month.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.DataAdapter;
import com.torbetro.hunanyaoxue.adapter.WeekAdapter;
import com.torbetro.hunanyaoxue.bean.SignDataBean;
import com.torbetro.hunanyaoxue.dialog.SignInDialog;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SpecialCalendar;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends BaseActivity {

    TextView mTvData;
    TextView mTvTitle;
    TextView mTvDaySign;
    RecyclerView mRecyclerViewWeek;
    RecyclerView mRecyclerViewData;
    TextView mTvTotalDay;
    TextView mTvContinueDay;
    TextView sign_status;

    /**
     * The month the calendar shows. iniData tells the adapter whether this pair equals the current
     * month.
     */
    private int mYear;
    private int mMonth;
    private DataAdapter mDataAdapter;
    /**
     * One loading dialog is shared by both requests, and every handler case dismisses it.
     */
    private CustomDialogUtil mCustomDialogUtil;

    /**
     * The first two codes belong to the month data request and the last two to the sign-in
     * request. Even codes carry a result object and odd codes an error string.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    private static final int MSG_TYPE_SIGN_S = 2;
    private static final int MSG_TYPE_SIGN_E = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        mCustomDialogUtil = new CustomDialogUtil();
        mTvTitle.setText("签到");

        // Seven columns make each row one week, matching the seven labels added below.
        mRecyclerViewWeek.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerViewData.setLayoutManager(new GridLayoutManager(this, 7));
        mRecyclerViewWeek.setNestedScrollingEnabled(false);
        mRecyclerViewData.setNestedScrollingEnabled(false);

        // Index 0 is read as the year and index 1 as the month.
        int[] iniDate = SpecialCalendar.getCurrentYearMonth();
        mYear = iniDate[0];
        mMonth = iniDate[1];

        List<String> weekList = new ArrayList<>();
        weekList.add("周日");
        weekList.add("周一");
        weekList.add("周二");
        weekList.add("周三");
        weekList.add("周四");
        weekList.add("周五");
        weekList.add("周六");

        mRecyclerViewWeek.setAdapter(new WeekAdapter(this, weekList));
        // The adapter starts empty. iniData fills in the day labels before the first response
        // arrives.
        mDataAdapter = new DataAdapter(this, null);
        mRecyclerViewData.setAdapter(mDataAdapter);

        iniData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgLast:
                int[] lastData = SpecialCalendar.getLastYearMonth(mYear, mMonth);
                mYear = lastData[0];
                mMonth = lastData[1];
                iniData();
                break;
            case R.id.imgNext:
                int[] nextData = SpecialCalendar.getNextYearMonth(mYear, mMonth);
                mYear = nextData[0];
                mMonth = nextData[1];
                iniData();
                break;
            case R.id.tvDaySign:
                daySign();
                break;
        }
    }

    /**
     * 初始化当前
     */
    private void iniData() {
        // Builds the cells for mYear and mMonth: weekDay blank cells first, so day 1 falls in the
        // column of its weekday, then one label per day.
        mTvData.setText(mYear+"年"+mMonth+"月");
        //得到1号星期
        int weekDay=SpecialCalendar.getWeekdayOfMonth(mYear, mMonth);
        // 得到每月有多少天
        boolean leapYear = SpecialCalendar.isLeapYear(mYear);
        int monthDay=SpecialCalendar.getDaysOfMonth(leapYear, mMonth);

        //前置空格
        List<String> dataList = new ArrayList<>();
        // For example, with weekDay 3 and monthDay 30 the list holds three blanks, then 1 to 30,
        // 33 cells in all. Day 1 then sits in the fourth column, under the fourth label.
        for (int i=0;i<weekDay;i++){
            dataList.add("");
        }
        for (int i =0;i<monthDay;i++){
            dataList.add(""+(i+1));
        }

        // Arrays.equals compares element by element, so the flag is true only when both the year
        // and the month match the current ones.
        mDataAdapter.setThisMonth(Arrays.equals(SpecialCalendar.getCurrentYearMonth(), new int[]{mYear, mMonth}));
        // The day list is set now and the sign marks passed as null. The data handler later calls
        // setData the other way round, with null days and the month's marks.
        mDataAdapter.setData(dataList, null);

        getSignData();
    }

    /**
     * 获取签到数据
     */
    private void getSignData() {
        // The dialog shows before each request. Each callback posts one message, and the handler
        // dismisses the dialog for each message.
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("year", mYear);
        paramMap.put("month", mMonth);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // The callbacks only post messages, so every view update runs in mHandler, whatever thread
        // the callbacks run on.
        httpServiceBaseUtils.getDataByServiceReturnObject(paramMap, HttpUrlUtil.URL_GET_SIGN_DATA, SignDataBean.class,
                new CacheManager.SingleBeanResultObserver() {

                    @Override
                    public void result(Object obj) {
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                        message.obj = obj;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void error(String errStr) {
                        // super.error still runs before the error text is posted for the toast.
                        super.error(errStr);
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        message.obj = errStr;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        message.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * 签到
     */
    private void daySign() {
        mCustomDialogUtil.showDialog(this);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // No parameters are sent. The result comes back as raw data instead of a parsed bean, and
        // the handler casts it to a String.
        httpServiceBaseUtils.getDataByServiceReturnData(null, HttpUrlUtil.URL_DAY_SIGN,
                new CacheManager.SingleBeanResultObserver() {

                    @Override
                    public void result(Object obj) {
                        Message message = mHandler.obtainMessage(MSG_TYPE_SIGN_S);
                        message.obj = obj;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message message = mHandler.obtainMessage(MSG_TYPE_SIGN_E);
                        message.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void error(String errStr) {
                        super.error(errStr);
                        Message message = mHandler.obtainMessage(MSG_TYPE_SIGN_E);
                        message.obj = errStr;
                        mHandler.sendMessage(message);
                    }
                });
    }

    /**
     * onDestroy removes every pending message, so none of these cases reach the views after the
     * activity is destroyed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    // The cast relies on getSignData's observer posting its SignDataBean result
                    // under this code.
                    SignDataBean bean = (SignDataBean) msg.obj;
                    mDataAdapter.setData(null, bean.monthDays);

                    mTvTotalDay.setText(bean.add_sign+"");
                    mTvContinueDay.setText(bean.continuous+"");

                    // A today_sign of 1 hides the sign button and disables it. Any other value
                    // shows it again, which matters when paging between months reloads the data.
                    if ( bean.today_sign ==1){
                        sign_status.setText("今日已签到");
                        mTvDaySign.setClickable(false);
                        mTvDaySign.setVisibility(View.GONE);
                    }else {
                        sign_status.setText("今日还未签到");
                        mTvDaySign.setClickable(true);
                        mTvDaySign.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String errData = (String) msg.obj;
                    ToastUtil.showLong(SignInActivity.this,errData);
                    break;
                case MSG_TYPE_SIGN_S:
                    mCustomDialogUtil.dismissDialog();
                    // The status is updated at once, before the reload below brings fresh data.
                    sign_status.setText("今日已签到");
                    mTvDaySign.setVisibility(View.GONE);
                    String obj = (String) msg.obj;
                    // An empty result skips parsing. A JSONException is logged and does not stop
                    // the dialog or the reload.
                    if (!TextUtils.isEmpty(obj)) {
                        //签到结果含 continuous_day 与 integral
                        try {
                            JSONObject jsonObject = new JSONObject(obj);
                            int continuous = jsonObject.getInt("continuous_day");
                            int integral = jsonObject.optInt("integral");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    new SignInDialog(SignInActivity.this).builder().show();
                    // Reloads the month being shown, refreshing its marks and the total and
                    // consecutive-day counts.
                    getSignData();
                    break;
                case MSG_TYPE_SIGN_E:
                    mCustomDialogUtil.dismissDialog();
                    String errSignData = (String) msg.obj;
                    ToastUtil.showLong(SignInActivity.this,errSignData);
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null){
            // Passing null removes every pending callback and message of this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
