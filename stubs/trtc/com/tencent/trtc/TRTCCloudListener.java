/*
 * Stand-in for the Tencent TRTC SDK (com.tencent.trtc.TRTCCloudListener): the room callbacks the app
 * overrides; each does nothing by default.
 */
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0: the room was entered after that many ms; result < 0: an error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }
}
