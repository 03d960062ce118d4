/*
 * Lets the user edit one group of profile data, chosen by the integer extra tagNamID. Modes 101,
 * 102 and 103 each pick one value from a spinner loaded from the server, 104 edits name, ID card
 * and email, and 105 edits education, school and major. initView reads the extras and builds the
 * helpers. initData then shows the matching section and, for spinner modes, starts a fetch whose
 * observer posts a message to mHandler, which fills the spinner and keeps the fetched beans. On
 * Save, those beans map the displayed names back to ids, and ChangeSingleInfo sends the request
 * and closes the screen on success.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CasteInfoBean;
import com.torbetro.hunanyaoxue.bean.CertificateTypeListBean;
import com.torbetro.hunanyaoxue.bean.EduCationInfoBean;
import com.torbetro.hunanyaoxue.bean.RegisterTypeBean;
import com.torbetro.hunanyaoxue.bean.WorkUnitTypeBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single screen serves all five edit modes by toggling the visibility of its sections. Only the
 * section matching tagNamID is ever shown.
 */
public class ChangeSingleUserInfoActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.img_backHome)
    ImageView imgBackHome;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.rl_zszj)
    RelativeLayout rlZszj;
    @BindView(R.id.spinner_zszj)
    Spinner spinnerZszj;
    @BindView(R.id.rl_gzdw)
    RelativeLayout rlGzdw;
    @BindView(R.id.spinner_gzdw)
    Spinner spinnerGzdw;
    @BindView(R.id.rl_TypeOfJobs)
    RelativeLayout rlTypeOfJobs;
    @BindView(R.id.spinner_TypeOfJobs)
    Spinner spinnerTypeOfJobs;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etEmial)
    EditText etEmial;
    @BindView(R.id.Lay_RealName)
    LinearLayout LayRealName;
    @BindView(R.id.etGraduatedSchool)
    EditText etGraduatedSchool;
    @BindView(R.id.etProfession)
    EditText etProfession;
    @BindView(R.id.spinner_Education)
    Spinner spinnerEducation;
    @BindView(R.id.Lay_EduCation)
    LinearLayout LayEduCation;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvEdit)
    TextView tvEdit;

    /**
     * Header title, taken from the tagName extra.
     */
    private String tagName;
    /**
     * Mode selector read from the intent. initData and Save both compare it against 101 to 105, so
     * any other value shows no section and Save does nothing.
     */
    private int tagNamID;
    /**
     * Current display label for modes 101 to 103. After a fetch, the spinner entry whose text
     * equals it is selected.
     */
    private String defaultValue;
    /**
     * Type beans from the last fetch. Save searches them to turn the selected spinner text back
     * into an id.
     */
    List<RegisterTypeBean> typeBeanList;
    /**
     * Beans from the caste fetch, kept for the same name-to-id lookup on Save.
     */
    List<CasteInfoBean> cateInfoBeans;
    /**
     * Shared by the type, caste and education cases of mHandler. Since the mode is fixed per
     * screen, only one of them fills it.
     */
    ArrayAdapter<String> adapter;
    private CustomDialogUtil mCustomDialogUtil;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    /**
     * Spinner labels derived from typeBeanList and cateInfoBeans; the adapters are built directly
     * on these lists.
     */
    private List<String> mLevelList, cateInfoName;
    /**
     * Work-unit beans, searched by getCompanyListId when Save runs in mode 103.
     */
    List<WorkUnitTypeBean> company_typeBeanList;
    private List<String> Company_mLevelList;
    /**
     * Message codes for mHandler. Every success and error code must stay distinct, because the
     * handler dispatches on the code alone.
     */
    private final int MSG_SAVE_TYPE_S = 0;
    private final int MSG_SAVE_TYPE_E = 10;
    private final int MSG_SAVE_CASTE_S = 1;
    private final int MSG_SAVE_CASTE_E = 2;
    private final int MSG_SAVE_EDUCATION_S = 5;
    private final int MSG_SAVE_EDUCATION_E = 6;
    private final int MSG_GET_WORKUNIT_S = 3;
    private final int MSG_GET_WORKUNIT_E = 4;
    /**
     * Education beans, used on Save to find the id of the selected label and, on load, to find the
     * label of the incoming id.
     */
    List<EduCationInfoBean> eduCationInfoBeans;
    /**
     * Education labels with a placeholder inserted at index 0, so positions here are one higher
     * than in the fetched label list.
     */
    private List<String> eduCationInfoName;
    /**
     * Incoming values for mode 105. Education holds an id, which is converted to a label through
     * getNameByDataId once the list arrives.
     */
    private String SchoolName, Prefession, Education;

    /**
     * Binds the views, creates the helpers and reads the title and mode extras. initData depends
     * on tagNamID being set here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_change_single_user_info);
        ButterKnife.bind(ChangeSingleUserInfoActivity.this);
        mCustomDialogUtil = new CustomDialogUtil();
        // Created only if absent, so a repeated initView reuses the same network helper.
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);//网络操作对象
        }

        tagName = getIntent().getStringExtra("tagName");
        tagNamID = 105;
        // getIntExtra falls back to -1 when the extra is missing. It unconditionally replaces the
        // 105 set just before, so the mode always comes from the intent.
        tagNamID = getIntent().getIntExtra("tagNamID", -1);
        tvTitle.setText(tagName);
        // Save is shown in every mode, including an unknown tagNamID where pressing it has no
        // effect.
        tvSave.setVisibility(View.VISIBLE);

    }

    /**
     * Shows one section for the mode and fills it. Spinner modes start a network fetch that
     * finishes in mHandler, while 104 and 105 prefill text fields from extras.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (tagNamID == 101) {
            rlTypeOfJobs.setVisibility(View.VISIBLE);
            defaultValue = intent.getStringExtra("defaultValue");
            getTypeData();
        } else if (tagNamID == 102) {
            rlZszj.setVisibility(View.VISIBLE);
            defaultValue = intent.getStringExtra("defaultValue");
            getCasteData();
        } else if (tagNamID == 103) {
            rlGzdw.setVisibility(View.VISIBLE);
            defaultValue = intent.getStringExtra("defaultValue");
            getWorkUnit();
        } else if (tagNamID == 104) {
            LayRealName.setVisibility(View.VISIBLE);
            // Missing or empty extras leave the fields blank, because setText is skipped for them.
            realName = intent.getStringExtra("realName");
            id_card = intent.getStringExtra("id_card");
            Emain = intent.getStringExtra("email");
            if (!TextUtils.isEmpty(realName)) {

                etName.setText(realName);
            }
            if (!TextUtils.isEmpty(id_card)) {
                etIdCard.setText(id_card);

            }
            if (!TextUtils.isEmpty(Emain)) {
                etEmial.setText(Emain);

            }
        } else if (tagNamID == 105) {
            LayEduCation.setVisibility(View.VISIBLE);
            // Education is not shown directly here: getEducationData loads the list, and the
            // handler selects the label whose id matches this value.
            Education = intent.getStringExtra("education");
            SchoolName = intent.getStringExtra("school");
            Prefession = intent.getStringExtra("prefession");
            if (!TextUtils.isEmpty(SchoolName)) {
                etGraduatedSchool.setText(SchoolName);

            }
            if (!TextUtils.isEmpty(Prefession)) {
                etProfession.setText(Prefession);

            }
            getEducationData();


        }
    }

    /**
     * Back closes without saving. Save builds a request map whose keys depend on the mode and
     * passes it to ChangeSingleInfo.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:

                this.finish();
                break;
            case R.id.tvSave:
                Map<String, Object> map = new HashMap<String, Object>();
                if (tagNamID == 101) {
                    // No selected item means the list has not arrived yet or is empty; Save then
                    // returns silently with no request.
                    if (spinnerTypeOfJobs.getSelectedItem() == null) { return; }
                    String Type = spinnerTypeOfJobs.getSelectedItem().toString();
                    // The spinner only shows names, so the id to send is found by looking the
                    // selected text up in typeBeanList.
                    String otype = RegisterTypeBean.getIdByDataName(typeBeanList, Type);
                    map.put("type", otype);
                    ChangeSingleInfo(map);
                } else if (tagNamID == 102) {
                    if (spinnerZszj.getSelectedItem() == null) { return; }
                    String Zszj = spinnerZszj.getSelectedItem().toString();
                    String levelID = CasteInfoBean.getIdByDataName(cateInfoBeans, Zszj);
                    map.put("level", levelID);
                    ChangeSingleInfo(map);
                } else if (tagNamID == 103) {
                    if (spinnerGzdw.getSelectedItem() == null) { return; }
                    String details = spinnerGzdw.getSelectedItem().toString();
                    String spaceID = WorkUnitTypeBean.getCompanyListId(company_typeBeanList, details);
                    map.put("space", spaceID);
                    ChangeSingleInfo(map);
                } else if (tagNamID == 104) {
                    String realName = etName.getText().toString().trim();
                    String email = etEmial.getText().toString().trim();
                    String idcard = etIdCard.getText().toString().trim();

                    // The checks run in this order and stop at the first failure with a toast. A
                    // one-character name is therefore reported even if the ID card and email are
                    // also invalid. Length is measured after trimming, so " A " fails.
                    if (realName.length() < 2) {
                        ToastUtil.showShort(ChangeSingleUserInfoActivity.this, "姓名请输入两个以上字符");
                        return;
                    }
                    if (!RegularUtil.isNID(idcard)) {
                        ToastUtil.showShort(ChangeSingleUserInfoActivity.this, "身份证格式不正确");
                        return;
                    }


                    if (!RegularUtil.isEmail(email)) {
                        ToastUtil.showShort(ChangeSingleUserInfoActivity.this, "邮箱格式不正确");
                        return;
                    }
                    map.put("realName", realName);
                    map.put("id_card", idcard);
                    map.put("email", email);

                    // All three fields go in one request, so they are saved together or not at
                    // all.
                    ChangeSingleInfo(map);
                } else if (tagNamID == 105) {
                    if (spinnerEducation.getSelectedItem() == null) { return; }
                    String education = spinnerEducation.getSelectedItem().toString().trim();
                    String educationID = EduCationInfoBean.getIdByDataName(eduCationInfoBeans, education);

                    // Unlike the name fields these are not trimmed, so a value of only spaces
                    // passes the length checks below.
                    String school = etGraduatedSchool.getText().toString();
                    String profession = etProfession.getText().toString();


                    // Education is checked first, then school, then major, and each missing value
                    // stops Save with its own prompt.
                    if (educationID.length() <= 0) {
                        ToastUtil.showShort(ChangeSingleUserInfoActivity.this, "请选择学历");
                        return;
                    }
                    if (school.length() <= 0) {
                        ToastUtil.showShort(ChangeSingleUserInfoActivity.this, "请输入您的毕业院校");
                        return;
                    }
                    if (profession.length() <= 0) {
                        ToastUtil.showShort(ChangeSingleUserInfoActivity.this, "请输入您的专业");
                        return;
                    }
                    map.put("education", educationID);
                    map.put("college", school);
                    map.put("major", profession);
                    ChangeSingleInfo(map);
                }


                break;

        }
    }

    /**
     * Shows the progress dialog and requests the education list without parameters. Both the
     * parsed list and the error text are forwarded to mHandler, and the dialog is dismissed only
     * when one of those messages is handled.
     */
    private void getEducationData() {
        mCustomDialogUtil.showDialog(this);

        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_EDUCATION, EduCationInfoBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                //成功
                Message msg = mHandler.obtainMessage(MSG_SAVE_EDUCATION_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String message) {
                super.error(message);
                Message msg = mHandler.obtainMessage(MSG_SAVE_EDUCATION_E);
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        });
    }


    //获取工作单位
    private void getWorkUnit() {
        // Same pattern as getEducationData, but for the work-unit list. The result is delivered to
        // mHandler as MSG_GET_WORKUNIT_S or MSG_GET_WORKUNIT_E.
        mCustomDialogUtil.showDialog(this);

        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_COMPANY, WorkUnitTypeBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                //成功
                Message msg = mHandler.obtainMessage(MSG_GET_WORKUNIT_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String message) {
                super.error(message);
                Message msg = mHandler.obtainMessage(MSG_GET_WORKUNIT_E);
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        });
    }

    //获取下拉的类别信息
    private void getTypeData() {
        // Loads the type list for mode 101 and reports back to mHandler through MSG_SAVE_TYPE_S or
        // MSG_SAVE_TYPE_E.
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_TYPEINFO, RegisterTypeBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                //成功
                Message msg = mHandler.obtainMessage(MSG_SAVE_TYPE_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String message) {
                super.error(message);
                Message msg = mHandler.obtainMessage(MSG_SAVE_TYPE_E);
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        });
    }

    private void getCasteData() {
        // Loads the caste list for mode 102 and reports back to mHandler through MSG_SAVE_CASTE_S
        // or MSG_SAVE_CASTE_E.
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_GET_CASTE, CasteInfoBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                //成功
                Message msg = mHandler.obtainMessage(MSG_SAVE_CASTE_S);
                msg.obj = o;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String message) {
                super.error(message);
                Message msg = mHandler.obtainMessage(MSG_SAVE_CASTE_E);
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. Spinner
     * updates happen here whichever thread the observers call back on. Every case dismisses the
     * progress dialog opened by the matching fetch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_TYPE_S:
                    mCustomDialogUtil.dismissDialog();
                    typeBeanList = (List<RegisterTypeBean>) msg.obj;
                    //把证书类型数据缓存到单例
                    CertificateTypeListBean.getInstance().updata(typeBeanList);
                    mLevelList = RegisterTypeBean.getStringData(typeBeanList);
                    adapter = new ArrayAdapter<String>(ChangeSingleUserInfoActivity.this, R.layout.spinner_item, android.R.id.text1, mLevelList);
                    spinnerTypeOfJobs.setAdapter(adapter);
                    // The loop does not stop at a match, so if several labels equal defaultValue
                    // the last one wins. With no match, the spinner stays on its first entry.
                    for (int i = 0; i < mLevelList.size(); i++) {
                        if (mLevelList.get(i).equals(defaultValue)) {
                            spinnerTypeOfJobs.setSelection(i);
                        }
                    }
                    break;
                case MSG_SAVE_TYPE_E:
                    mCustomDialogUtil.dismissDialog();
                    // str is declared in this case and reused by the work-unit error case, because
                    // all cases share the switch's scope.
                    String str = ((String) msg.obj);
                    if (!TextUtils.isEmpty(str)) {
                        // Type errors are only logged and never shown, so the user sees an empty
                        // spinner and Save returns early.
                        Log.d("执证类型失败", str.toString());
                    }
                    break;
                case MSG_SAVE_CASTE_S:
                    mCustomDialogUtil.dismissDialog();
                    cateInfoBeans = (List<CasteInfoBean>) msg.obj;
                    cateInfoName = CasteInfoBean.getStringData(cateInfoBeans);
                    adapter = new ArrayAdapter<String>(ChangeSingleUserInfoActivity.this, R.layout.spinner_item, android.R.id.text1, cateInfoName);
                    spinnerZszj.setAdapter(adapter);
                    for (int i = 0; i < cateInfoName.size(); i++) {
                        if (cateInfoName.get(i).equals(defaultValue)) {
                            spinnerZszj.setSelection(i);
                        }
                    }
                    break;
                // Caste errors only close the dialog, which leaves the spinner empty so Save does
                // nothing.
                case MSG_SAVE_CASTE_E:
                    mCustomDialogUtil.dismissDialog();
                    break;
                case MSG_GET_WORKUNIT_S:
                    //获取工作单位成功
                    mCustomDialogUtil.dismissDialog();
                    company_typeBeanList = (List<WorkUnitTypeBean>) msg.obj;
                    Company_mLevelList = WorkUnitTypeBean.getStringData(company_typeBeanList);
                    // A local adapter is used here instead of the shared field; the raw type still
                    // accepts the String list.
                    ArrayAdapter companyAdapter = new ArrayAdapter<String>(ChangeSingleUserInfoActivity.this, R.layout.spinner_item, android.R.id.text1, Company_mLevelList);
                    spinnerGzdw.setAdapter(companyAdapter);
                    for (int i = 0; i < Company_mLevelList.size(); i++) {
                        if (Company_mLevelList.get(i).equals(defaultValue)) {
                            spinnerGzdw.setSelection(i);
                        }

                    }
                    break;
                case MSG_GET_WORKUNIT_E:
                    mCustomDialogUtil.dismissDialog();
                    str = ((String) msg.obj);
                    if (!TextUtils.isEmpty(str)) {
                        // Unlike the other error cases, a work-unit failure shows the server
                        // message to the user for two seconds.
                        ToastUtil.showToast(ChangeSingleUserInfoActivity.this, str, R.mipmap.cuo, 2000L);
                    }
                    break;
                case MSG_SAVE_EDUCATION_S:
                    mCustomDialogUtil.dismissDialog();
                    eduCationInfoBeans = (List<EduCationInfoBean>) msg.obj;
                    eduCationInfoName = EduCationInfoBean.getStringData(eduCationInfoBeans);
                    // The placeholder shifts every real label down by one. Save maps the selection
                    // back by name rather than position, so the shift does not change the id sent.
                    eduCationInfoName.add(0, "请选择");
                    adapter = new ArrayAdapter<String>(ChangeSingleUserInfoActivity.this, R.layout.spinner_item, android.R.id.text1, eduCationInfoName);
                    spinnerEducation.setAdapter(adapter);
                    // The incoming id is turned into a label so it can be compared with the
                    // spinner texts. If nothing matches, the placeholder at index 0 stays
                    // selected.
                    String eEducation = EduCationInfoBean.getNameByDataId(eduCationInfoBeans, Education);
                    for (int i = 0; i < eduCationInfoName.size(); i++) {
                        if (eduCationInfoName.get(i).equals(eEducation)) {
                            spinnerEducation.setSelection(i);
                        }
                    }

                    break;
                case MSG_SAVE_EDUCATION_E:
                    // Education errors only close the dialog; the fields prefilled from the intent
                    // stay editable.
                    mCustomDialogUtil.dismissDialog();

                    break;
            }
        }
    };
    /**
     * Mode 104 values from the intent. They start empty and are overwritten in initData.
     */
    private String realName = "", id_card = "", Emain = "";


    /**
     * Only delegates to the base class; layout binding and data loading are done in initView and
     * initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    //修改单个信息
    private void ChangeSingleInfo(Map<String, Object> map) {
        // Sends the map to the edit endpoint while the progress dialog is shown. Success closes
        // the dialog and the screen; an error closes the dialog and logs the message, leaving the
        // inputs for another attempt.
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_EDIT_MYINFO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                mCustomDialogUtil.dismissDialog();
                // The result body is not examined, so any reply delivered to result counts as a
                // successful save and ends the screen.
                finish();


                Log.e(TAG, "result: " + o.toString());
            }

            @Override
            public void error(String message) {
                super.error(message);
                mCustomDialogUtil.dismissDialog();
                Log.e(TAG, "error: " + message);

            }
        });
    }
}
