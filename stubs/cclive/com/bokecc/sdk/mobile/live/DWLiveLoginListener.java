/* Stand-in for the CC live SDK's login callback (plain stand-in, see DWLive). */
package com.bokecc.sdk.mobile.live;

public interface DWLiveLoginListener {
    void onLogin();

    void onException(DWLiveException e);
}
