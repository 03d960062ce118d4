/* Stand-in for the CC live SDK's replay login (plain stand-in, see DWLiveReplay). */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.LoginInfo;

public class ReplayLoginInfo extends LoginInfo {
    private String liveId;
    private String recordId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
