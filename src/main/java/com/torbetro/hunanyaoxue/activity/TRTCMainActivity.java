/*
 * Runs a video review call over Tencent TRTC. onCreate reads the caller's name, picture and room
 * from the intent, uses the configured app id, user id and signature where the intent has none,
 * and enters the room. The listener then drives the rest. A successful entry starts the local
 * preview and reports the start to the backend. Hang-up or back calls exitRoom, and onExitRoom
 * reports the end; the reply to that report, or its error, closes the screen. mStarted decides
 * whether leaving needs that end report at all.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.DataConversionUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.torbetro.hunanyaoxue.utils.tetc.TRTCGetUserIDAndUserSig;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频审核处方: joins the pharmacist's TRTC room, tells the backend when the call starts and when it
 * ends, then closes.
 */
public class TRTCMainActivity extends BaseActivity {

    private TRTCCloud mTrtcCloud;
    private TextView mTvState;
    private TXCloudVideoView mLocalVideo;
    private int mRoomId;
    /** True once the room is entered and the backend has been told the call started. */
    private boolean mStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trtc_main);
        mTvState = (TextView) findViewById(R.id.tvState);
        mLocalVideo = (TXCloudVideoView) findViewById(R.id.localVideo);
        ((TextView) findViewById(R.id.tvName)).setText(getIntent().getStringExtra("name"));
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into((ImageView) findViewById(R.id.imgIcon));
        }
        findViewById(R.id.tvHangUp).setOnClickListener(this);

        // The int extra "roomId" wins. The string extra "ysRoomid" is parsed only as its default
        // (e.g. "1024" gives 1024), but the parse runs every time because it is evaluated as an
        // argument.
        mRoomId = getIntent().getIntExtra("roomId", DataConversionUtil.parseInteger(getIntent().getStringExtra("ysRoomid")));
        TRTCGetUserIDAndUserSig userInfo = new TRTCGetUserIDAndUserSig(this);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = getIntent().getIntExtra("sdkAppId", userInfo.getSdkAppIdFromConfig());
        params.userId = getIntent().getStringExtra("userId");
        params.userSig = getIntent().getStringExtra("userSig");
        // Credentials are chosen as a pair keyed on userId. When userId is empty, both id and
        // signature come from config, replacing any userSig the intent carried.
        if (TextUtils.isEmpty(params.userId)) {
            params.userId = first(userInfo.getUserIdFromConfig());
            params.userSig = first(userInfo.getUserSigFromConfig());
        }
        params.roomId = mRoomId;

        mTrtcCloud = TRTCCloud.sharedInstance(this);
        mTrtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // Only a positive result counts as entering the room. Otherwise the screen closes
                // without any backend notice, and mStarted stays false.
                if (result > 0) {
                    mStarted = true;
                    mTrtcCloud.startLocalPreview(true, mLocalVideo);
                    mTvState.setText("视频审核中");
                    notice(HttpUrlUtil.URL_NOTICE_USER_VIDEO);
                } else {
                    ToastUtil.showLong(TRTCMainActivity.this, "进入房间失败");
                    finish();
                }
            }

            @Override
            public void onExitRoom(int reason) {
                // A call that reached the room reports its end and stays open until that notice
                // replies. Without mStarted, an exit before entering just closes the screen.
                if (mStarted) {
                    notice(HttpUrlUtil.URL_EMD_USER_VIDEO);
                } else {
                    finish();
                }
            }
        });
        mTrtcCloud.enterRoom(params, getIntent().getIntExtra("AppScene", TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL));
    }

    private static String first(ArrayList<String> list) {
        // An empty config list yields "" instead of get(0) throwing IndexOutOfBoundsException.
        return list.isEmpty() ? "" : list.get(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvHangUp) {
            mTvState.setText("正在结束视频…");
            // exitRoom only starts leaving; the screen closes later, from onExitRoom or from the
            // end notice.
            mTrtcCloud.exitRoom();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the hang-up path, so leaving the room and the end report happen
        // before the screen closes.
        onClick(findViewById(R.id.tvHangUp));
    }

    /** Tells the backend the call started (URL_NOTICE_USER_VIDEO) or ended (URL_EMD_USER_VIDEO); the end closes the screen. */
    private void notice(final String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", mRoomId);
        new HttpServiceBaseUtils(this).getDataByServiceReturnData(params, url, new CacheManager.SingleBeanResultObserver() {
            @Override
            public void result(Object o) {
                // Success of the start notice does nothing; only the end notice closes the screen.
                if (HttpUrlUtil.URL_EMD_USER_VIDEO.equals(url)) {
                    ToastUtil.showLong(TRTCMainActivity.this, "视频审核已结束");
                    finish();
                }
            }

            @Override
            public void error(String msg) {
                // The error text is shown for both notices, but only a failed end notice closes
                // the screen. A failed start notice leaves the call running.
                super.error(msg);
                ToastUtil.showLong(TRTCMainActivity.this, msg);
                if (HttpUrlUtil.URL_EMD_USER_VIDEO.equals(url)) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared before the shared instance is destroyed, so no TRTC callback
        // reaches the finished activity.
        mTrtcCloud.setListener(null);
        TRTCCloud.destroySharedInstance();
    }
}
