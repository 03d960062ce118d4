/*
 * Loads the saved consultation form, lets the user edit it and submits it. onCreate requests the
 * saved form from URL_GET_INQUIRY_CHAT, and its handler fills in the name, age, special-group and
 * allergy choices and both tag layouts. Taps on tags and options change the shared fields
 * mIsClick, mIsAllergy, mSpecialeList and mIllnessList. Submit validates those fields and posts
 * them to URL_EDIT_INQUIRY_CHAT. On success it builds a snapshot bean, serializes it with Gson,
 * passes it with the intent extras to SobotModule.startConfigureMethod and finishes. Network
 * callbacks only post messages, so every view change happens in mHandler.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.InquiryInfoBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.InputFilterUtil;
import com.torbetro.hunanyaoxue.utils.SobotModule;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.view.FlowLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InquiryInfoActivity extends BaseActivity {

    /**
     * Package-private so InquiryInfoActivity_ViewBinding can assign these views directly; they are
     * null before ButterKnife.bind in onCreate and again after unbind.
     */
    TextView mTvTitle;
    FlowLayout mFlowLayout;
    FlowLayout mFlowLayoutTwo;
    EditText mEtName;
    EditText mEtAge;
    TextView mTvIsSpecial;
    TextView mTvNotSpecial;
    TextView mTvHasAllergy;
    TextView mTvNotAllergy;
    TextView mTvNoIllness;
    private LayoutInflater mInflater;
    /**
     * True while the "is special" option is selected; it gates taps in the first tag layout and
     * decides whether is_special is sent as 1 or 2.
     */
    private boolean mIsClick = false;
    /**
     * Decides whether is_allergy is sent as 1 (true) or 2 (false).
     */
    private boolean mIsAllergy = false;
    /**
     * Last response from the load; null until MSG_TYPE_DATA_S arrives, and its special and medical
     * lists are the tag choices drawn in the two layouts.
     */
    private InquiryInfoBean mBean;
    /**
     * Selected special-group tags; taps keep it at one entry at most, because a new pick clears
     * the list before adding.
     */
    private List<String> mSpecialeList;
    /**
     * Selected history tags; a tap on tvNoIllness leaves only its marker string here.
     */
    private List<String> mIllnessList;
    /**
     * Captured by editInquiryInfo at submit time and read back when MSG_TYPE_EDIT_S builds the
     * snapshot.
     */
    private String name;
    private String age;
    /**
     * Message codes: DATA for the load, EDIT for the submit, S for a result and E for an error.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    private static final int MSG_TYPE_EDIT_S = 2;
    private static final int MSG_TYPE_EDIT_E = 3;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Taken from the launching intent (null when the extra is absent) and handed unchanged to
     * startConfigureMethod after a successful submit.
     */
    private String mRoomId;
    private String mZhichi_id;
    private String mZhichi_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_info);
        // Must run before any bound view is used, or mTvTitle and the others are still null.
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mInflater = LayoutInflater.from(this);
        mTvTitle.setText("问诊信息");
        Intent intent = getIntent();
        mRoomId = intent.getStringExtra("roomId");
        mZhichi_id = intent.getStringExtra("zhichi_id");
        mZhichi_name = intent.getStringExtra("zhichi_name");
        InputFilterUtil.editNoEmojiLength(this, mEtName, 0);
        // Both lists exist before the load starts, so taps and submit work even if no response has
        // arrived.
        mSpecialeList = new ArrayList<>();
        mIllnessList = new ArrayList<>();
        getInquiryInfo();
    }

    @Override
    public void onClick(View view) {
        // Both drawables are fetched on every click; each radio pair shows checked on one side and
        // unchecked on the other.
        Drawable uncheck = getResources().getDrawable(R.drawable.icon_uncheck);
        Drawable checked = getResources().getDrawable(R.drawable.icon_checked);
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            // Choosing "special" only enables tag taps; any tag already selected stays selected.
            case R.id.tvIsSpecial:
                mIsClick = true;
                mTvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                mTvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                break;
            // Choosing "not special" drops the selected tag and redraws the chips unhighlighted;
            // the redraw is skipped while no data has loaded.
            case R.id.tvNotSpecial:
                mIsClick = false;
                mSpecialeList.clear();
                if (mBean != null) {
                    initFlowLayout(mFlowLayout, mBean.special, true);
                }
                mTvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                mTvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                break;
            case R.id.tvHasAllergy:
                mIsAllergy = true;
                mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                break;
            case R.id.tvNotAllergy:
                mIsAllergy = false;
                mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                break;
            // Replaces all history picks with the marker string and redraws the second layout, so
            // earlier picks show as unselected; any later tag tap removes the marker again.
            case R.id.tvNoIllness:

                mIllnessList.clear();
                mIllnessList.add("无");
                mTvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                mTvNoIllness.setTextColor(Color.parseColor("#04C495"));
                if (mBean != null) {
                    initFlowLayout(mFlowLayoutTwo, mBean.medical, false);
                }
                break;
            case R.id.tvSubmit:
                editInquiryInfo();
                break;
        }
    }

    /**
     * Rebuilds every chip from values. isSingle picks the list that drives highlighting and taps:
     * mSpecialeList for true, mIllnessList for false. A null or empty values returns early and
     * leaves the existing chips. Each tap changes the list and then calls this method again, so
     * highlighting always comes from the lists and not from the clicked view.
     */
    private void initFlowLayout(FlowLayout flowLayout, List<String> values, boolean isSingle) {
        if (values == null || values.size() < 1) {
            return;
        }
        flowLayout.removeAllViews();
        for (int i = 0; i < values.size(); i++) {
            // Inflated with attachToRoot false so the layout parameters come from flowLayout, then
            // added explicitly at the end of the loop.
            TextView tvType = (TextView) mInflater.inflate(R.layout.layout_inquiry_textview, flowLayout, false);
            final String value = values.get(i);
            tvType.setText(value);
            if (isSingle) {
                if (mSpecialeList.contains(value)) {
                    tvType.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                    tvType.setTextColor(Color.parseColor("#04C495"));
                } else {
                    tvType.setBackgroundResource(R.drawable.shape_inquiry_rec_normal_bg);
                    tvType.setTextColor(Color.parseColor("#444444"));
                }
            } else {
                if (mIllnessList.contains(value)) {
                    tvType.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                    tvType.setTextColor(Color.parseColor("#04C495"));
                } else {
                    tvType.setBackgroundResource(R.drawable.shape_inquiry_rec_normal_bg);
                    tvType.setTextColor(Color.parseColor("#444444"));
                }
            }
            tvType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSingle) {
                        // Taps do nothing unless "special" is selected. Example: list ["A"], tap
                        // "B" gives ["B"]; tap "B" again gives [].
                        if (mIsClick) {
                            if (mSpecialeList.contains(value)) {
                                mSpecialeList.remove(value);
                            } else {
                                mSpecialeList.clear();
                                mSpecialeList.add(value);
                            }
                            initFlowLayout(flowLayout, values, isSingle);
                        }
                    } else {
                        // Any history tag tap first drops the marker and unhighlights tvNoIllness.
                        // Example: list [marker], tap "X" gives ["X"]; tap "X" again gives [].
                        if (mIllnessList.contains("无")) {
                            mIllnessList.remove("无");
                            mTvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_normal_bg);
                            mTvNoIllness.setTextColor(Color.parseColor("#444444"));
                        }
                        if (mIllnessList.contains(value)) {
                            mIllnessList.remove(value);
                        } else {
                            mIllnessList.add(value);
                        }
                        initFlowLayout(flowLayout, values, isSingle);
                    }
                }
            });
            flowLayout.addView(tvType);
        }
    }

    /**
     * Created during activity construction, so it runs on the main thread's Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    // msg.obj is whatever the load callback passed to result.
                    mBean = (InquiryInfoBean) msg.obj;
                    if (mBean != null) {
                        if (mBean.char_info != null) {
                            if (!TextUtils.isEmpty(mBean.char_info.name)) {
                                mEtName.setText(mBean.char_info.name);
                            }
                            if (!TextUtils.isEmpty(mBean.char_info.age)) {
                                mEtAge.setText(mBean.char_info.age);
                            }
                            Drawable uncheck = getResources().getDrawable(R.drawable.icon_uncheck);
                            Drawable checked = getResources().getDrawable(R.drawable.icon_checked);
                            // Only is_special == 1 selects "special"; the tag list then shares the
                            // bean's own list object. A null special_tag keeps the current list.
                            // Any other is_special value resets the tag list to empty but does not
                            // change mIsClick.
                            if (mBean.char_info.is_special == 1) {
                                if (mBean.char_info.special_tag != null) {
                                    mSpecialeList = mBean.char_info.special_tag;
                                }
                                mIsClick = true;
                                mTvIsSpecial.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                                mTvNotSpecial.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                            } else {
                                mSpecialeList = new ArrayList<>();
                            }
                            if (mBean.char_info.medical_history != null) {
                                // Shares the bean's history list; if it holds the marker,
                                // tvNoIllness is shown selected.
                                mIllnessList = mBean.char_info.medical_history;
                                if (mIllnessList.contains("无")) {
                                    mTvNoIllness.setBackgroundResource(R.drawable.shape_inquiry_rec_empty_bg);
                                    mTvNoIllness.setTextColor(Color.parseColor("#04C495"));
                                }
                            }
                            // is_allergy 1 checks "has allergy"; any other value checks "no
                            // allergy".
                            if (mBean.char_info.is_allergy == 1) {
                                mIsAllergy = true;
                                mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                                mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                            } else {
                                mIsAllergy = false;
                                mTvNotAllergy.setCompoundDrawablesWithIntrinsicBounds(checked, null, null, null);
                                mTvHasAllergy.setCompoundDrawablesWithIntrinsicBounds(uncheck, null, null, null);
                            }
                        }
                        // Runs after the lists are set so the chips reflect the loaded selections;
                        // it also runs when char_info is null.
                        initFlowLayout(mFlowLayout, mBean.special, true);
                        initFlowLayout(mFlowLayoutTwo, mBean.medical, false);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String data_msg = (String) msg.obj;
                    ToastUtil.showLong(InquiryInfoActivity.this, data_msg);
                    break;
                case MSG_TYPE_EDIT_S:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showLong(InquiryInfoActivity.this, "提交成功");
                    // Mirrors the map posted by editInquiryInfo, using the name and age captured
                    // then and the current selections.
                    InquiryInfoBean.ChatInfoBean infoBean = new InquiryInfoBean.ChatInfoBean();
                    infoBean.name = name;
                    infoBean.age = age;
                    if (mIsClick) {
                        infoBean.is_special = 1;
                        infoBean.special_tag = mSpecialeList;
                    } else {
                        // special_tag stays unset when "not special" is selected, matching the
                        // posted map.
                        infoBean.is_special = 2;
                    }
                    infoBean.medical_history = mIllnessList;
                    if (mIsAllergy) {
                        infoBean.is_allergy = 1;
                    } else {
                        infoBean.is_allergy = 2;
                    }
                    // The submit button works before the load finishes, so an empty bean is used
                    // when none has loaded.
                    if (mBean == null) {
                        mBean = new InquiryInfoBean();
                    }
                    // Overwrites any loaded char_info and adds the current user's token, name and
                    // image URL before the whole bean is serialized with Gson.
                    mBean.char_info = infoBean;
                    mBean.token = Usertest.getInstance().getToken();
                    mBean.uName = Usertest.getInstance().getRealName();
                    mBean.uImage = Usertest.getInstance().getImgUrl();
                    SobotModule sobotModule = new SobotModule(InquiryInfoActivity.this);
                    sobotModule.startConfigureMethod(Usertest.getInstance(), "", "", "", "", mRoomId, mZhichi_id, mZhichi_name,
                            new Gson().toJson(mBean), mBean.char_info.name);
                    // The activity closes once the serialized bean has been handed to SobotModule.
                    finish();
                    break;
                case MSG_TYPE_EDIT_E:
                    mCustomDialogUtil.dismissDialog();
                    String msg_s = (String) msg.obj;
                    ToastUtil.showLong(InquiryInfoActivity.this, msg_s);
                    break;
            }
        }
    };

    /**
     * Sends no parameters (null map) and has the response parsed into InquiryInfoBean; the result
     * goes to MSG_TYPE_DATA_S and the error text to MSG_TYPE_DATA_E. The dialog shown here is
     * dismissed by whichever message arrives.
     */
    private void getInquiryInfo() {
        mCustomDialogUtil.showDialog(this);
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_INQUIRY_CHAT, InquiryInfoBean.class, new CacheManager.SingleBeanResultObserver() {

            @Override
            public void result(Object data) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                msg.obj = data;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Checks name, age, special tag and history in that order; the first failure shows a toast and
     * returns before the dialog or any request. Only name is trimmed before its emptiness check.
     */
    private void editInquiryInfo() {
        name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showLong(InquiryInfoActivity.this, "请输入姓名");
            return;
        }
        age = mEtAge.getText().toString();
        if (TextUtils.isEmpty(age)) {
            ToastUtil.showLong(InquiryInfoActivity.this, "请输入年龄");
            return;
        }
        // A special tag is required only while "special" is selected.
        if (mIsClick && mSpecialeList.size() < 1) {
            ToastUtil.showLong(InquiryInfoActivity.this, "请选择特殊人群标签");
            return;
        }
        // At least one history entry is required; the marker string from tvNoIllness counts as
        // one.
        if (mIllnessList.size() < 1) {
            ToastUtil.showLong(InquiryInfoActivity.this, "请选择病史标签");
            return;
        }
        mCustomDialogUtil.showDialog(this);
        // is_special and is_allergy are sent as 1 for true and 2 for false, and special_tag is
        // sent only when is_special is 1.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("age", age);
        if (mIsClick) {
            map.put("is_special", 1);
            map.put("special_tag", mSpecialeList);
        } else {
            map.put("is_special", 2);
        }
        map.put("medical_history", mIllnessList);
        if (mIsAllergy) {
            map.put("is_allergy", 1);
        } else {
            map.put("is_allergy", 2);
        }
        new HttpServiceBaseUtils(this).getDataByServiceReturnData(map, HttpUrlUtil.URL_EDIT_INQUIRY_CHAT, new CacheManager.SingleBeanResultObserver() {

            @Override
            public void result(Object data) {
                // The response data is not used; success alone triggers the snapshot and hand-off.
                mHandler.sendEmptyMessage(MSG_TYPE_EDIT_S);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                Message message = mHandler.obtainMessage(MSG_TYPE_EDIT_E);
                message.obj = msg;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops messages already queued so their handling does not run after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
