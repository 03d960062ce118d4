/*
 * Shows the signed-in user's profile and lets the user pick a practice type, a title level and a
 * workplace, then sends those three choices to the profile-edit endpoint. Every resume fetches the
 * profile through HttpServiceBaseUtils. The network callbacks post Messages to mHandler, which
 * fills the views and remembers the selected keys. Picks come from bottom popups built from the
 * profile's key-to-label maps, or from PharmacyListActivity through request code 1001. Image
 * results 1011 and 1022 are compressed, Base64-encoded and uploaded, then stored as a single imgId
 * field followed by a refetch.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.bean.CertificateTypeListBean;
import com.torbetro.hunanyaoxue.bean.PersonalInfoBean;
import com.torbetro.hunanyaoxue.bean.RegisterTypeBean;
import com.torbetro.hunanyaoxue.bean.SingleIconBean;
import com.torbetro.hunanyaoxue.utils.ChoosePopUtils;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.address.AreaPickHelper;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.utils.zyz.GetPathVideo;
import com.torbetro.hunanyaoxue.utils.zyz.ImageUtils;
import com.torbetro.hunanyaoxue.utils.zyz.MyBottomSheetDialog;
import com.torbetro.hunanyaoxue.utils.zyz.PhotoTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.byteam.superadapter.OnItemClickListener;

public class EditPersionInfoActivity extends BaseActivity implements AreaPickHelper.CallBack, View.OnFocusChangeListener {

    //记录拍照获取的uri
    private Uri uriPath;
    @BindView(R.id.etRealNameInfo)
    TextView etRealNameInfo;

    @BindView(R.id.etEducational)
    TextView etEducational;

    @BindView(R.id.tv_dzType)
    TextView tv_dzType;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.etNumber)
    TextView mEtNumber;  //用户ID（手机号）

    @BindView(R.id.spinner_zzlxType)
    TextView zzlxTypeName;   //执业类型

    @BindView(R.id.tv_CertificateRank)
    TextView tv_CertificateRank;//职称等级
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;   //公司名称

    /**
     * Filled only by the MSG_SAVE_TYPE_S handler branch, from the same list that is pushed into
     * the CertificateTypeListBean singleton.
     */
    private List<String> mLevelList;
    private CertificateTypeListBean mBean;

    /**
     * Sent as the "type" parameter by setPersionInfo; the save path through ChangeSingleInfo()
     * uses mSelectType instead.
     */
    private String zzlxTypeID;

    /**
     * Sent as the "space" parameter by setPersionInfo; ChangeSingleInfo() sends mSelectComany
     * under the same key.
     */
    private String companyID;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Image id and URL from the last successful upload; the id is immediately saved to the profile
     * under the "imgId" key.
     */
    private String mSingleIconID;
    private String mSingIconUrl;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Latest profile from the server, null until the first fetch succeeds, so every click branch
     * that reads it checks for null first.
     */
    private PersonalInfoBean mInfoBean;
    /**
     * Keys, not display labels, of the chosen practice type, title level and company. They are
     * seeded from the profile ids on first load and replaced by user picks; ChangeSingleInfo()
     * refuses to save while any is empty.
     */
    private String mSelectType, mSelectCert, mSelectComany;
    private boolean mHasAddress=false;//判断是否跳转到地址管理界面
    /**
     * Cleared after the first successful fetch. Later fetches, which run on every resume (for
     * example after returning from PharmacyListActivity), then leave the user's unsaved picks and
     * labels alone.
     */
    private boolean mIsFirstShow = true;//判断是不是第一次

    /**
     * Private codes for mHandler's switch; each must be distinct, which is why the type error uses
     * 10 rather than 1, already taken by MSG_SAVE_SINGLE_E.
     */
    private final int MSG_SAVE_TYPE_S = 0;
    private final int MSG_SAVE_TYPE_E = 10;
    private final int MSG_SAVE_SINGLE_E = 1;
    private final int MSG_SAVE_SINGLE_S = 2;
    private final int MSG_TYPE_FINISH = 3;
    private final int MSG_GET_MYINFO_S = 4;
    private final int MSG_GET_MYINFO_E = 5;
    private final int MSG_UPIMG_S = 8;
    private final int MSG_UPIMG_E = 9;
    /**
     * Passed both as the "tagNamID" extra and as the request code to ChangeSingleUserInfoActivity.
     * Their values 0x65 to 0x69 (101 to 105) do not match 1001, 1011 or 1022, so onActivityResult
     * ignores them and the refreshed labels come from the resume fetch instead.
     */
    public final static int MSG_CHANGE_TYPE_ZYLX = 0x65;
    public final static int MSG_CHANGE_TYPE_ZSZJ = 0x66;
    public final static int MSG_CHANGE_TYPE_GZDW = 0x67;
    public final static int MSG_CHANGE_TYPE_SMXX = 0x68;

    public final static int MSG_CHANGE_TYPE_JYJL = 0x69;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private AreaPickHelper mAreaPickHelper;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Layout must be set before ButterKnife.bind, and binding must precede the setText calls
        // below, or the bound fields would still be null.
        super.initView(savedInstanceState);
        Log.e("EditPersionInfoActivity", "-------------修改信息界面1");
        setContentView(R.layout.activity_edit_persion_info);
        ButterKnife.bind(this);
        mTvTitle.setText("个人信息");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("保存");
        // Defaults to false when the caller did not pass the "address" extra.
        mHasAddress=getIntent().getBooleanExtra("address",false);
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        mCustomDialogUtil = new CustomDialogUtil();
        mBean = CertificateTypeListBean.getInstance();
        mAreaPickHelper = new AreaPickHelper(this);
        // Registers this activity for area picks; onChoose below receives them and does nothing
        // with them.
        mAreaPickHelper.setCallBack(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getIntent().getIntExtra("receipt", -1);
    }

    @Override
    protected void doSomethingAtResume() {
        super.doSomethingAtResume();
        getPersonInfo();
    }

    /**
     * Shows the progress dialog and requests the profile with no parameters. Both outcomes are
     * forwarded to mHandler as messages, so the view updates and the dialog dismissal run on the
     * thread that created mHandler.
     */
    public void getPersonInfo() {
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_MYINFO, PersonalInfoBean.class, new CacheManager.SingleBeanResultObserver() {

            @Override
            public void result(Object o) {
                Message obtain = mHandler.obtainMessage(MSG_GET_MYINFO_S);
                obtain.obj = o;
                mHandler.sendMessage(obtain);
            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                Message obtain = mHandler.obtainMessage(MSG_GET_MYINFO_E);
                obtain.obj = errMsg;
                mHandler.sendMessage(obtain);
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    @OnClick({R.id.imgBack, R.id.tvSave,  R.id.spinner_zzlxType, R.id.tv_CertificateRank,  R.id.tvCompanyName, R.id.etRealNameInfo,R.id.etEducational,R.id.tv_dzType})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;

            // The key array and value array line up by index: "tagName" gets the screen title,
            // "tagNamID" gets the section code, and the rest get the current name, ID card and
            // email.
            case R.id.etRealNameInfo:
                if (mInfoBean != null && mInfoBean.data != null) {
                    skipForResult(new String[]{"tagName", "tagNamID", "realName", "id_card", "email"},
                            new Serializable[]{"实名信息", MSG_CHANGE_TYPE_SMXX, mInfoBean.data.name, mInfoBean.data.idcard, mInfoBean.data.email}, ChangeSingleUserInfoActivity.class, MSG_CHANGE_TYPE_SMXX);
                }
                break;
            case R.id.etEducational:
                if (mInfoBean != null && mInfoBean.data != null) {
                    skipForResult(new String[]{"tagName", "tagNamID", "education", "school", "prefession"},
                            new Serializable[]{"教育经历", MSG_CHANGE_TYPE_JYJL, mInfoBean.data.education, mInfoBean.data.college, mInfoBean.data.major}, ChangeSingleUserInfoActivity.class, MSG_CHANGE_TYPE_JYJL);
                }
                break;
            case R.id.spinner_zzlxType:    //执业类型
                // The popup list is a copy of the map's values, so its order follows the map's
                // iteration order, and position indexes this copy, not the map.
                if(mInfoBean!=null && mInfoBean.licenseType!=null && mInfoBean.licenseType.size()>0) {
                    List<String> typess = new ArrayList<>(mInfoBean.licenseType.values());
                    ChoosePopUtils.showPopPersonalInfoBottom(this, typess, new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int viewType, int position) {
                            // Finds the key by reverse lookup on the label. If two keys share the
                            // same label, the first key met in iteration wins. Example:
                            // {"3":"药师","7":"药师"} gives whichever of 3 or 7 iterates first.
                            String s = typess.get(position);
                            zzlxTypeName.setText(s);
                            Set<String> keys = mInfoBean.licenseType.keySet();
                            for (String key : keys) {
                                if(s.equals(mInfoBean.licenseType.get(key))){
                                    mSelectType = key;
                                    break;
                                }
                            }
                        }
                    });
                }
                break;

            case R.id.tv_CertificateRank:  //职称等级
                // Same popup and reverse-lookup scheme as the practice type, applied to the
                // professionalTitle map and stored in mSelectCert.
                if(mInfoBean!=null && mInfoBean.professionalTitle!=null && mInfoBean.professionalTitle.size()>0) {
                    List<String> typess = new ArrayList<>(mInfoBean.professionalTitle.values());
                    ChoosePopUtils.showPopPersonalInfoBottom(this, typess, new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int viewType, int position) {
                            String s = typess.get(position);
                            tv_CertificateRank.setText(s);
                            Set<String> keys = mInfoBean.professionalTitle.keySet();
                            for (String key : keys) {
                                if(s.equals(mInfoBean.professionalTitle.get(key))){
                                    mSelectCert = key;
                                    break;
                                }
                            }
                        }
                    });
                }
                break;

            case R.id.tvCompanyName:  //工作单位
                if(mInfoBean!=null && mInfoBean.companys!=null && mInfoBean.companys.size()>0){
                    // The company map goes to the list screen as a Serializable extra, and the
                    // chosen entry comes back under request code 1001 as "key" and "value".
                    Intent intent = new Intent(this,PharmacyListActivity.class);
                    intent.putExtra("data",(Serializable) mInfoBean.companys);
                    startActivityForResult(intent,1001);
                }
                break;
            case R.id.tv_dzType:

                // Not started for a result; the address completion label is refreshed by the fetch
                // that runs when this screen resumes.
                skip(MyAddressActivity.class,false);
                break;
            case R.id.tvSave:
                ChangeSingleInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onChoose(String province, String city, String area) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here before data is read, which matters because data
        // is used without a null check in cases 1022 and 1001.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 1011: {
                //获取到我们压缩后的图片
                Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPath), 480, 800);

                try {
                    // If encoding throws, the trace is printed and nothing is uploaded, so the
                    // user sees no message.
                    uploadimg(mHttpServiceBaseUtils.Bitmap2StrByBase64(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1022: {

                // The gallery returns a content Uri, which GetPathVideo turns into a file path
                // before the same 480 by 800 decode and upload as the camera case.
                Uri selectedImage = data.getData(); //获取系统返回的照片的Uri
                String imagePath = GetPathVideo.getPath(this, selectedImage);
                //获取到我们压缩后的图片
                Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(imagePath, 480, 800);
                try {
                    uploadimg(mHttpServiceBaseUtils.Bitmap2StrByBase64(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1001: {
                // The displayed label is the value, while the key is what ChangeSingleInfo() later
                // sends as "space".
                String key = data.getStringExtra("key");
                String value = data.getStringExtra("value");
                tvCompanyName.setText(value);
                mSelectComany = key;
                break;
            }
        }
    }

    /**
     * Sends the image as the "pic" parameter. On success it keeps the returned id and URL and
     * saves only "imgId" through ChangeSingleInfo(String, String), whose success triggers
     * getPersonInfo. The dialog shown here is dismissed by that fetch's handler branch or by an
     * error path.
     */
    private void uploadimg(String imgBase64) {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("pic", imgBase64);
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(params,
                HttpUrlUtil.URL_UPLOADIMG,
                SingleIconBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object o) {
                        SingleIconBean bean = (SingleIconBean) o;
                        mSingleIconID = bean.getImgId();
                        mSingIconUrl = bean.getImgUrl();
                        ChangeSingleInfo("imgId", mSingleIconID);
                    }

                    @Override
                    public void error(String errMsg) {
                        super.error(errMsg);
                        Message obtain = mHandler.obtainMessage(MSG_UPIMG_E);
                        obtain.obj = errMsg;
                        mHandler.sendMessage(obtain);
                    }
                });
    }

    /**
     * Offers camera or gallery. The camera branch keeps the Uri from PhotoTools for later; both
     * results come back through onActivityResult, where codes 1011 and 1022 are handled.
     */
    private void ImgDialog() {
        MyBottomSheetDialog myBottomSheetDialog = new MyBottomSheetDialog(context);
        myBottomSheetDialog.build()
                .setFirstItem("拍照", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        uriPath = PhotoTools.takePhoto(EditPersionInfoActivity.this);
                    }
                })

                .setSecondItem("从手机相册选择", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PhotoTools.getImageFromAlbum(EditPersionInfoActivity.this);
                    }
                })

                .show();

    }


    /**
     * Created during construction on the main thread, so it uses the main looper. Every branch
     * that ends a request dismisses the progress dialog first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_TYPE_S:
                    mCustomDialogUtil.dismissDialog();
                    // Caches the raw type list in the singleton and derives the display strings
                    // kept in mLevelList.
                    List typeList = (List) msg.obj;
                    CertificateTypeListBean.getInstance().updata(typeList);
                    mLevelList = RegisterTypeBean.getStringData(typeList);
                    break;

                case MSG_SAVE_SINGLE_E:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(EditPersionInfoActivity.this, "保存失败" + msg.obj.toString(), R.mipmap.cuo, 1000L);
                    break;
                case MSG_SAVE_SINGLE_S:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(EditPersionInfoActivity.this, "保存成功", R.mipmap.dui, 1000L);
                    finish();
                    break;
                case MSG_TYPE_FINISH:
                    finish();
                    break;
                case MSG_GET_MYINFO_S:
                    mCustomDialogUtil.dismissDialog();
                    mInfoBean = (PersonalInfoBean) msg.obj;
                    // On the first load only, fills the phone and the three picker labels and
                    // seeds the keys from the profile ids. An empty label shows a placeholder and
                    // leaves the key unset, so saving stays blocked until the user picks.
                    if(mIsFirstShow) {
                        mEtNumber.setText(mInfoBean.data.phone);
                        if(!TextUtils.isEmpty(mInfoBean.data.license_type)) {
                            zzlxTypeName.setText(mInfoBean.data.license_type);
                            mSelectType = mInfoBean.data.license_type_id;
                        }else{
                            zzlxTypeName.setText("请选择");
                        }
                        if(!TextUtils.isEmpty(mInfoBean.data.professional_title)) {
                            tv_CertificateRank.setText(mInfoBean.data.professional_title);
                            mSelectCert = mInfoBean.data.professional_title_id;
                        }else{
                            tv_CertificateRank.setText("请选择");
                        }
                        if(!TextUtils.isEmpty(mInfoBean.data.company)) {
                            tvCompanyName.setText(mInfoBean.data.company);
                            mSelectComany = mInfoBean.data.company_id;
                        }else{
                            tvCompanyName.setText("暂无药房");
                        }
                        mIsFirstShow = false;
                    }


                    // A flag of 1 means the section is complete; any other value shows the
                    // incomplete label in the highlight color.
                    if(mInfoBean.data.real_name_info==1){
                        etRealNameInfo.setText("已完善");
                    }else{
                        etRealNameInfo.setText("未完善");
                        etRealNameInfo.setTextColor(context.getResources().getColor(R.color.color_ff6429));
                    }
                    if(mInfoBean.data.education_info==1){
                        etEducational.setText("已完善");
                    }else{
                        etEducational.setText("未完善");
                        etEducational.setTextColor(context.getResources().getColor(R.color.color_ff6429));
                    }
                    if(mInfoBean.data.address_info==1){
                        tv_dzType.setText("已完善");
                    }else{
                        tv_dzType.setText("未完善");
                        tv_dzType.setTextColor(context.getResources().getColor(R.color.color_ff6429));
                    }
                    break;
                case MSG_GET_MYINFO_E:
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showToast(EditPersionInfoActivity.this, "获取个人数据失败", R.mipmap.cuo, 1000L);
                    break;
                case MSG_UPIMG_S:
                    mCustomDialogUtil.dismissDialog();
                    break;
                case MSG_UPIMG_E:
                    mCustomDialogUtil.dismissDialog();
                    // An empty error string dismisses the dialog without showing a toast.
                    String err = (String) msg.obj;
                    if (!TextUtils.isEmpty(err)) {
                        ToastUtil.showToast(EditPersionInfoActivity.this, err, R.mipmap.cuo, 2000L);
                    }
                    break;
                case MSG_SAVE_TYPE_E:
                    mCustomDialogUtil.dismissDialog();
                    String err_type = (String) msg.obj;
                    if (!TextUtils.isEmpty(err_type)) {
                        // A type-list error is only logged, never shown to the user.
                        Log.d("执证类型失败", err_type.toString());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops queued messages so no late network result updates views after the activity is
        // destroyed.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        switch (v.getId()) {
        }
    }

    /**
     * Validates the phone field first and returns with the dialog dismissed if it is not a valid
     * mobile number. It then sends type, space, imgId and an empty email, and reports through
     * MSG_SAVE_SINGLE_S, which finishes the screen, or MSG_SAVE_SINGLE_E.
     */
    private void setPersionInfo() {


        mCustomDialogUtil.showDialog(this);
        Map<String, Object> persionInfoMap = new HashMap<>();

        if (!RegularUtil.isMobileNO(mEtNumber.getText().toString().trim())) {
            ToastUtil.showShort(this, "手机号格式不正确");
            mCustomDialogUtil.dismissDialog();
            return;
        }
        persionInfoMap.put("type", zzlxTypeID);
        persionInfoMap.put("space", companyID);
        persionInfoMap.put("imgId", mSingleIconID);
        persionInfoMap.put("email", "");
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceReturnData(persionInfoMap, HttpUrlUtil.URL_EDIT_MYINFO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {

                Message msgs = mHandler.obtainMessage(MSG_SAVE_SINGLE_S);
                msgs.obj = o;
                mHandler.sendMessage(msgs);
                Log.e(TAG, "result: " + o.toString());


            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                Message message = mHandler.obtainMessage(MSG_SAVE_SINGLE_E);
                message.obj = errMsg;
                mHandler.sendMessage(message);
                Log.e(TAG, "error: " + errMsg);

            }
        });
    }

    /**
     * Updates one profile field. Success starts a fresh getPersonInfo, whose handler branch
     * dismisses the dialog. Failure dismisses the dialog itself and only logs the error.
     */
    private void ChangeSingleInfo(String keyWorld, String value) {
        Map<String, Object> param = new HashMap<>();
        param.put(keyWorld, value);
        mCustomDialogUtil.showDialog(this);
        mHttpServiceBaseUtils.getDataByServiceReturnData(param, HttpUrlUtil.URL_EDIT_MYINFO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                getPersonInfo();

            }

            @Override
            public void error(String errMsg) {
                super.error(errMsg);
                mCustomDialogUtil.dismissDialog();
                Log.e(TAG, "error: " + errMsg);

            }
        });
    }

    /**
     * Builds a confirm dialog: the positive button closes this screen without saving and the
     * negative button only closes the dialog.
     */
    private void clickBackTip() {
        new DialogFactory.TipDialogBuilder(this)
                .message("修改的信息还未保存，确定返回吗？")
                .showCloseIcon(true)
                .positiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .negativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .create();
    }

    /**
     * Checks are ordered, and the first empty key stops the save. Example: a type picked but no
     * title level shows the title-level toast, and the company is not checked. On success it
     * returns RESULT_OK to the caller and closes; errors are toasted through runOnUiThread.
     */
    private void ChangeSingleInfo() {
        if(TextUtils.isEmpty(mSelectType)){
            ToastUtil.showLong(this,"请选择执业类型");
            return;
        }
        if(TextUtils.isEmpty(mSelectCert)){
            ToastUtil.showLong(this,"请选择证书职级");
            return;
        }
        if(TextUtils.isEmpty(mSelectComany)){
            ToastUtil.showLong(this,"请选择工作单位");
            return;
        }
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> param = new HashMap<>();
        param.put("type", mSelectType);
        param.put("level", mSelectCert);
        param.put("space", mSelectComany);
        mHttpServiceBaseUtils.getDataByServiceReturnData(param, HttpUrlUtil.URL_EDIT_MYINFO, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                mCustomDialogUtil.dismissDialog();
                setResult(RESULT_OK);
                finish();
                Log.e(TAG, "result: " + o.toString());
            }

            @Override
            public void error(final String errMsg) {
                super.error(errMsg);
                mCustomDialogUtil.dismissDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showLong(EditPersionInfoActivity.this,errMsg);
                    }
                });

                Log.e(TAG, "error: " + errMsg);

            }
        });
    }
}
