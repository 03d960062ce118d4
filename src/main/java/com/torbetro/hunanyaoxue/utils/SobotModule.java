package com.torbetro.hunanyaoxue.utils;

import android.content.Context;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.torbetro.hunanyaoxue.bean.Usertest;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the Sobot chat with a pharmacist.
 */
public class SobotModule {

    private final Context mContext;

    public SobotModule(Context context) {
        mContext = context;
    }

    /**
     * Starts a chat as the logged-in user with the pharmacist's Sobot agent (zhichiId). The video
     * room, the agent's name and the inquiry card (json, shown for the patient name) go along as
     * custom fields.
     */
    public void startConfigureMethod(Usertest user, String tel, String email, String qq, String remark, String roomId,
                                     String zhichiId, String zhichiName, String json, String name) {
        Information info = new Information();
        info.setAppkey(ConfigUtil.SOBOT_DRUGGIST_APP_KEY);
        info.setUid(user.getUserId());
        // The display name is the caller's name argument, while the real name and the avatar come
        // from the user object.
        info.setUname(name);
        info.setRealname(user.getRealName());
        info.setFace(user.getImgUrl());
        info.setTel(tel);
        info.setEmail(email);
        info.setQq(qq);
        info.setRemark(remark);
        info.setReceptionistId(zhichiId);
        // Keys are fixed names the fields arrive under in the chat; a null argument goes in as a
        // null value.
        Map<String, String> customInfo = new HashMap<>();
        customInfo.put("roomId", roomId);
        customInfo.put("zhichi_name", zhichiName);
        customInfo.put("inquiry", json);
        info.setCustomInfo(customInfo);
        // All fields must be set before this call, since the finished Information is handed over
        // here.
        SobotApi.startSobotChat(mContext, info);
    }
}
