/*
 * Second step of a company registration: it receives the store details from the launching intent,
 * asks for a credit code and two images (business license and logo), and submits everything to the
 * company-settled endpoint. Each add button records which slot it fills in mImageType, then passes
 * through a camera permission check before opening an ImagePicker. A picked image is uploaded at
 * once, and the returned URL is stored in mImageCart or mImageLogo and shown with Glide. saveData
 * refuses to submit until the code and both URLs are present. On success, a tip dialog closes both
 * this screen and EnterpriseResidenceActivity.
 */
package com.torbetro.hunanyaoxue.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.ActivityCollector;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.photo.ImagePicker;
import com.torbetro.hunanyaoxue.utils.photo.MultiImageChooseUtils;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * 资质认证
 */
public class QualificationActivity extends BaseActivity implements ImagePicker.OnSelectImageCallback {


    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.etCertCide)
    EditText mEtCertCide;
    @BindView(R.id.imgAdd)
    ImageView mImgAdd;
    @BindView(R.id.rlPicture)
    RelativeLayout mRlPicture;
    @BindView(R.id.imgCert)
    ImageView mImgCert;
    @BindView(R.id.imgDelete)
    ImageView mImgDelete;
    @BindView(R.id.imgAdd2)
    ImageView mImgAdd2;
    @BindView(R.id.rlPicture2)
    RelativeLayout mRlPicture2;
    @BindView(R.id.imgCert2)
    ImageView mImgCert2;
    @BindView(R.id.imgDelete2)
    ImageView mImgDelete2;
    /**
     * Index 0 is the only entry checked in quanxian and in onRequestPermissionsResult; the whole
     * array is passed to requestPermissions.
     */
    private String[] permissions = {"android.permission.CAMERA"};

    /**
     * The same code is used for the runtime permission request and for launching the settings
     * screen in goToAppSetting.
     */
    private static final int PERMISSION_MEDIA_REQUEST_CODE = 1;
    /**
     * Kept in a field so its own cancel button and onRequestPermissionsResult can dismiss it.
     */
    AlertDialog dialog3;

    /**
     * These nine values come from intent extras in onCreate and go unchanged into the submit map;
     * an absent extra stays null.
     */
    private String mDrugStoreName;
    private String mProvinceid;
    private String mCityid;
    private String mAreaid;
    private String mLeaderName;
    private String mTime;
    private String mPhone;
    private String mVcode;
    private String mDetail;

    private CustomDialogUtil mCustomDialogUtil;

    private ImagePicker mImagePicker;
    /**
     * Local file path of the last picked image, set in onSelectImage just before uploadImage reads
     * it.
     */
    private String mImgPath;

    private int mImageType; //0:营业执照，1Logo
    /**
     * Server URLs returned by uploadImage; null means the slot is empty, and saveData will not
     * submit while either is empty.
     */
    private String mImageCart;
    private String mImageLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        ButterKnife.bind(this);
        mCustomDialogUtil = new CustomDialogUtil();

        mTvTitle.setText("资质认证");
        Intent intent = getIntent();
        mDrugStoreName = intent.getStringExtra("drugStoreName");
        mProvinceid = intent.getStringExtra("provinceid");
        mCityid = intent.getStringExtra("cityid");
        mAreaid = intent.getStringExtra("areaid");
        mLeaderName = intent.getStringExtra("leaderName");
        mTime = intent.getStringExtra("time");
        mPhone = intent.getStringExtra("phone");
        mVcode = intent.getStringExtra("vcode");
        mDetail = intent.getStringExtra("detail");
    }


    /**
     * The add buttons set mImageType before the permission check because the upload callback reads
     * it later to pick the slot. Example: tapping imgAdd2 sets 1, so the returned URL goes to
     * mImageLogo and into mImgCert2.
     */
    @Override
    @OnClick({R.id.imgBack, R.id.btnNext, R.id.imgAdd, R.id.imgDelete,R.id.llExample,R.id.llExample2,R.id.imgAdd2,R.id.imgDelete2})
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnNext:
                saveData();
                break;
            case R.id.imgAdd:
                mImageType = 0;
                requestPermission();
                break;
            case R.id.imgAdd2:
                mImageType = 1;
                requestPermission();
                break;
            // Clearing the URL makes saveData report the license as missing again; the preview
            // image is only hidden, not cleared.
            case R.id.imgDelete:
                mRlPicture.setVisibility(View.GONE);
                mImgAdd.setVisibility(View.VISIBLE);
                mImageCart = null;
                break;
            case R.id.imgDelete2:
                mRlPicture2.setVisibility(View.GONE);
                mImgAdd2.setVisibility(View.VISIBLE);
                mImageLogo = null;
                break;
            case R.id.llExample:
                clickToast(QualificationActivity.this,R.mipmap.icon_example_license);
                break;
            case R.id.llExample2:
                clickToast(QualificationActivity.this,R.mipmap.icon_logo_example);
                break;
        }

    }

    /**
     * Checks run in a fixed order (trimmed credit code, then license, then logo), and only the
     * first failure is reported before returning.
     */
    private void saveData() {
        String certCode = mEtCertCide.getText().toString().trim();
        if(TextUtils.isEmpty(certCode)){
            ToastUtil.showLong(this,"请输入社会信用代码");
            return;
        }
        if(TextUtils.isEmpty(mImageCart)){
            ToastUtil.showLong(this,"请上传营业执照");
            return;
        }
        if(TextUtils.isEmpty(mImageLogo)){
            ToastUtil.showLong(this,"请上传企业logo");
            return;
        }

        mCustomDialogUtil.showDialog(this);
        // Request keys mapped to the stored values; for example, mLeaderName is sent as
        // "business_entity" and mTime as "birthday".
        Map<String, Object> map = new HashMap<>();
        map.put("name",mDrugStoreName);
        map.put("mobile",mPhone);
        map.put("province",mProvinceid);
        map.put("city",mCityid);
        map.put("area",mAreaid);
        map.put("address",mDetail);
        map.put("business_entity",mLeaderName);
        map.put("birthday",mTime);
        map.put("credit_code",certCode);
        map.put("license_url",mImageCart);
        map.put("logo_url",mImageLogo);
        HttpServiceBaseUtils httpServiceBaseUtils  = new HttpServiceBaseUtils(QualificationActivity.this);
        // Both callbacks wrap their work in runOnUiThread, so the dialogs and toasts are handled
        // on the UI thread whichever thread delivers the result.
        httpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_COMPANY_SETTLED, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object bean) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        new DialogFactory.TipDialogBuilder(QualificationActivity.this).message("温馨提示").message2("您提交的信息已上传至系统后台待人工审核通过后，会通知您预留的手机号码。").showCloseIcon(true).positiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                // Closes the previous registration screen through
                                // ActivityCollector, then this one, so the user does not land back
                                // on the first step.
                                ActivityCollector.finish(EnterpriseResidenceActivity.class);
                                finish();
                            }
                        }).build().create(false);

                    }
                });
            }

            @Override
            public void error(final String error) {
                super.error(error);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        ToastUtil.showLong(QualificationActivity.this,error);
                    }
                });

            }
        });

    }


    /**
     * Cancelling the picker leaves the slots and mImageType unchanged.
     */
    @Override
    public void onCancel() {

    }

    /**
     * A null uri is ignored; otherwise the path is resolved and uploaded immediately, with no
     * separate confirm step.
     */
    @Override
    public void onSelectImage(Uri uri) {
        if(uri!=null){
            mImgPath = getPhotoPath(uri);
            uploadImage();
        }
    }

    /**
     * The result bean is cast to String and used as the image URL, both as the stored value and as
     * the Glide source.
     */
    private void uploadImage() {
        mCustomDialogUtil.showDialog(this);
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(QualificationActivity.this);
        httpServiceBaseUtils.uploadAvatar("company", mImgPath, HttpUrlUtil.URL_UPLOAD_COMPANY_IMAGE, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(final Object bean) {
                QualificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        // Any value other than 0 goes to the logo slot.
                        if(mImageType == 0){
                            mImageCart = (String) bean;
                            mImgAdd.setVisibility(View.GONE);
                            mRlPicture.setVisibility(View.VISIBLE);
                            Glide.with(QualificationActivity.this).load(mImageCart).into(mImgCert);
                        }else{
                            mImageLogo = (String) bean;
                            mImgAdd2.setVisibility(View.GONE);
                            mRlPicture2.setVisibility(View.VISIBLE);
                            Glide.with(QualificationActivity.this).load(mImageLogo).into(mImgCert2);
                        }
                    }
                });
            }

            @Override
            public void error(final String error) {
                super.error(error);
                QualificationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCustomDialogUtil.dismissDialog();
                        ToastUtil.showLong(QualificationActivity.this,error);
                    }
                });
            }
        });


    }

    private String getPhotoPath(Uri uri) {
        // Resolves a content or file uri to a file-system path for the upload.
        return MultiImageChooseUtils.getPathByUri4kitkat(this, uri);
    }

    /**
     * Every activity result, including the return from the settings screen launched with the same
     * request code, is forwarded to the picker once one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (null != mImagePicker)
            mImagePicker.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * When the permission is missing, an explanation dialog is shown before the system request.
     * Otherwise the picker is created once, with false as its second argument, and reused on later
     * taps.
     */
    private void requestPermission() {
        if (!quanxian()) {

            showDialogTipUserRequestPermission();
        } else {
            //显示图片选择
            if (mImagePicker == null) {
                mImagePicker = new ImagePicker(this, false);
                mImagePicker.setCallback(this);
            }
            mImagePicker.pickImage();
        }

    }


    //解释权限的作用弹窗
    private void showDialogTipUserRequestPermission() {
        new AlertDialog.Builder(this)
                .setTitle("照相机权限不可用")
                .setMessage("需要使用照相机权限，您是否允许？（禁止后将无法获取图片）")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(QualificationActivity.this, permissions, PERMISSION_MEDIA_REQUEST_CODE);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ToastUtil.showToast(QualificationActivity.this, "取消授权將不能获取图片", R.mipmap.cuo, 1000L);

                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * Below API 23 permissions are granted at install time, so the check always passes there.
     */
    private boolean quanxian() {
        boolean flag;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            flag = true;
        } else {
            flag = ContextCompat.checkSelfPermission(QualificationActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED;
        }
        return flag;
    }

    /**
     * Shown when the permission is still denied after the system request; its positive button
     * sends the user to the app's settings page.
     */
    private void showDialogTipUserGoToAppSettting() {
        dialog3 = new AlertDialog.Builder(QualificationActivity.this)
                .setTitle("照相机权限不可用")
                .setMessage("请在-应用设置-权限-中，允许示例应用使用照相机权限")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //帮跳转到该应用的设置界面，让用户手动授权
                        goToAppSetting();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog3.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    //跳转到应用设置界面
    private void goToAppSetting() {
        // Builds a "package:" uri from this app's package name so the settings screen opens on
        // this app's details.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, PERMISSION_MEDIA_REQUEST_CODE);
    }


    //请求权限的结果回调

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_MEDIA_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(QualificationActivity.this, QualificationActivity.this.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserGoToAppSettting();
                } else {
                    if (dialog3 != null && dialog3.isShowing()) {
                        dialog3.dismiss();
                    }
                    if (mImagePicker == null) {
                        mImagePicker = new ImagePicker(this, true);
                        mImagePicker.setCallback(this);
                    }
                    mImagePicker.pickImage();
                }
            }
        }
    }

    /**
     * Shows an example image in a dialog that closes from its close icon or by cancelling. The
     * context must be an Activity, because it is cast to check isFinishing.
     */
    private void clickToast(final Context context , int resId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_Dialog);
        final View viewDialog = LayoutInflater.from(context).inflate(R.layout.layout_example_image_dialog, null);
        final AlertDialog msgdialog = builder.create();
        msgdialog.setView(viewDialog);
        //判断当前界面是否还存在
        boolean isOver = ((Activity) context).isFinishing();
        // Skips show while the activity is finishing; the window setup below still runs on the
        // unshown dialog.
        if (!isOver) {
            msgdialog.show();
        }

        // Applied after create, when getWindow is available, so the dialog's layout is drawn over
        // a transparent background.
        msgdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final ImageView imgClose = (ImageView) viewDialog.findViewById(R.id.imgClose);
        final ImageView imgIcon = (ImageView) viewDialog.findViewById(R.id.imgIcon);

        Glide.with(context).load(resId).into(imgIcon);

        msgdialog.setCancelable(true);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgdialog.dismiss();
            }
        });
    }
}
