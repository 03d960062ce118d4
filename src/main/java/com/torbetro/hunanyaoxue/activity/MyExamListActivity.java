/*
 * Lists course exams and, on a tap, sends the user to study the course, to take its exam or to
 * view a past result. onResume reloads the list through onNetData each time the screen is shown.
 * Each request callback posts a message to mHandler, whose switch updates the views and starts the
 * next screen. The empty-state panel also serves as the error panel, and its button text decides
 * in onClick whether the button leaves the screen or retries. getExamData sets mLessonId, which is
 * read when the paper arrives, so the two form one step.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.inteface.SchoolIemOnClickLineer;
import com.torbetro.hunanyaoxue.adapter.MyExamListAdapter;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.bean.MyExamBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
课程考试列表
 */
public class MyExamListActivity extends BaseActivity implements SchoolIemOnClickLineer {

    /**
     * Message codes for mHandler. 0 and 1 come from onNetData, 2 and 4 come from the paper and
     * result requests, and 3 comes from a failure of either of those two.
     */
    private static final int MSG_EXAM_LIST_S = 0;
    private static final int MSG_EXAM_LIST_E = 1;
    private static final int MSG_GET_PAPER_S = 2;
    private static final int MSG_TYPE_ERROR = 3;
    private static final int MSG_TYPE_RESULT_S = 4;
    /**
     * Passed to setResult when the user picks the empty-state button while it reads "去逛逛".
     */
    public static final int REFRESH_DATA_CODE = 0x02;
    public static final int REFRESH_DATA_RESULT_CODE = 0x02;

    /**
     * These view fields are filled by the ButterKnife binding in initView.
     */
    RecyclerView recycleview;

    TextView tvTitle;

    /**
     * 没数据布局相关
     **/
    LinearLayout layout_noData;
    ImageView img_noData;
    TextView tv_noData;
    Button mBtnEmpty;


    /**
     * Holds the last list delivered to mHandler. schoolItemonClick indexes it by adapter position,
     * so it must match what the adapter shows.
     */
    List<MyExamBean.DataBean> list = new ArrayList<>();
    MyExamListAdapter adapter;
    private CustomDialogUtil mCustomDialogUtil;
    List<MyExamBean.DataBean> data = new ArrayList<>();
    /**
     * Set in getExamData and copied into the paper when MSG_GET_PAPER_S arrives.
     */
    private String mLessonId;//课程id


    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mycourse_list);
        // Binding has to come before tvTitle and initRecy use the views.
        ButterKnife.bind(this);
        tvTitle.setText("课程考试");
        mCustomDialogUtil = new CustomDialogUtil();
        // The adapter starts empty and is attached in initRecy; rows arrive later through setData.
        adapter = new MyExamListAdapter(this);
        initRecy();
    }


    public void initRecy() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapter);
        // Item taps come back to schoolItemonClick with the row position.
        adapter.setSchoolIemOnClickLineer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return from another screen, such as the exam or
        // course screens started here, so the list reflects the latest status.
        onNetData();
    }

    public void onNetData() {
        // The dialog stays up until mHandler handles the success or error message.
        mCustomDialogUtil.showDialog(this);
        // 请求数据
        new HttpServiceBaseUtils(this).getDataByServiceNewReturnArray(null, HttpUrlUtil.URL_COURSE_EXAM_LIST, MyExamBean.DataBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object obj) {
                        Message msg = mHandler.obtainMessage(MSG_EXAM_LIST_S);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String errorInfo) {
                        super.error(errorInfo);
                        Message msg = mHandler.obtainMessage(MSG_EXAM_LIST_E);
                        msg.obj = errorInfo;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message msg = mHandler.obtainMessage(MSG_EXAM_LIST_E);
                        // The handler matches this exact text to pick the no-network picture.
                        msg.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(msg);
                    }
                });

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EXAM_LIST_S://成功
                    mCustomDialogUtil.dismissDialog();
                    // The list is replaced on every load, so positions always refer to the latest
                    // data.
                    list = (List<MyExamBean.DataBean>) msg.obj;
                    if (list == null || list.size() == 0) {
                        layout_noData.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.GONE);
                        img_noData.setBackgroundResource(R.mipmap.icon_nodata_exam);
                        tv_noData.setText("暂无考试记录哦~");
                        // onClick compares against this text to decide that the button closes the
                        // screen instead of retrying.
                        mBtnEmpty.setText("去逛逛");
                    } else {
                        recycleview.setVisibility(View.VISIBLE);
                        layout_noData.setVisibility(View.GONE);
                        adapter.setData(list);
                    }

                    break;
                case MSG_EXAM_LIST_E://失败

                    mCustomDialogUtil.dismissDialog();
                    String failMsg = (String) msg.obj;
                    ToastUtil.showLong(MyExamListActivity.this, failMsg);
                    layout_noData.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                    // Any text other than "去逛逛" makes the button retry onNetData.
                    mBtnEmpty.setText("重新加载");
                    // Only the fixed no-network text chosen in errorNotNet gets the no-network
                    // picture; every other failure gets the load-error picture.
                    if ("网络连接失败，请检查网络".equals(failMsg)) {
                        img_noData.setBackgroundResource(R.mipmap.icon_no_net);
                        tv_noData.setText("网络异常，请检查网络");
                    } else {
                        img_noData.setBackgroundResource(R.mipmap.icon_load_error);
                        tv_noData.setText("网络异常，请检查网络");
                    }
                    break;
                case MSG_GET_PAPER_S:
                    mCustomDialogUtil.dismissDialog();
                    ExamPaperBean examPaperBean = (ExamPaperBean) msg.obj;
                    // A paper opens only when it has at least one question. It is tagged with
                    // mLessonId and passed with type 0 to CourseExamActivity.
                    if (examPaperBean != null && examPaperBean.questions != null && examPaperBean.questions.size() > 0) {
                        examPaperBean.lessonId = mLessonId;
                        skip(new String[]{"data", "type"}, new Serializable[]{examPaperBean, 0}, CourseExamActivity.class, false);
                    } else {
                        ToastUtil.showLong(MyExamListActivity.this, "暂无试卷");
                    }
                    break;
                case MSG_TYPE_ERROR:
                    mCustomDialogUtil.dismissDialog();
                    String errorMsg = (String) msg.obj;
                    ToastUtil.showLong(MyExamListActivity.this, errorMsg);
                    break;
                case MSG_TYPE_RESULT_S:
                    mCustomDialogUtil.dismissDialog();
                    ExamPaperBean resultPaperBean = (ExamPaperBean) msg.obj;
                    // Any non-null result opens CourseExamResultActivity; a null result shows a
                    // toast instead.
                    if (resultPaperBean != null) {
                        skip("data", resultPaperBean, CourseExamResultActivity.class, false);
                    } else {
                        ToastUtil.showLong(MyExamListActivity.this, "暂无考试结果");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_togetData: //去逛逛或重新加载
                // The button text set by mHandler selects the action. "去逛逛" appears only after an
                // empty list, while "重新加载" appears after a failure and triggers a retry.
                if ("去逛逛".equals(mBtnEmpty.getText().toString())) {
                    setResult(REFRESH_DATA_CODE);
                    finish();
                } else {
                    onNetData();
                }

                break;
            case R.id.imgBack:
                finish();
                break;

        }
    }

    @Override
    public void schoolItemonClick(View view, int position, int propType, Object... paramers) {

        // The position comes from the adapter and indexes list, the data last passed to it.
        MyExamBean.DataBean dataBean = list.get(position);
        // 0 means the course has not been studied. Company courses open CompanyLiveActivity, and
        // the others open CourseBuyActivity with the buy state, the last video and is_company set
        // to false.
        if (dataBean.getIs_study_course() == 0) {//未学习去学习

            if (dataBean.getIs_company() == 1) {
                skip(new String[]{"free", "lessonId"},
                        new Serializable[]{dataBean.getFree(), dataBean.getLessonId()}, CompanyLiveActivity.class, false);
            } else {
                skip(new String[]{"free", "lessonId", "is_buy", "last_video", "is_company"},
                        new Serializable[]{dataBean.getFree(), dataBean.getLessonId() + "", dataBean.getIs_buy(), dataBean.getLast_reader_lesson(), false}, CourseBuyActivity.class, false);
            }

        } else {
            // An exam value of "1" means the exam was taken, so the result is fetched. Any other
            // or empty value fetches a paper to take.
            if (!TextUtils.isEmpty(dataBean.getExam()) && dataBean.getExam().equals("1")) {//考试了
                getExamResult(dataBean);
            } else {
                getExamData(dataBean);
            }

        }


    }

    /*获取考试试卷
     */
    private void getExamData(MyExamBean.DataBean dataBean) {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> param = new HashMap<>();
        // Stored before the request so MSG_GET_PAPER_S can attach the lesson id to the paper.
        mLessonId = dataBean.getLessonId() + "";
        param.put("lesson_id", dataBean.getLessonId());
        // 请求数据
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(param, HttpUrlUtil.URL_EXAM_PAPER, ExamPaperBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object obj) {
                        Message msg = mHandler.obtainMessage(MSG_GET_PAPER_S);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
                        msg.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String errorInfo) {
                        super.error(errorInfo);
                        Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
                        msg.obj = errorInfo;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    /*
    考试结果
     */
    private void getExamResult(MyExamBean.DataBean dataBean) {
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> param = new HashMap<>();
        // Only the lesson id is sent; mLessonId is not touched on this path.
        param.put("lesson_id", dataBean.getLessonId());
        // 请求数据
        new HttpServiceBaseUtils(this).getDataByServiceReturnObject(param, HttpUrlUtil.URL_GET_EXAM_RESUMT, ExamPaperBean.class,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object obj) {
                        Message msg = mHandler.obtainMessage(MSG_TYPE_RESULT_S);
                        msg.obj = obj;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void errorNotNet() {
                        super.errorNotNet();
                        Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
                        msg.obj = "网络连接失败，请检查网络";
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void error(String errorInfo) {
                        super.error(errorInfo);
                        Message msg = mHandler.obtainMessage(MSG_TYPE_ERROR);
                        msg.obj = errorInfo;
                        mHandler.sendMessage(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
