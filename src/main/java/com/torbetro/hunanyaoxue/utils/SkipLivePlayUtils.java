package com.torbetro.hunanyaoxue.utils;

import android.app.Activity;
import android.content.Intent;

import com.bokecc.livemodule.live.LivePlayActivity;
import com.bokecc.livemodule.replay.ReplayPlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveException;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.LoginInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.ReplayLoginInfo;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

/**
 * The way into the CC live service: log in to a room (live) or a recording (replay), then open its
 * player screen with the title.
 */
public class SkipLivePlayUtils {
    /**
     * The app's CC account.
     */
    private static final String CC_USER_ID = "CC_USER_ID_PLACEHOLDER";

    /**
     * @param id     the live course, sent as the viewer's token
     * @param mobile true when the viewer joins as a presenter (not used by the CC viewer login)
     */
    public static void skipLivePlay(Activity act, String livename, String nickName, String roomId, String id, boolean mobile) {
        // The CC account, room, viewer name and course id make up the viewer login.
        LoginInfo info = new LoginInfo();
        info.setUserId(CC_USER_ID);
        info.setRoomId(roomId);
        info.setViewerName(nickName);
        info.setViewerToken(id);
        // Login is asynchronous. The player opens only from onLogin, and a failure shows the
        // exception's message instead.
        DWLive.getInstance().startLogin(info, listener(act, livename, LivePlayActivity.class));
    }

    /**
     * A replay is addressed by room, live id and record id together.
     */
    public static void skipRePlay(Activity act, String livename, String roomId, String ccLiveId, String ccVideoId) {
        ReplayLoginInfo info = new ReplayLoginInfo();
        info.setUserId(CC_USER_ID);
        info.setRoomId(roomId);
        info.setLiveId(ccLiveId);
        info.setRecordId(ccVideoId);
        DWLiveReplay.getInstance().startLogin(info, listener(act, livename, ReplayPlayActivity.class));
    }

    /**
     * The listener holds the activity until the login answers.
     */
    private static DWLiveLoginListener listener(final Activity act, final String livename, final Class<?> player) {
        return new DWLiveLoginListener() {
            @Override
            public void onLogin() {
                // The title reaches the player under the extra key "title".
                act.startActivity(new Intent(act, player).putExtra("title", livename));
            }

            @Override
            public void onException(DWLiveException e) {
                ToastUtil.showShort(act, e.getMessage());
            }
        };
    }
}
