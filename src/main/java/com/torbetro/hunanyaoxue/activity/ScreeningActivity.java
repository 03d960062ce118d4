/*
 * Full-screen picker that walks a three-level class tree and returns the final choice to the
 * caller. ButterKnife binds the views. initView gives each level a RecyclerView, an adapter and a
 * click listener. initData fetches every class once, and mHandler passes the result on to fill
 * level one. A level-one pick stores its classId in medicineClass and fills level two from its sub
 * list, and a level-two pick fills level three. A level-three pick returns medicineClass and its
 * own classId with RESULT_OK. The header labels act as tabs, and bringToFront decides which
 * level's layout is drawn on top.
 */
package com.torbetro.hunanyaoxue.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.screening.ScreeningFirstClassAdapter;
import com.torbetro.hunanyaoxue.adapter.screening.ScreeningThreeClassAdapter;
import com.torbetro.hunanyaoxue.adapter.screening.ScreeningTwoClassAdapter;
import com.torbetro.hunanyaoxue.bean.ScreeningDataBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.ArrayList;

public class ScreeningActivity extends Activity {
    /**
     * Header labels used as tabs; the binding class fills these fields and routes their clicks to
     * onClick.
     */
    TextView firstClass;
    TextView twoClass;
    TextView threeClass;

    RecyclerView RecyClassFirst;
    /**
     * Each level's RecyclerView sits in its own LinearLayout, and the layout last passed to
     * bringToFront is drawn above its siblings.
     */
    LinearLayout LayFirstClass;

    RecyclerView RecyClassTwo;
    LinearLayout LayTwoClass;

    RecyclerView RecyClassThree;
    LinearLayout LayThreeClass;


    /**
     * classId of the last level-one pick, sent back with the final choice; level three can only be
     * filled after such a pick, so it is set by then.
     */
    private String medicineClass;
    private static final int MSG_GETDATA_S = 0;

    private Context mContext;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    ScreeningFirstClassAdapter screeningFirstClassAdapter;
    ScreeningTwoClassAdapter screeningTwoClassAdapter;
    ScreeningThreeClassAdapter screeningThreeClassAdapter;
    /**
     * 初始化Handler
     */
    private Handler mHandler = new Handler() {
        // The Handler is created with no Looper argument while the activity is built on the main
        // thread, so this runs there and the adapter updates happen on the UI thread whatever
        // thread delivers the result.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GETDATA_S:
                    // The cast relies on the observer delivering an ArrayList of
                    // ScreeningDataBean; any other type throws ClassCastException here.
                    ArrayList<ScreeningDataBean> list = (ArrayList<ScreeningDataBean>) msg.obj;
                    initFirstClassData(list);
                    break;

            }
        }
    };

    /**
     * Replaces level one's items and raises its layout; the two methods below do the same for
     * levels two and three.
     */
    private void initFirstClassData(ArrayList<ScreeningDataBean> list) {
        screeningFirstClassAdapter.update(list);
        LayFirstClass.bringToFront();
    }

    private void initTwoClassData(ArrayList<ScreeningDataBean.SubBeanX> list) {
        screeningTwoClassAdapter.update(list);
        LayTwoClass.bringToFront();
    }
    private void initThreeClassData(ArrayList<ScreeningDataBean.SubBeanX.SubBean> list) {
        screeningThreeClassAdapter.update(list);
        LayThreeClass.bringToFront();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window flags and the no-title feature are requested before this call, since
        // requestWindowFeature must come before content is added or the window throws.
        setContentView(R.layout.activity_screening);
        // Binding needs the inflated layout, and initView uses the bound fields, so this order
        // must hold.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    protected void initView() {
        //第一层
        LinearLayoutManager linearFirstLayout = new LinearLayoutManager(mContext);
        RecyClassFirst.setLayoutManager(linearFirstLayout);  //添加新的布局管理器

        // The adapters start with null data and are filled later through update.
        screeningFirstClassAdapter = new ScreeningFirstClassAdapter(null, mContext);
        screeningFirstClassAdapter.setListener(new ScreeningFirstClassAdapter.ClickItemListener() {
            @Override
            public void clickNew(ScreeningDataBean headerInfo) {
                // A new level-one pick resets the lower levels: the second tab shows a prompt with
                // the highlight colour, the third tab is hidden, and level two is refilled from
                // the pick's sub list.
                firstClass.setText(headerInfo.className);
                firstClass.setTextColor(mContext.getResources().getColor(R.color.color_666));
                twoClass.setVisibility(View.VISIBLE);
                twoClass.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                screeningTwoClassAdapter.TheCurrentPostion = -10;
                twoClass.setText("请选择");
                threeClass.setVisibility(View.GONE);
                medicineClass = headerInfo.classId;
                initTwoClassData(headerInfo.sub);
            }
        });
        RecyClassFirst.setAdapter(screeningFirstClassAdapter);

        //第二层
        LinearLayoutManager linearTwoLayout = new LinearLayoutManager(mContext);
        RecyClassTwo.setLayoutManager(linearTwoLayout);  //添加新的布局管理器
        screeningTwoClassAdapter = new ScreeningTwoClassAdapter(null, mContext);
        screeningTwoClassAdapter.setListener(new ScreeningTwoClassAdapter.ClickItemListener() {
            @Override
            public void clickNew(ScreeningDataBean.SubBeanX content) {
                // A level-two pick shows the third tab with a prompt and refills level three,
                // leaving medicineClass unchanged.
                twoClass.setText(content.className);
                twoClass.setTextColor(mContext.getResources().getColor(R.color.color_666));
                threeClass.setVisibility(View.VISIBLE);
                threeClass.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                threeClass.setText("请选择");
                initThreeClassData(content.sub);
            }
        });
        RecyClassTwo.setAdapter(screeningTwoClassAdapter);

        //第三层
        LinearLayoutManager linearThreeLayout = new LinearLayoutManager(mContext);
        RecyClassThree.setLayoutManager(linearThreeLayout);  //添加新的布局管理器
        screeningThreeClassAdapter = new ScreeningThreeClassAdapter(null, mContext);
        screeningThreeClassAdapter.setListener(new ScreeningThreeClassAdapter.ClickItemListener() {
            @Override
            public void clickNew(ScreeningDataBean.SubBeanX.SubBean content) {
                // The result carries the level-one id from medicineClass and the level-three
                // classId; the level-two id is not included.
                Intent intent = new Intent();
                intent.putExtra("medicineClass", medicineClass);
                intent.putExtra("subClassId", content.classId);
                ScreeningActivity.this.setResult(RESULT_OK, intent);
                ScreeningActivity.this.finish();
            }
        });
        RecyClassThree.setAdapter(screeningThreeClassAdapter);

        // Level one starts on top.
        LayFirstClass.bringToFront();
    }

    protected void initData() {
        // The HTTP helper is created once and reused on later calls.
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        }
        //获取全部分类
        getAllClassData();
    }

    private void getAllClassData() {
        // No parameters are sent; a result goes through mHandler, and an error shows a long toast.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null,
                HttpUrlUtil.URL_GET_ALL_CLASS, ScreeningDataBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object data) {
                        Message msg = mHandler.obtainMessage(MSG_GETDATA_S);
                        msg.obj = data;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String error) {
                        super.error(error);
                        ToastUtil.showLong(mContext, error);
                    }
                });

    }

    /**
     * Handles clicks on the views bound in the binding class. A tab click highlights that tab and
     * raises its level. FatherLay and img_Back close the screen without setting a result, so the
     * caller receives RESULT_CANCELED.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_class:
                firstClass.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                twoClass.setTextColor(mContext.getResources().getColor(R.color.color_333));
                threeClass.setTextColor(mContext.getResources().getColor(R.color.color_333));
                LayFirstClass.bringToFront();
                break;
            case R.id.two_class:
                firstClass.setTextColor(mContext.getResources().getColor(R.color.color_333));
                twoClass.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                threeClass.setTextColor(mContext.getResources().getColor(R.color.color_333));
                LayTwoClass.bringToFront();
                break;
            case R.id.three_class:
                firstClass.setTextColor(mContext.getResources().getColor(R.color.color_333));
                twoClass.setTextColor(mContext.getResources().getColor(R.color.color_333));
                threeClass.setTextColor(mContext.getResources().getColor(R.color.color_F86F81));
                LayThreeClass.bringToFront();
                break;
            case R.id.FatherLay:
                ScreeningActivity.this.finish();
                break;
            case R.id.img_Back:
                ScreeningActivity.this.finish();
                break;
        }
    }
}
