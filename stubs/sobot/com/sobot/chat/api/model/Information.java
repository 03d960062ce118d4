/*
 * Stand-in for the Sobot chat SDK's chat request (com.sobot.chat.api.model.Information). It keeps
 * only the agent to reach and the custom fields; the visitor's identity and contact details are
 * taken and dropped (nothing here talks to Sobot).
 */
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {

    private String receptionistId;
    private Map<String, String> customInfo;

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

    public String getReceptionistId() {
        return receptionistId;
    }

    public void setReceptionistId(String receptionistId) {
        this.receptionistId = receptionistId;
    }

    public Map<String, String> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, String> customInfo) {
        this.customInfo = customInfo;
    }
}
