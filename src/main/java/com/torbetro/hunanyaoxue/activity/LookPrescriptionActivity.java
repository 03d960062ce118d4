/*
 * Shows the detail of one prescription, chosen by the "id" intent extra. getData sends it as
 * psp_id and asks for a ChuFangDetailBean. The callback posts either the bean or the error text to
 * mHandler, which fills in the notes, the recommended drug list and the prescription image, or
 * switches to a placeholder page. When the "show" extra is true and a "name" is given, the name is
 * painted as a faint repeating watermark behind the content. The placeholder's retry button calls
 * getData again, and onDestroy drops any message still queued.
 */
package com.torbetro.hunanyaoxue.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.adapter.RecDrugAdapter;
import com.torbetro.hunanyaoxue.bean.ChuFangDetailBean;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.toast.CustomDialogUtil;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * 处方查看
 */

public class LookPrescriptionActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tvNotesTip)
    TextView mTvNotesTip;
    @BindView(R.id.tvNotes)
    TextView mTvNotes;
    @BindView(R.id.tvRecTip)
    TextView mTvRecTip;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.imgChuFang)
    ImageView mImgChuFang;
    @BindView(R.id.viewBg)
    View mViewBg;
    @BindView(R.id.llDefaultEmpty)
    LinearLayout mLlDefaultEmpty;
    @BindView(R.id.imgDefaultEmpty)
    ImageView mImgDefaultEmpty;
    @BindView(R.id.tvDefaultEmpty)
    TextView mTvDefaultEmpty;
    @BindView(R.id.tvBtnEmpty)
    TextView mTvBtnEmpty;

    //通用dialog
    private CustomDialogUtil mCustomDialogUtil;
    //处方-成功
    private final static int MSG_TYPE_DATA_S = 0;
    //处方-失败
    private final static int MSG_TYPE_DATA_E = 1;

    private String mName;
    /**
     * True only if the "show" extra was passed as true; when the extra is absent it defaults to
     * false.
     */
    private boolean mShow;
    private String mId;

    /**
     * Built on the main thread, so handleMessage updates the views on the UI thread no matter
     * where the request callback ran.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TYPE_DATA_S:
                    //处方-成功
                    mCustomDialogUtil.dismissDialog();
                    ChuFangDetailBean bean = (ChuFangDetailBean) msg.obj;
                    // A null bean is treated as "no prescription" (state 1), not as an error, so
                    // no retry button is shown.
                    if (bean != null) {
                        setDefault(0);
                        if (!TextUtils.isEmpty(bean.remark)) {
                            mTvNotes.setText(bean.remark);
                        } else {
                            mTvNotes.setText("无");
                        }
                        // The drug tip is hidden when the list is null or empty, or when its only
                        // item has an empty drug_name. In those cases no adapter is set, so the
                        // list stays empty.
                        if (bean.ys_command == null || bean.ys_command.size() < 1 || (bean.ys_command.size() == 1 && TextUtils.isEmpty(bean.ys_command.get(0).drug_name))) {
                            mTvRecTip.setVisibility(View.GONE);
                        } else {
                            RecDrugAdapter adapter = new RecDrugAdapter(LookPrescriptionActivity.this, bean.ys_command);
                            mRecyclerView.setAdapter(adapter);
                        }
                        Glide.with(LookPrescriptionActivity.this)
                                .load(bean.psp_url)
                                .into(mImgChuFang);
                        // The watermark is drawn only after a successful load, and only when both
                        // the show flag and a non-empty name are present.
                        if (mShow && !TextUtils.isEmpty(mName)) {
                            initBitmap();
                        }
                    } else {
                        setDefault(1);
                    }
                    break;
                case MSG_TYPE_DATA_E:
                    //处方-失败
                    mCustomDialogUtil.dismissDialog();
                    String error = (String) msg.obj;
                    ToastUtil.showLong(LookPrescriptionActivity.this, error);
                    // Only this exact network message selects state 2. Any other text, including
                    // null, selects state 3; for example, an error text of "timeout" shows "加载失败"
                    // together with the retry button.
                    if ("网络连接失败，请检查网络".equals(error)) {
                        setDefault(2);
                    } else {
                        setDefault(3);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_prescription);
        // Views are bound after setContentView so the @BindView ids can be found in the layout.
        ButterKnife.bind(this);

        mTvTitle.setText("查看处方");
        mCustomDialogUtil = new CustomDialogUtil();
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        mShow = getIntent().getBooleanExtra("show", false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the list scrolls as part of the surrounding
        // NestedScrollView rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);

        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvBtnEmpty:
                getData();
                break;
        }
    }

    private void initBitmap() {
        //画布大小
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(bitmap);
        // The tile starts fully transparent, so only the drawn text shows through.
        canvas.drawColor(Color.parseColor("#00000000"));
        // setAlpha(80) is called after setColor and replaces the opaque alpha of "#79D1AB", so the
        // text is about 31% opaque (80 of 255).
        Paint paintQuan = new Paint();
        //设置文字颜色
        paintQuan.setColor(Color.parseColor("#79D1AB"));
        //文字透明度
        paintQuan.setAlpha(80);
        paintQuan.setAntiAlias(true);
        paintQuan.setTextAlign(Paint.Align.LEFT);
        paintQuan.setTextSize(40);
        Path path = new Path();
        // The path runs from (30,150) up and to the right toward (300,0). A vOffset of 30 places
        // the text 30 px below that line, and anything past the 240-pixel square is cut off.
        path.moveTo(30, 150);
        path.lineTo(300, 0);
        canvas.drawTextOnPath(mName, path, 0, 30, paintQuan);

        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // REPEAT on both axes tiles the 240-pixel square across the whole of mViewBg.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        drawable.setDither(true);
        mViewBg.setBackgroundDrawable(drawable);
    }

    private void getData() {
        // The dialog opens on every call, including retries, and both handler branches dismiss it.
        mCustomDialogUtil.showDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("psp_id", mId);
        // Each call builds a new helper; psp_id is whatever the "id" extra held.
        HttpServiceBaseUtils httpServiceBaseUtils = new HttpServiceBaseUtils(this);
        httpServiceBaseUtils.getDataByServiceReturnObject(params, HttpUrlUtil.URL_GET_USER_CHUFANG_DETAIL, ChuFangDetailBean.class, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object Bean) {
                //处方-成功
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_S);
                msg.obj = Bean;
                mHandler.sendMessage(msg);
            }

            @Override
            public void error(String error) {
                super.error(error);
                //处方-失败
                Message msg = mHandler.obtainMessage(MSG_TYPE_DATA_E);
                msg.obj = error;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing all queued messages stops a late callback from updating views after the
            // activity has been destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /*
    缺省页
     */
    private void setDefault(int status) {
        // Status 0 shows the content. Status 1 means there is no prescription and no retry button;
        // 2 means a network error with retry; any other value means a general failure with retry.
        // Every non-zero status also hides the watermark layer.
        if (status == 0) {
            mNestedScrollView.setVisibility(View.VISIBLE);
            mLlDefaultEmpty.setVisibility(View.GONE);
        } else {
            mNestedScrollView.setVisibility(View.GONE);
            mViewBg.setVisibility(View.GONE);
            mLlDefaultEmpty.setVisibility(View.VISIBLE);
            if (status == 1) {
                mTvDefaultEmpty.setText("暂时还没有处方哦～");
                mTvBtnEmpty.setVisibility(View.GONE);
            } else if (status == 2) {
                mTvDefaultEmpty.setText("网络异常，请检查网络");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvDefaultEmpty.setText("加载失败");
                mTvBtnEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
