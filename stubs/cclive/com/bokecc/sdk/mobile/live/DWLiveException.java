/* Stand-in for the CC live SDK's error (plain stand-in, see DWLive). */
package com.bokecc.sdk.mobile.live;

public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
