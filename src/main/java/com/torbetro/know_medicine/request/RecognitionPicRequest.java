/*
 * Sends one picture to the recognition endpoint as a multipart POST and reports the name the
 * server returns. With sign 0 the picture is first cropped by CompressPicUtil and the cropped file
 * is sent; with sign 1 the file at picPath is sent as is. The JSON reply is read like the feedback
 * reply: code 200 yields the data string, other codes the server msg, and empty or unparseable
 * replies fixed messages.
 */
package com.torbetro.know_medicine.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.know_medicine.Impl.ResultObserver;
import com.torbetro.know_medicine.util.BaseCallBack;
import com.torbetro.know_medicine.util.BaseOkHttpClient;
import com.torbetro.know_medicine.util.CompressPicUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public class RecognitionPicRequest {
    public void picRecognitionRequest(Context context, String picPath, int sign, final ResultObserver observer) {
        // Stays null for a sign other than 0 or 1.
        File file = null;
        if (sign == 0){
            // cropCenterBitmap returns the path of the cropped picture
            file = new File(CompressPicUtil.cropCenterBitmap(context, picPath));
        }else if (sign == 1){
            file = new File(picPath);
        }
        // The single part is named pic and labeled image/png whatever the file's real format.
        BaseOkHttpClient.newBuilder()
                .addPicParam("pic", file)
                .pic()
                .url(BaseRequestEntity.BASEURL + "/api/zhong_yao/upLoadImagePy")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Log.e("----", "----" + response.toString());
                        // With no observer the reply is only logged, not parsed.
                        if (null != observer) {
                            String data = response.toString();
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject obj = new JSONObject(data);
                                    int code = obj.optInt("code");
                                    String msg = "数据请求失败";
                                    if (code == 200) {
                                        // The data field holds the recognized name as a plain
                                        // string; optString gives an empty string if it is absent.
                                        String drugName = obj.optString("data");
                                        observer.result(drugName);
                                    } else {
                                        msg = obj.optString("msg");
                                        observer.error(msg);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    observer.error("数据格式异常");
                                }
                            } else {
                                observer.error("暂无返回数据");
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        if (null != observer) observer.error("错误编码：" + code);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (null != observer) observer.error("服务异常，请稍后重试");
                    }
                });
    }

}
