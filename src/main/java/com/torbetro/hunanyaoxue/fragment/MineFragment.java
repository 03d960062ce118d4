/*
 * Drives the "mine" profile screen: on every resume it checks the stored login flag and, when
 * logged in, requests the user's work-unit record and fills in name, avatar, licence type, company
 * and points. Network callbacks never touch views directly; they wrap the result in a Message for
 * mHandler, which updates the bound views and copies avatar URL and name into the Usertest
 * singleton. Tapping the avatar runs a camera-permission check, then ImagePicker, then
 * uploadHeadImage, which sends the picked file and shows the returned URL. ButterKnife must bind
 * the views in initViewsAndEvents before any handler message arrives, and doOnResume must create
 * mHttpServiceBaseUtils before the first request.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.EditPersionInfoActivity;
import com.torbetro.hunanyaoxue.activity.IntegralDetailActivity;
import com.torbetro.hunanyaoxue.activity.MyCourseActivity;
import com.torbetro.hunanyaoxue.activity.MyExamListActivity;
import com.torbetro.hunanyaoxue.activity.MyMissionActivity;
import com.torbetro.hunanyaoxue.activity.MyOrderActivity;
import com.torbetro.hunanyaoxue.activity.MyPrescriptionListActivity;
import com.torbetro.hunanyaoxue.activity.SetActivity;
import com.torbetro.hunanyaoxue.activity.SignInActivity;
import com.torbetro.hunanyaoxue.activity.SystemMessageActivity;
import com.torbetro.hunanyaoxue.bean.GetPersonInfoBean;
import com.torbetro.hunanyaoxue.bean.MineCompanyBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.bean.WorkUnitTypeBean;
import com.torbetro.hunanyaoxue.utils.CircleImageView;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.SobotModule;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.photo.ImagePicker;
import com.torbetro.hunanyaoxue.utils.photo.MultiImageChooseUtils;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class MineFragment extends BaseFragment implements ImagePicker.OnSelectImageCallback{
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.imgPersion)
    CircleImageView mImgPersion;
    @BindView(R.id.tv_workspace)
    TextView mTvWorkSpace;
    @BindView(R.id.tv_worktype)
    TextView mTvWorkType;
    @BindView(R.id.tvIntergral)
    TextView mTvIntergral;
    @BindView(R.id.Lay_somInfo)
    LinearLayout mLay_somInfo;
    /**
     * Last personal-info payload received through MSG_GETDATA_S; it stays null until
     * getPersonInfo's callback has run.
     */
    GetPersonInfoBean.DataBean dataBean;
    private String mUserName;
    private String mIcomImgUrl;
    private static final int MSG_GETDATA_S = 0;
    private final int MSG_GET_WORKUNIT_S = 6;
    private final int MSG_GET_WORKUNIT_E = 7;
    private Unbinder mUnbinder;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    List<WorkUnitTypeBean> company_typeBeanList;
    private List<String> Company_mLevelList;
    private CustomDialogUtil mCustomDialogUtil;
    private ImagePicker mImagePicker;
    /**
     * File-system path of the image most recently chosen in the picker; onSelectImage sets it just
     * before uploadHeadImage reads it.
     */
    private String mImgPath;
    /**
     * First entry of the latest work-unit response. An empty or null list leaves the previous
     * value in place, so the screen keeps showing the earlier record.
     */
    private MineCompanyBean mMineCompanyBean;
    /**
     * 照片动态权限请求code
     */
    private static final int PERMISSION_MEDIA_REQUEST_CODE = 1;
    /**
     * Settings-redirect dialog, kept in a field so the permission-result callback can dismiss it
     * once the permission is granted.
     */
    AlertDialog dialog3;
    private String workspace;
    private String worktype;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        mUnbinder = ButterKnife.bind(this, rootView);
        mCustomDialogUtil = new CustomDialogUtil();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        if (mHttpServiceBaseUtils == null) {
            mHttpServiceBaseUtils = new HttpServiceBaseUtils(mContext);
        }
        if (SPUtil.getShareBooleanData("IS_LOGIN")) {
            getWorkUnit();
        } else {
            mImgPersion.setImageResource(R.mipmap.icon_defailt_head);
        }
    }

    @Override
    protected void lazyLoadGetData() {

    }

    @OnClick({R.id.llMyorder, R.id.llMycourse, R.id.llCourseexam,
            R.id.llSystemmessage, R.id.llSetting, R.id.btn_single_edit,
            R.id.llPrescription, R.id.llMission, R.id.llIntegral, R.id.imgEdit,R.id.imgPersion})
    public void onClick(View view) {
        // Rows for orders, courses, exams and missions open with request code 2, and the points
        // row with 111; the remaining rows open their screen without expecting a result.
        switch (view.getId()) {
            case R.id.imgEdit:
                skip(EditPersionInfoActivity.class, false);
                break;
            case R.id.llMyorder:
                skipForResult(MyOrderActivity.class,2);
                break;
            case R.id.llMycourse:
                skipForResult(MyCourseActivity.class,2);
                break;
            case R.id.llCourseexam:
                skipForResult(MyExamListActivity.class,2);
                break;
            case R.id.llSystemmessage:
                skip(SystemMessageActivity.class, false);
                break;
            case R.id.llSetting:
                skip(SetActivity.class, false);
                break;
            case R.id.btn_single_edit:
                skip(SignInActivity.class, false);
                break;
            case R.id.llPrescription:
                skip(MyPrescriptionListActivity.class, false);
                break;
            case R.id.llMission:
                skipForResult(MyMissionActivity.class,2);
                break;
            case R.id.llIntegral:
                skipForResultMain(IntegralDetailActivity.class, 111);
                break;
            case R.id.imgPersion:
                // The avatar itself is the upload trigger: the permission check comes first, then
                // the picker.
                requestPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // mUnbinder is null only when initViewsAndEvents never ran; unbinding clears the view
        // fields and click listeners.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }


    /**
     * Uses the same pattern as getWorkUnit: the parsed GetPersonInfoBean.DataBean is posted to
     * mHandler as MSG_GETDATA_S, and failures are handled only by the observer's default error
     * handling.
     */
    public void getPersonInfo() {
        mHttpServiceBaseUtils.getExamDataByServiceReturnObject(null, HttpUrlUtil.URL_GET_MYINFO,
                GetPersonInfoBean.DataBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object data) {
                        Message m = mHandler.obtainMessage(MSG_GETDATA_S);
                        m.obj = data;
                        mHandler.sendMessage(m);
                    }

                    @Override
                    public void error(String errMsg) {
                        super.error(errMsg);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * With no Looper argument, this Handler uses the Looper of the thread that constructs the
     * fragment, so handleMessage and all view updates below run on that thread, not on the network
     * callback's thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GETDATA_S:
                    dataBean = (GetPersonInfoBean.DataBean) msg.obj;
                    if (Company_mLevelList.isEmpty()) {
                    }
                    // Assumes getUser() is non-null on the response; the name view is only
                    // overwritten when the real name is non-empty, so an earlier name stays
                    // visible.
                    mUserName = dataBean.getUser().getRealName();
                    mIcomImgUrl = dataBean.getUser().getImgUrl();
                    if (!TextUtils.isEmpty(dataBean.getUser().getRealName())) {
                        mTvName.setText(dataBean.getUser().getRealName());
                    }
                    if (!TextUtils.isEmpty(mIcomImgUrl)) {
                        Glide.with(mContext).load(mIcomImgUrl).into(mImgPersion);
                    } else {
                        mImgPersion.setImageResource(R.mipmap.icon_defailt_head);
                    }
                    /*处理 区域*/
                    if (!(dataBean.getUser().getSpace() + "").isEmpty()) {
                        mTvWorkSpace.setVisibility(View.VISIBLE);
                        // The space is concatenated to text before the emptiness check, and that
                        // text is looked up in company_typeBeanList to show a readable company
                        // name instead of the raw value.
                        mTvWorkSpace.setText(WorkUnitTypeBean.getCompanyListName(company_typeBeanList, dataBean.getUser().getSpace() + ""));
                    }
                    if (!(dataBean.getUser().getTypeName() + "").isEmpty()) {
                        mTvWorkType.setVisibility(View.VISIBLE);
                        mTvWorkType.setText(dataBean.getUser().getTypeName());
                    }
                    break;
                case MSG_GET_WORKUNIT_S:
                    // The array request is made with MineCompanyBean.class, so obj is treated as a
                    // list of that type; the cast is unchecked.
                    List<MineCompanyBean> companies = (List<MineCompanyBean>) msg.obj;
                    if (companies != null && companies.size() > 0) {
                        mMineCompanyBean = companies.get(0);
                    }
                    if (mMineCompanyBean != null) {
                        // The info row is shown if either field is present. Example: licence type
                        // "A" with an empty company shows the row, sets the type text and hides
                        // the company view.
                        if (!TextUtils.isEmpty(mMineCompanyBean.license_type) || !TextUtils.isEmpty(mMineCompanyBean.company)) {
                            mLay_somInfo.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mMineCompanyBean.license_type)) {
                                mTvWorkType.setText(mMineCompanyBean.license_type);
                                mTvWorkType.setVisibility(View.VISIBLE);
                            } else {
                                // INVISIBLE keeps the type view's space in the row, while the
                                // company view below uses GONE and gives its space up.
                                mTvWorkType.setVisibility(View.INVISIBLE);
                            }

                            if (!TextUtils.isEmpty(mMineCompanyBean.company)) {
                                mTvWorkSpace.setVisibility(View.VISIBLE);
                                mTvWorkSpace.setText(mMineCompanyBean.company);
                            } else {
                                mTvWorkSpace.setVisibility(View.GONE);
                            }
                        } else {
                            mLay_somInfo.setVisibility(View.GONE);
                        }
                    } else {
                        mLay_somInfo.setVisibility(View.GONE);
                    }
                    // Points, avatar and name are refreshed from the same record. Avatar URL and
                    // name are written back through Usertest.setUser, so other screens that read
                    // the singleton see the new values.
                    if (mMineCompanyBean != null) {
                        // The points value is joined to a fixed label by string concatenation, so
                        // a numeric 120 shows as that label followed by 120.
                        mTvIntergral.setText("积分" + mMineCompanyBean.integral);
                        if (!TextUtils.isEmpty(mMineCompanyBean.imgUrl)) {
                            Glide.with(mContext).load(mMineCompanyBean.imgUrl).into(mImgPersion);
                            Usertest user = Usertest.getInstance();
                            user.setImgUrl(mMineCompanyBean.imgUrl);
                            Usertest.setUser(user);
                        } else {
                            mImgPersion.setImageResource(R.mipmap.icon_defailt_head);
                        }
                        if (!TextUtils.isEmpty(mMineCompanyBean.u_name)) {
                            mTvName.setText(mMineCompanyBean.u_name);
                            Usertest user = Usertest.getInstance();
                            user.setRealName(mMineCompanyBean.u_name);
                            Usertest.setUser(user);
                        } else {
                            // With no u_name in the record, a fixed fallback name replaces
                            // whatever name was shown before.
                            mTvName.setText("百通学员");
                        }

                    }
                    break;
                default:
                    break;
            }
        }

    };
    /*获取用户所在单位信息*/
    private void getWorkUnit() {
        // Fetches the company list and posts either the parsed list as MSG_GET_WORKUNIT_S or the
        // error text as MSG_GET_WORKUNIT_E to mHandler.
        mHttpServiceBaseUtils.getDataByServiceNewReturnArray(null,
                HttpUrlUtil.URL_GET_COMPANY, MineCompanyBean.class, new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object data) {
                        Message m = mHandler.obtainMessage(MSG_GET_WORKUNIT_S);
                        m.obj = data;
                        mHandler.sendMessage(m);
                    }

                    @Override
                    public void error(String errMsg) {
                        super.error(errMsg);
                        Message m = mHandler.obtainMessage(MSG_GET_WORKUNIT_E);
                        m.obj = errMsg;
                        mHandler.sendMessage(m);
                    }
                });
    }

    protected SobotModule sobotModule;

    public void mStartSobotChat() {
        // Returns without doing anything for a logged-out user; otherwise the SobotModule is
        // created lazily once and reused by later calls.
        if (!SPUtil.getShareBooleanData("IS_LOGIN")) {
            return;
        }
        User.getInstance();

        if (sobotModule == null) {
            sobotModule = new SobotModule(mContext);
        }
    }

    @Override
    public void onSelectImage(Uri imageUri) {
        if (imageUri != null) {
            mImgPath = getPhotoPath(imageUri);
            uploadHeadImage();
        }
    }

    private String getPhotoPath(@NonNull Uri uri) {
        // Turns a content or document Uri into a file path, because the upload helper takes a path
        // rather than a Uri.
        return MultiImageChooseUtils.getPathByUri4kitkat(mContext, uri);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results have to reach ImagePicker through this forward, because the
        // picker was started from this fragment. Before the first avatar tap the picker is null
        // and results are dropped.
        if (mImagePicker != null) {
            mImagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // On a grant the picker is created once and reused, with this fragment registered as its
        // callback; otherwise the user first sees an explanation dialog.
        if (quanxian()) {
            if (mImagePicker == null) {
                mImagePicker = new ImagePicker(this, true);
                mImagePicker.setCallback(MineFragment.this);
            }
            mImagePicker.pickImage();
        } else {
            showDialogTipUserRequestPermission();
        }
    }

    private void showDialogTipUserRequestPermission() {
        new AlertDialog.Builder(mContext)
                .setTitle("照相机权限不可用")
                .setMessage("需要使用照相机权限，您是否允许？（禁止后将无法获取图片）")
                .setPositiveButton("立即开启", (dialog, which) -> {
                    // The request goes through the hosting activity, so the grant result is
                    // delivered to the activity's callback.
                    ActivityCompat.requestPermissions(getActivity(), permissions, PERMISSION_MEDIA_REQUEST_CODE);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    // Cancelling only shows a one-second toast; the avatar is not changed.
                    ToastUtil.showToast(getActivity(), "取消授权將不能获取图片", R.mipmap.cuo, 1000L);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * A single-element array, so permissions[0] in quanxian is always the camera permission.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA
    };

    private boolean quanxian() {
        // Runtime permission checks exist only from API 23 (M); below that the permission is
        // treated as granted at install time.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(mContext, permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }

    private void showDialogTipUserGoToAppSettting() {
        // Shown after a denial, when asking again in-app may not display a system prompt; the only
        // way forward from here is the app's settings page.
        dialog3 = new AlertDialog.Builder(mContext)
                .setTitle("照相机权限不可用")
                .setMessage("请在-应用设置-权限-中，允许" + getResources().getString(R.string.app_name) + "使用照相机权限")
                .setPositiveButton("立即开启", (dialog, which) -> {
                    goToAppSetting();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog3.dismiss();
                })
                .setCancelable(false)
                .show();
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" scheme Uri with this app's package name makes the settings screen open
        // directly on this app's details page.
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        // Reuses the permission request code; the result still passes through onActivityResult and
        // from there to the picker, if one exists.
        startActivityForResult(intent, PERMISSION_MEDIA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This parameter shadows the field, so permissions[0] here is the first permission in the
        // delivered request. On API 23 and above the grant state is read again rather than taken
        // from grantResults.
        if (requestCode == PERMISSION_MEDIA_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserGoToAppSettting();
            } else {
                // Dismisses the settings dialog if it is still open, then opens the picker,
                // creating it the same way requestPermission does.
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this, true);
                    mImagePicker.setCallback(MineFragment.this);
                }
                mImagePicker.pickImage();
            }
        }

    }

    /**
     * 上传图片
     */
    private void uploadHeadImage() {

        // The progress dialog stays up until one of the callbacks below dismisses it on the UI
        // thread.
        mCustomDialogUtil.showDialog(mContext);
        mHttpServiceBaseUtils.uploadAvatar("user_icon", mImgPath, HttpUrlUtil.URL_UPLOAD_IMAGE,


                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object data) {
                        // Upload callbacks may arrive off the main thread, so the dialog, the
                        // singleton update and Glide all run through runOnUiThread.
                        HNYXApplication.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCustomDialogUtil.dismissDialog();
                                // A successful upload delivers the new avatar URL as a String. It
                                // is stored in Usertest before it is loaded, so the saved user
                                // matches what the screen shows.
                                String imgUrl = (String) data;
                                Usertest user = Usertest.getInstance();
                                user.setImgUrl(imgUrl);
                                Usertest.setUser(user);
                                Glide.with(mContext).load(imgUrl).into(mImgPersion);

                            }
                        });
                    }

                    @Override
                    public void error(String errMsg) {
                        super.error(errMsg);
                        HNYXApplication.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCustomDialogUtil.dismissDialog();
                                // The server or transport error text is shown as a long toast, and
                                // the avatar keeps its previous image.
                                ToastUtil.showLong(mContext, errMsg);
                            }
                        });
                    }
                });
    }
}
