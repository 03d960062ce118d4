/*
 * Keeps one process-wide list of certificate types, each pairing a typeId with a type label,
 * backed by a JSON string in shared preferences under CERTIFICATE_TYPE_LIST. getInstance creates
 * the single instance on first use and restores the list from storage. updata replaces the list in
 * memory and in storage together. getType and getTypeId translate between id and label.
 */
package com.torbetro.hunanyaoxue.bean;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.torbetro.hunanyaoxue.utils.SPUtil;

import java.util.List;

public class CertificateTypeListBean {
    /**
     * The shared instance. It stays null until the first getInstance call.
     */
    private static CertificateTypeListBean mBean;
    public List<RegisterTypeBean> mData;

    private CertificateTypeListBean() {

    }

    /**
     * On the first call, the list is restored from preferences. If the stored string is empty or
     * fails to parse, mData stays null and the failure is only logged. Later calls return the same
     * object without reading storage again.
     */
    public static CertificateTypeListBean getInstance() {
        if (mBean == null) {
            mBean = new CertificateTypeListBean();
            String dataStr = SPUtil.getShareStringData("CERTIFICATE_TYPE_LIST");
            if (!TextUtils.isEmpty(dataStr)) {
                try {
                    mBean.mData = JSON.parseArray(dataStr, RegisterTypeBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("-----", "------" + e.getMessage() + "-----" + dataStr);
                }
            }
        }
        return mBean;
    }

    /**
     * Writes the JSON form first and then swaps the in-memory list, so a later process start
     * restores this same list.
     */
    public void updata(List<RegisterTypeBean> data) {
        SPUtil.setShareStringData("CERTIFICATE_TYPE_LIST", JSON.toJSONString(data));
        mData = data;
    }

    /**
     * Returns the label of the first entry whose typeId matches. It returns null for an empty id,
     * for no loaded data, or for no match.
     */
    public String getType(String typeId) {
        if (TextUtils.isEmpty(typeId))
            return null;
        if (mData == null)
            return null;
        for (int i = 0; i < mData.size(); i++) {
            RegisterTypeBean bean = mData.get(i);
            if (typeId.equals(bean.typeId)) {
                return bean.type;
            }
        }
        return null;
    }

    /**
     * Reverse of getType: returns the typeId of the first entry whose label matches, with the same
     * null cases.
     */
    public String getTypeId(String type) {
        if (TextUtils.isEmpty(type))
            return null;
        if (mData == null)
            return null;
        for (int i = 0; i < mData.size(); i++) {
            RegisterTypeBean bean = mData.get(i);
            if (type.equals(bean.type)) {
                return bean.typeId;
            }
        }
        return null;
    }
}
