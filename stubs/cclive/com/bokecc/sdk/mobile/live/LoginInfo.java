/* Stand-in for the CC live SDK's room login (plain stand-in, see DWLive). */
package com.bokecc.sdk.mobile.live;

public class LoginInfo {
    private String userId;
    private String roomId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Ignored here; the SDK keeps the name for the login.
     */
    public void setViewerName(String viewerName) {
    }

    public void setViewerToken(String viewerToken) {
    }
}
