/*
 * Shows one face-to-face course's details and lets the user sign up for it, phone its contact
 * number, read its rules or start map navigation. initView reads the course id, title and type
 * from the launching intent, binds the views, then requests the details. Both network requests
 * post their result or error as a Message to mHandler, and handleMessage updates the screen.
 * Loaded details fill mCourseName and mContactNumber, which the sign-up confirmation and the call
 * dialog read later. Sign-up runs only from the confirmation dialog's positive button, and success
 * records course type "1" on the shared User, then shows a dialog whose button closes this screen.
 */
package com.torbetro.hunanyaoxue.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.CurriculumListAdapter;
import com.torbetro.hunanyaoxue.bean.CourseInfoDetailBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.utils.ActivityCollector;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.MapNaviUtils;
import com.torbetro.hunanyaoxue.utils.TimeUtils;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FaceCourseDetailActivity extends BaseActivity {
    /**
     * What codes read by mHandler: 0 carries the loaded CourseInfoDetailBean, 1 an error string
     * from either request, 2 the sign-up result, and 3 closes the screen.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    private static final int MSG_TYPE_SIGNUP_S = 2;
    private static final int MSG_TYPE_SKIP = 3;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Bound to tvEdit but used as the rules button: initView makes it visible and relabels it, and
     * onClick sends it to chooseCourse.
     */
    @BindView(R.id.tvEdit)
    TextView mTvRegul;
    @BindView(R.id.tvSTime)
    TextView mTvSTime;
    @BindView(R.id.tvETime)
    TextView mTvETime;
    @BindView(R.id.tvPlace)
    TextView mTvPlace;
    @BindView(R.id.tvRute)
    TextView mTvRute;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CurriculumListAdapter mAdapter;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Taken from the intent extra "course_id"; sent as course_id in the detail request and as
     * course_ids in the sign-up request.
     */
    private String mCourseId;
    /**
     * Set from course_name only when loaded details contain course_info; null until then, and
     * shown in the sign-up confirmation.
     */
    private String mCourseName;
    /**
     * Intent extra "type", 0 when absent; signUp maps it to the courseSign parameter.
     */
    private int mType;

    /**
     * Set from contact_number of the loaded details; shown in the call dialog and dialed as a tel:
     * URI.
     */
    private String mContactNumber;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // throws if one is missing.
        setContentView(R.layout.activity_face_course_detail);
        ButterKnife.bind(this);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mCourseId = getIntent().getStringExtra("course_id");
        mType = getIntent().getIntExtra("type", 0);
        mTvRegul.setVisibility(View.VISIBLE);
        mTvRegul.setText("规则");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; mAdapter.update fills it with lesson_list when the details arrive.
        mAdapter = new CurriculumListAdapter(null, this);
        mRecyclerView.setAdapter(mAdapter);

        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        // Called last because it needs mCourseId and mHttpServiceBaseUtils, both set above.
        getDataDetail();
    }

    @OnClick({R.id.imgBack, R.id.rlPhone,R.id.tvEdit, R.id.tvMap, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        // Reached through the binding's click listeners for the five ids in @OnClick; tvEdit opens
        // the rules dialog and tvSubmit the sign-up confirmation.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvEdit:
                chooseCourse();
                break;
            case R.id.tvSubmit:
                chooseCourseTip();
                break;
            case R.id.rlPhone:
                contactUsDialog();
                break;
            case R.id.tvMap:
                map();
                break;
            default:
                break;
        }
    }

    /**
     * 获取面授课程详情
     */
    private void getDataDetail() {
        // Sends only course_id and asks for a CourseInfoDetailBean; the callbacks do not touch
        // views but pass the result or message to mHandler.
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("course_id", mCourseId);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(keyValues, HttpUrlUtil.URL_GET_FACECOURSE_DETAIL, CourseInfoDetailBean.class, new CacheManager.SingleBeanResultObserver<Object>() {
            @Override
            public void result(Object result) {
                Message message = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                message.obj = result;
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String errorMsg) {
                // Runs the observer's own error handling first, then reuses the shared error code
                // so the handler closes the progress dialog and shows the toast.
                super.error(errorMsg);
                Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * 报名提示
     */
    private void chooseCourseTip() {
        // Confirmation quoting mCourseName; only the positive button leads to signUp, after
        // dismissing the dialog.
        new DialogFactory.TipDialogBuilder(this)
                .message("您选择的班级为" + mCourseName)
                .message2("确认报名???")
                .showCloseIcon(true)
                .positiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        signUp();
                    }
                })
                .negativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .build()
                .create();
    }

    /**
     * 报名
     */
    private void signUp() {
        // This progress dialog is dismissed by whichever handler case the request ends in.
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("course_ids", mCourseId);
        // Course type is fixed at 1, the same value stored on the User after a successful sign-up.
        keyValues.put("course_type", 1);
        // Maps mType to courseSign: 3 gives "move", 1 gives "repetition", and any other value,
        // including the default 0, gives "1".
        keyValues.put("courseSign", mType==3?"move":mType==1?"repetition":"1");
        mHttpServiceBaseUtils.getDataByServiceReturnData(keyValues, HttpUrlUtil.URL_SIGN_UP, new CacheManager.SingleBeanResultObserver<Object>() {
            @Override
            public void result(Object result) {
                Message message = mHandler.obtainMessage(MSG_TYPE_SIGNUP_S);
                message.obj = result;
                mHandler.sendMessage(message);
            }

            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                // Sign-up failures share MSG_TYPE_DATA_E with the detail request, so they get the
                // same dismissal and toast.
                Message message = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Checks the two map apps MapNaviUtils knows of, in this order, and opens the first one
     * installed with the same fixed coordinates and label; if neither is installed, only a short
     * toast appears.
     */
    private void map() {
        //驾车导航
        if (MapNaviUtils.isBaiduMapInstalled()) {
            //百度地图
            MapNaviUtils.openBaiDuNavi(FaceCourseDetailActivity.this, 0, 0, null, 31.239666, 121.499809, "上海外滩");
        } else if (MapNaviUtils.isGdMapInstalled()) {
            MapNaviUtils.openGaoDeNavi(FaceCourseDetailActivity.this, 0, 0, null, 31.239666, 121.499809, "上海外滩");
        } else {
            ToastUtil.showShort(this, "您还未安装百度地图和高德地图");
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    mCustomDialogUtil.dismissDialog();
                    // Fields are applied only when both the bean and its course_info are non-null;
                    // otherwise the views stay empty and mCourseName and mContactNumber keep their
                    // earlier values.
                    CourseInfoDetailBean infoDetailBean = (CourseInfoDetailBean) msg.obj;
                    if (infoDetailBean != null && infoDetailBean.course_info != null) {
                        // start_time and closing are both formatted with
                        // TimeUtils.getDateToStringTwo before display.
                        mTvSTime.setText(TimeUtils.getDateToStringTwo(infoDetailBean.course_info.start_time));
                        mTvETime.setText(TimeUtils.getDateToStringTwo(infoDetailBean.course_info.closing));
                        mTvPlace.setText(infoDetailBean.course_info.place_position);
                        mTvRute.setText(infoDetailBean.course_info.place_route);
                        mAdapter.update(infoDetailBean.course_info.lesson_list);
                        mCourseName = infoDetailBean.course_info.course_name;
                        mContactNumber = infoDetailBean.course_info.contact_number;
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String errorMsg = (String) msg.obj;
                    // A null or empty message only closes the progress dialog, with no toast.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.showToast(FaceCourseDetailActivity.this, errorMsg, R.mipmap.cuo, 2000);
                    }
                    break;
                case MSG_TYPE_SIGNUP_S: {
                    mCustomDialogUtil.dismissDialog();
                    // Sets course type "1" on the shared User instance and passes it back to
                    // User.setUser before showing the success dialog.
                    User user = User.getInstance();
                    user.setCourse_type("1");
                    User.setUser(user);
                    signSuccess();
                }
                break;
                case MSG_TYPE_SKIP:
                    // Calls ActivityCollector.finishExcept for both course-choosing activities,
                    // then finishes this one, the same steps as the success dialog's button.
                    ActivityCollector.finishExcept(ChooseFaceCourseActivity.class);
                    ActivityCollector.finishExcept(ChooseCourseActivity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 规则
     */
    private void chooseCourse() {
        // Inflates the rules layout into an AlertDialog with zero view padding; its btnSubmit only
        // dismisses it, and setCancelable(true) also lets the back key close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_choose_course_regul, null);
        builder.setView(view, 0, 0, 0, 0);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(true);
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The positive button checks CALL_PHONE at tap time: without it, it only requests the
     * permission with request code 1 and does not dial; with it, ACTION_CALL dials mContactNumber
     * directly.
     */
    private void contactUsDialog() {
        new DialogFactory.TipDialogBuilder(this)
                .message("温馨提示")
                .message2("是否拨打药学院办公室电话："+mContactNumber)
                .showCloseIcon(true)
                .positiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (ContextCompat.checkSelfPermission(FaceCourseDetailActivity.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            //没有权限
                            ActivityCompat.requestPermissions(FaceCourseDetailActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            //拿到拨打电话权限，跳转到拨打电话的界面
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:"+mContactNumber));
                            FaceCourseDetailActivity.this.startActivity(intent);
                        }
                    }
                })
                .negativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .build()
                .create();
    }

    /**
     * Success dialog: its button dismisses it and closes the screen the same way as MSG_TYPE_SKIP,
     * while cancelling with back only dismisses it and leaves this screen open.
     */
    private void signSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_signup_sucess, null);
        builder.setView(view, 0, 0, 0, 0);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(true);
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityCollector.finishExcept(ChooseFaceCourseActivity.class);
                ActivityCollector.finishExcept(ChooseCourseActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops messages already queued, so a result posted just before destroy is not handled
            // against a finished screen.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
