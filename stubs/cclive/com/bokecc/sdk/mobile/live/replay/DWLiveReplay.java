/*
 * Stand-in for the CC live SDK's replay (com.bokecc.sdk.mobile.live.replay.DWLiveReplay), a video
 * service: plain stand-in. Logging in to a recording succeeds when room, live and record ids are
 * given; nothing is played.
 */
package com.bokecc.sdk.mobile.live.replay;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.DWLiveException;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once on the calling thread; nothing is fetched.
     */
    public void startLogin(ReplayLoginInfo info, DWLiveLoginListener listener) {
        if (TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getLiveId()) || TextUtils.isEmpty(info.getRecordId())) {
            listener.onException(new DWLiveException("回放不存在"));
        } else {
            listener.onLogin();
        }
    }
}
