/*
 * Packs a request parameter map into one Base64 string of JSON, adding appid, a signature and the
 * login token. The signature covers the map as it stands after appid is added. token and u_id are
 * put in after signing, so they are not part of it.
 */
package com.torbetro.hunanyaoxue.http;

import android.content.Context;
import android.util.Log;

import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.EncryptUtil;
import com.torbetro.hunanyaoxue.utils.MontageUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SendData {

    public static String getSendData(Map<String, Object> map, Context context){

        // A null map is replaced so that appid, sign and token are still sent.
        if (map == null){
            Log.e("map为空","空的map");
            map = new HashMap<>();
        }
        map.put("appid","YOUR_APP_ID");
        // sign is the uppercased MD5 of the string MontageUtil builds from the map at this point.
        String sign = EncryptUtil.testMD5(MontageUtil.maptToStr(map)).toUpperCase();
        map.put("sign", sign);
        // When logged in, both token and u_id are added; otherwise token is empty and u_id is left
        // out.
        if (SPUtil.getShareBooleanData("IS_LOGIN")){
            map.put("token",Usertest.getInstance(context).getToken());
            map.put("u_id",Usertest.getInstance(context).getUserId());
        }else {
            map.put("token","");
        }

        Gson gson = new Gson();
        // The map itself is modified, so a caller's map keeps the added keys after this returns.
        String base64 = EncryptUtil.testBase64Encode(gson.toJson(map));

        return base64;
    }

}
