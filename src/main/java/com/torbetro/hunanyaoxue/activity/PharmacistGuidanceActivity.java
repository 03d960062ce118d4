/*
 * Loads one pharmacist's details by the room id passed in the intent and fills the profile views,
 * or shows an empty/error panel with an optional retry button. getData shows a progress dialog and
 * sends the request. Its success and error callbacks each post a Message to mHandler, and
 * handleMessage dismisses the dialog and updates the views. The state extra, read once in
 * onCreate, decides both the video label text and what a tap on it does. onDestroy clears queued
 * messages so they are not handled once the screen is gone.
 */
package com.torbetro.hunanyaoxue.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.PharmacistGuidanceBean;
import com.torbetro.hunanyaoxue.utils.CircleImageView;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 药师指导
 */

public class PharmacistGuidanceActivity extends BaseActivity {

    /**
     * Message codes: success carries the parsed bean in obj, error carries the error text.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.imgIcon)
    CircleImageView mImgIcon;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tvNum)
    TextView mTvNum;
    @BindView(R.id.tvPre)
    TextView mTvPre;
    @BindView(R.id.rlVideo)
    TextView mTvVideoState;
    @BindView(R.id.tvDes)
    TextView mTvDes;
    @BindView(R.id.tvGood)
    TextView mTvGood;
    @BindView(R.id.llDefaultEmpty)
    LinearLayout mLlDefaultEmpty;
    @BindView(R.id.tvDefaultEmpty)
    TextView mTvDefaultEmpty;
    @BindView(R.id.tvBtnEmpty)
    TextView mTvBtnEmpty;
    @BindView(R.id.imgDefaultEmpty)
    ImageView mImgDefaultEmpty;
    @BindView(R.id.rlLoading)
    RelativeLayout mRlLoading;

    private String mId;
    /**
     * Pharmacist status from the intent: 1 allows a consultation, 2 means already consulting, and
     * any other value is treated as resting.
     */
    private int mStatus;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Set only by a success message; stays null until then, and a null result leaves it null.
     */
    private PharmacistGuidanceBean mGuidanceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacist_guidance);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mTvTitle.setText("药师指导");
        mId = getIntent().getStringExtra("id");
        // Missing extras give a null id and status 0, which the click handler and label treat as
        // resting.
        mStatus = getIntent().getIntExtra("state", 0);
        getData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Only status 1 opens the consultation screen, passing the room id, name and avatar
            // from the loaded bean; status 2 and every other value only show a toast.
            case R.id.rlVideo:
                //进视频之前，看状态
                if (mStatus == 1) {
                    //跳咨询界面
                    skip(new String[]{"id", "name", "url"},
                            new Serializable[]{mGuidanceBean.room_id, mGuidanceBean.ys_name, mGuidanceBean.ys_avatar},
                            DescriptionOfDiseaseActivity.class, false);
                } else if (mStatus == 2) {
                    //问诊中
                    ToastUtil.showLong(this, "药师正在问诊中，请稍后再发起视频通话");
                } else {
                    //休息中
                    ToastUtil.showLong(this, "药师正在休息中，请稍后进行咨询！");
                }
                break;
            // The retry button repeats the full request, progress dialog included.
            case R.id.tvBtnEmpty:
                getData();
                break;
        }
    }

    private void getData() {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> maps = new HashMap<>();
        maps.put("room_id", mId);
        // Both callbacks go through mHandler, so every view change happens in handleMessage rather
        // than inside the callback.
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(maps,
                HttpUrlUtil.URL_GET_YAOSHI_DETAIL,
                PharmacistGuidanceBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object obj) {
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                        message.obj = obj;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void error(String error) {
                        super.error(error);
                        Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                        message.obj = error;
                        mHandler.sendMessage(message);
                    }
                });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S://数据
                    mCustomDialogUtil.dismissDialog();
                    mGuidanceBean = (PharmacistGuidanceBean) msg.obj;
                    // A success with a null bean is shown as the no-pharmacist-info panel
                    // (setDefault(1)), which has no retry button.
                    if (mGuidanceBean != null) {
                        setDefault(0);
                        if (mStatus == 1) {
                            // Only status 1 gets the video icon beside its label; other states
                            // change just the text.
                            Drawable draw1 = getResources().getDrawable(R.mipmap.icon_video);
                            mTvVideoState.setCompoundDrawablesWithIntrinsicBounds(draw1, null, null, null);
                            mTvVideoState.setText("视频审核处方");
                        } else if (mStatus == 2) {
                            mTvVideoState.setText("问诊中...");
                        } else {
                            mTvVideoState.setText("休息中...");
                        }


                        // An empty or missing avatar URL falls back to the default head image;
                        // otherwise Glide loads it into the round image view.
                        if (TextUtils.isEmpty(mGuidanceBean.ys_avatar)) {
                            mImgIcon.setImageResource(R.mipmap.icon_defailt_head);
                        } else {
                            Glide.with(PharmacistGuidanceActivity.this)
                                    .load(mGuidanceBean.ys_avatar)
                                    .into(mImgIcon);
                        }
                        mTvName.setText(mGuidanceBean.ys_name);
                        // ys_zizhi_name 1 labels a Chinese-medicine pharmacist; every other value
                        // labels a Western-medicine pharmacist.
                        if (mGuidanceBean.ys_zizhi_name == 1) {
                            mTvType.setText("执业中药师");
                        } else {
                            mTvType.setText("执业西药师");
                        }

                        mTvNum.setText("解答" + mGuidanceBean.qaTotal + "次");

                        String[] expArrays = getResources().getStringArray(R.array.exp_array);
                        // Work age indexes the experience array directly. For example, with a
                        // ten-entry array an age of 3 shows entry 3, while 10 or more shows the
                        // fixed over-ten-years text.
                        int i = DataConversionUtil.parseInteger(mGuidanceBean.ys_work_age);
                        if (i >= expArrays.length) {
                            mTvPre.setText("10年以上药师工作经验");
                        } else {
                            mTvPre.setText(expArrays[i] + "药师工作经验");
                        }
                        mTvDes.setText(mGuidanceBean.ys_des);
                        mTvGood.setText(mGuidanceBean.ys_good_at);
                    } else {
                        setDefault(1);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    ToastUtil.showLong(PharmacistGuidanceActivity.this, error);
                    // Only the exact network-failure text selects state 2; any other error,
                    // including null, selects state 3. Both states offer retry.
                    if ("网络连接失败，请检查网络".equals(error)) {
                        setDefault(2);
                    } else {
                        setDefault(3);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every queued message and callback for this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * State 0 hides the loading and empty panels; 1 means no data, 2 a network error, and any
     * other value a load failure. Every non-zero state shows both panels and sets the message;
     * only state 1 hides the retry button.
     */
    private void setDefault(int state) {
        if (state == 0) {
            mRlLoading.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.GONE);
        } else {
            mRlLoading.setVisibility(View.VISIBLE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);
            if (state == 1) {
                mTvDefaultEmpty.setText("暂无药师信息");
                mTvBtnEmpty.setVisibility(View.GONE);
            } else if (state == 2) {
                mTvDefaultEmpty.setText("网络异常，请检查网络");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvDefaultEmpty.setText("加载失败");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
