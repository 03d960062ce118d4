/*
 * Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live.DWLive), a video service: plain
 * stand-in. Logging in to a room succeeds when the room id is given; no stream is played.
 */
package com.bokecc.sdk.mobile.live;

import android.text.TextUtils;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();

    public static DWLive getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once on the calling thread; the SDK answers after a network call.
     */
    public void startLogin(LoginInfo info, DWLiveLoginListener listener) {
        if (TextUtils.isEmpty(info.getRoomId())) {
            listener.onException(new DWLiveException("直播间不存在"));
        } else {
            listener.onLogin();
        }
    }
}
