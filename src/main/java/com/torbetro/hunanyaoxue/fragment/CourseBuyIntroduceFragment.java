/*
 * Shows a course introduction: the lecturer's name, description and portrait, an info image and
 * the introduction text. onNetData reads lessonId and free from the fragment's arguments, opens a
 * progress dialog and posts lesson_id to the course-introduce URL. The callback parses the JSON
 * with Gson and passes the bean or an error text to mHandler, which then calls updateUI or shows a
 * toast. updateUI hands the image link, the number and, after a payment, the buy flag to the
 * listener set through setIsBuyOnLinser. onResume reloads only while the application-wide
 * pay-success flag is set.
 */
package com.torbetro.hunanyaoxue.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbetro.common.utils.ImageLoader;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.bean.CourseIntroduceBean;
import com.torbetro.hunanyaoxue.utils.FragmentUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;

public class CourseBuyIntroduceFragment extends com.torbetro.common.ui.BaseFragment {
    TextView tv_Introduce;
    String lessonId;
    int free;

    /**
     * Message codes for mHandler: on success obj is a CourseIntroduceBean, on error obj is a text.
     */
    static final int MSG_TYPE_COURSEINTRODUCE_S = 0;
    static final int MSG_TYPE_COURSEINTRODUCE_E = 1;
    CustomDialogUtil mCustomDialogUtil;
    HttpServiceBaseUtils mHttpServiceBaseUtils;
    CourseBuyActivity activity;
    private ImageView image_layout;
    TextView teacher_name;
    TextView teacher_dis;
    ImageView teacher_header;

    /**
     * Starts as an empty bean and is replaced by whatever updateUI receives, null included.
     */
    CourseIntroduceBean.IntroduceDetainBean bean = new CourseIntroduceBean.IntroduceDetainBean();
    //选择接口
    public IsBuygetOnLinsner isBuygetOnLinsner;

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_COURSEINTRODUCE_S:
                    // Only the data part of the response reaches updateUI; when getData() is null,
                    // updateUI stores null and returns without touching the views.
                    CourseIntroduceBean bean = (CourseIntroduceBean) msg.obj;
                    updateUI(bean.getData());
                    break;
                case MSG_TYPE_COURSEINTRODUCE_E:
                    // The error case closes the dialog here, because the success branch of the
                    // callback is the only other place that dismisses it.
                    mCustomDialogUtil.dismissDialog();
                    ToastUtil.showShort(getContext(), "课程介绍" + msg.obj.toString());
                    Log.e("错误数据", msg.obj.toString());
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the root are not resolved against
        // container.
        View view = inflater.inflate(R.layout.item_layout_coursebuyintroduce, null);
        tv_Introduce = view.findViewById(R.id.tv_Introduce);
        teacher_name = view.findViewById(R.id.teacher_name);
        teacher_dis = view.findViewById(R.id.teacher_dis);
        teacher_header = view.findViewById(R.id.teacher_header);
        image_layout = view.findViewById(R.id.image_layout);

        return view;
    }

    /**
     * Stores the bean before the null check, so a null response also clears this.bean. A non-null
     * bean needs setIsBuyOnLinser to have been called already, because the listener is used
     * directly.
     */
    public void updateUI(CourseIntroduceBean.IntroduceDetainBean bean) {
        this.bean = bean;

        if (bean == null) {
            return;
        }

        tv_Introduce.setText(bean.getIntroduce());
        isBuygetOnLinsner.getIsBuy(this.bean.getImg_href(), this.bean.getNumber());
        // Only after a payment: the shared flag is cleared first, so later loads skip this branch,
        // and the buy state is passed on once.
        if (HNYXApplication.mPaySuccess) {
            HNYXApplication.mPaySuccess = false;
            isBuygetOnLinsner.getIsBuy(this.bean.getIs_buy());
        }
        teacher_name.setText(this.bean.getLecturer());

        teacher_dis.setText(this.bean.getLecturerDes());

        ImageLoader.loadImageViewCircleCrop(getActivity(), this.bean.getLecturerImg(), teacher_header);

        ImageLoader.loadImageView(getActivity(), this.bean.getInfo_img(), image_layout);

    }

    public void onNetData() {
        // Each call creates a new dialog and a new HTTP helper. The dialog is closed on success in
        // the callback, or by the error case of the handler.
        mCustomDialogUtil = new CustomDialogUtil();
        mCustomDialogUtil.showDialog(getContext());
        lessonId = FragmentUtil.getString(this, "lessonId");
        free = FragmentUtil.getInt(this, "free");
        HashMap<String, Object> params = new HashMap<>();
        params.put("lesson_id", lessonId);

        mHttpServiceBaseUtils = new HttpServiceBaseUtils(getContext());
        mHttpServiceBaseUtils.getDataByServiceReturnJson(
                params,
                HttpUrlUtil.URL_GET_COURSEINTRODUCE,
                new CacheManager.SingleBeanResultObserver() {
                    @Override
                    public void result(Object result) {
                        try {
                            Log.i("课程详情数据------Json", result.toString());
                            Message msg = mHandler.obtainMessage(MSG_TYPE_COURSEINTRODUCE_S);
                            // A parse failure is logged and posted as an error message, whose
                            // handler dismisses the dialog.
                            CourseIntroduceBean bean = new Gson().fromJson(result.toString(), CourseIntroduceBean.class);
                            msg.obj = bean;
                            mHandler.sendMessage(msg);
                            // The dialog is dismissed right after the message is posted, not in
                            // the handler's success case.
                            mCustomDialogUtil.dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message errorMsg = mHandler.obtainMessage(MSG_TYPE_COURSEINTRODUCE_E);
                            errorMsg.obj = e.toString();
                            mHandler.sendMessage(errorMsg);
                        }

                    }

                    @Override
                    public void error(String error) {
                        // Forwards the server or network error text to the handler's error case.
                        super.error(error);
                        Message msg = mHandler.obtainMessage(MSG_TYPE_COURSEINTRODUCE_E);
                        msg.obj = error;
                        mHandler.sendMessage(msg);
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared by updateUI, not here, so it stays set until a non-null response has
        // been shown.
        if (HNYXApplication.mPaySuccess) {
            onNetData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending success messages so updateUI does not run against views from a destroyed
        // layout.
        mHandler.removeMessages(MSG_TYPE_COURSEINTRODUCE_S);
    }

    public void setIsBuyOnLinser(IsBuygetOnLinsner listener) {
        // A null listener is ignored and any earlier listener is kept.
        if (listener != null) {
            isBuygetOnLinsner = listener;
        }
    }

    /**
     * Left empty: this class sends no request through the base class, only through
     * HttpServiceBaseUtils.
     */
    @Override
    public void handleSuccessResponse(String target, BaseResponseEntity entity) {

    }


    /**
     * Implemented by the host to receive the image link and number, the buy state after a payment,
     * and a grade value.
     */
    public interface IsBuygetOnLinsner {
        void getIsBuy(String imgHref, int number);

        void getIsBuy(int number);

        void isGrade(int num);
    }

}
