/*
 * Lists the face-to-face courses offered at one place and lets the user open a course's details or
 * sign up for it. initView reads the place id and type from the intent, builds the list and starts
 * the course request. Both network callbacks only post messages to mHandler, which makes every
 * view and user-state change. A sign-up goes through a confirmation dialog, the sign-up request, a
 * local update of the user's course type, and a success dialog whose button closes this screen.
 * The type extra also chooses the courseSign value sent with the sign-up.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.FaceCourseChooseAdpater;
import com.torbetro.hunanyaoxue.bean.FaceCourseChoossBean;
import com.torbetro.hunanyaoxue.bean.User;
import com.torbetro.hunanyaoxue.utils.ActivityCollector;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChooseFaceCourseActivity extends BaseActivity {


    /**
     * This class never assigns these view fields; ChooseFaceCourseActivity_ViewBinding fills them
     * when ButterKnife.bind runs in initView, and mTvRegul is the view with id tvEdit.
     */
    TextView mTvTitle;
    TextView mTvRegul;
    RecyclerView mRecyclerView;
    LinearLayout mLlDefaultEmpty;
    TextView mTvDefaultEmpty;
    ImageView mImgDefaultEmpty;
    private String mPlaceId;
    private HttpServiceBaseUtils mHttpServiceBaseUtils;
    private FaceCourseChooseAdpater mAdpater;
    /**
     * Copied from the "type" intent extra and 0 when that extra is absent; it is passed on to the
     * detail screen and decides the courseSign value in signUp.
     */
    private int mType;
    private CustomDialogUtil mCustomDialogUtil;
    /**
     * Message codes for mHandler. Both requests report failure with MSG_TYPE_DATA_E, so one error
     * branch serves loading and sign-up alike.
     */
    private static final int MSG_TYPE_DATA_S = 0;
    private static final int MSG_TYPE_DATA_E = 1;
    private static final int MSG_TYPE_SIGNUP_S = 2;
    private static final int MSG_TYPE_SKIP = 3;
    /**
     * Built with the no-argument Handler constructor while the activity is being constructed, so
     * it attaches to the main thread's Looper and every branch below runs where views may be
     * touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    // Each branch that ends a request first dismisses the progress dialog shown
                    // when that request began.
                    mCustomDialogUtil.dismissDialog();
                    FaceCourseChoossBean useBean = (FaceCourseChoossBean) msg.obj;
                    // A null bean or an empty face_course list shows the empty-state panel and
                    // hides the list instead of updating the adapter; for example, a response with
                    // zero courses leaves the no-course image and text set in initView visible.
                    if (useBean != null && useBean.face_course.size() > 0) {
                        mAdpater.update(useBean.face_course);
                    } else {
                        mLlDefaultEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    // A null or empty message shows no toast; otherwise it is shown for 2000 ms
                    // with the error icon, and the list is left as it was.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showToast(ChooseFaceCourseActivity.this, error, R.mipmap.cuo, 2000L);
                    }
                    break;
                case MSG_TYPE_SIGNUP_S:
                    mCustomDialogUtil.dismissDialog();
                    // Sets course_type "1" on the shared User instance and passes it back to
                    // User.setUser before the success dialog appears.
                    User user = User.getInstance();
                    user.setCourse_type("1");
                    User.setUser(user);
                    signSuccess();
                    break;
                case MSG_TYPE_SKIP:
                    ActivityCollector.finishExcept(ChooseFaceCourseActivity.class);
                    ActivityCollector.finishExcept(ChooseCourseActivity.class);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_choose_face_course);
        ButterKnife.bind(this);
        // A missing "place_id" extra gives null, which is then sent as the place_id request
        // parameter.
        mPlaceId = getIntent().getStringExtra("place_id");
        mType = getIntent().getIntExtra("type", 0);
        mTvTitle.setText("选择课程");
        mTvRegul.setVisibility(View.VISIBLE);
        mTvRegul.setText("规则");
        mTvDefaultEmpty.setText("暂无课程");
        mImgDefaultEmpty.setImageResource(R.mipmap.icon_default_no_facecourse);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data and is filled by update in the MSG_TYPE_DATA_S branch.
        mAdpater = new FaceCourseChooseAdpater(null, this);
        mRecyclerView.setAdapter(mAdpater);
        // The dialog helper and the HTTP helper must exist before getDataList, which uses both at
        // once.
        mCustomDialogUtil = new CustomDialogUtil();
        mHttpServiceBaseUtils = new HttpServiceBaseUtils(this);
        getDataList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Depends on mAdpater having been created in initView; if this ran first it would throw a
        // NullPointerException.
        mAdpater.setListener(new FaceCourseChooseAdpater.ChooseFaceCourseListener() {
            @Override
            public void lookDetail(FaceCourseChoossBean.FaceCourseBean bean) {
                // Keys and values pair up by index, so the detail screen receives course_id, the
                // course name as title, and this screen's type.
                String[] keys = new String[]{"course_id", "title","type"};
                Serializable[] values = new Serializable[]{bean.course_id, bean.name,mType};
                skip(keys, values, FaceCourseDetailActivity.class,false);
            }

            @Override
            public void signUp(FaceCourseChoossBean.FaceCourseBean bean) {
                chooseCourseTip(bean);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // tvEdit is the id bound to mTvRegul, so tapping the rules label opens the rules dialog
        // rather than an editor.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvEdit:
                chooseCourse();
                break;
        }
    }

    /**
     * Shows the progress dialog, requests the course list for mPlaceId parsed as
     * FaceCourseChoossBean, and hands the outcome to mHandler instead of touching views from the
     * callback.
     */
    private void getDataList() {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("place_id", mPlaceId);
        mHttpServiceBaseUtils.getDataByServiceReturnObject(map, HttpUrlUtil.URL_GET_FACECOURSE, FaceCourseChoossBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object bean) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                msg.obj = bean;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String message) {
                super.error(message);
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                msg.obj = message;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Shows the rules layout in a cancelable dialog; its submit button only closes the dialog.
     */
    private void chooseCourse() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
        View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_choose_course_regul, null);
        // Sets zero spacing on all four sides around the inflated layout.
        builder.setView(inflate, 0, 0, 0, 0);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(true);
        View btn = inflate.findViewById(R.id.btnSubmit);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a confirmation naming the chosen class; only the positive button goes on to signUp,
     * while the negative button just dismisses the dialog.
     */
    private void chooseCourseTip(FaceCourseChoossBean.FaceCourseBean bean) {
        new DialogFactory.TipDialogBuilder(this).message("您选择的班级为" + bean.name)
                .message2("确认报名???").showCloseIcon(true)
                .positiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //确认
                        signUp(bean);
                    }
                }).negativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .build().create();
    }

    /**
     * Sends the chosen course id with course_type 1 and a courseSign taken from mType; success
     * goes to MSG_TYPE_SIGNUP_S and failure shares the load error branch.
     */
    private void signUp(FaceCourseChoossBean.FaceCourseBean bean) {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("course_ids", bean.course_id);
        map.put("course_type",1);
        // Example: with no "type" extra mType is 0, which is neither 3 nor 1, so "1" is sent;
        // mType 1 sends "repetition" and mType 3 sends "move".
        map.put("courseSign", mType==3?"move":(mType==1?"repetition":"1"));//如果是班级转移，固定传“move”，如果需要复读传“repetition”，如果是首次报名则传“1”

        mHttpServiceBaseUtils.getDataByServiceReturnData(map, HttpUrlUtil.URL_SIGN_UP, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object baseResponseEntity) {
                Message msg = mHandler.obtainMessage(MSG_TYPE_SIGNUP_S);
                msg.obj = baseResponseEntity;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String errorMessage) {
                super.error(errorMessage);
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                msg.obj = errorMessage;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Shown after a successful sign-up. Cancelling the dialog leaves the user on this screen,
     * while its submit button calls ActivityCollector.finishExcept for this class and for
     * ChooseCourseActivity and then finishes this activity.
     */
    private void signSuccess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Dialog);
        View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_signup_sucess, null);
        builder.setView(inflate, 0, 0, 0, 0);
        final AlertDialog dialog = builder.show();
        dialog.setCancelable(true);
        View btn = inflate.findViewById(R.id.btnSubmit);
        btn.setOnClickListener(new View.OnClickListener() {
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
        // Removes messages still queued, so a response that arrived just before destruction does
        // not update views or open dialogs on a finished activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
