/*
 * Stand-in for the Sobot chat SDK's entry class (com.sobot.chat.SobotApi), which is not served.
 * startSobotChat records the chat request (the Information the app built) and opens nothing: no
 * chat screen, no connection. The last request can be read back with getLastInformation().
 */
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    private static Information lastInformation;

    public static void startSobotChat(Context context, Information information) {
        lastInformation = information;
    }

    public static Information getLastInformation() {
        return lastInformation;
    }
}
