/*
 * Stand-in for the Sobot chat SDK's entry class (com.sobot.chat.SobotApi), which is not served.
 * startSobotChat takes the chat request (the Information the app built) and opens nothing: no
 * chat screen, no connection.
 */
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class SobotApi {

    public static void startSobotChat(Context context, Information information) {
    }
}
