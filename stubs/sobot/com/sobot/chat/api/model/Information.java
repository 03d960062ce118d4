/*
 * Stand-in for the Sobot chat SDK's chat request (com.sobot.chat.api.model.Information). It takes
 * the visitor's identity, contact details, the agent to reach and the custom fields and keeps
 * nothing (nothing here talks to Sobot).
 */
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {

    public void setAppkey(String appkey) {
    }

    public void setUid(String uid) {
    }

    public void setUname(String uname) {
    }

    public void setRealname(String realname) {
    }

    public void setFace(String face) {
    }

    public void setTel(String tel) {
    }

    public void setEmail(String email) {
    }

    public void setQq(String qq) {
    }

    public void setRemark(String remark) {
    }

    public void setReceptionistId(String receptionistId) {
    }

    public void setCustomInfo(Map<String, String> customInfo) {
    }
}
