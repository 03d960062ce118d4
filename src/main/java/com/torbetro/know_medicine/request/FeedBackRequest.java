/*
 * Uploads feedback, optional pictures plus text fields, as one multipart POST and turns the
 * server's JSON reply into an observer result or error. Success needs a JSON reply with code 200;
 * any other code passes the server's msg on, while empty or unparseable replies map to fixed
 * messages. HTTP error codes and transport failures also end in observer.error.
 */
package com.torbetro.know_medicine.request;

import android.text.TextUtils;

import com.torbetro.common.wrapper.request.BaseRequestEntity;
import com.torbetro.know_medicine.Impl.ResultObserver;
import com.torbetro.know_medicine.util.BaseCallBack;
import com.torbetro.know_medicine.util.BaseOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class FeedBackRequest {

    public void feedbackToService(String response, List<String> picList, String phone, String pyName, String drugName, final ResultObserver observer) {
        // Null names become empty strings so their form fields still carry a value.
        if (pyName == null) pyName = "";
        if (drugName == null) drugName = "";
        Map<String, File> picMap = new HashMap<>();
        if (picList != null) {
            for (int i = 0; i < picList.size(); i++) {
                // Picture parts are keyed by one-based position, e.g. two paths give pic1 and
                // pic2.
                picMap.put("pic" + (i + 1), new File(picList.get(i)));
            }
        }
        // pic() switches the builder to a multipart POST; the text fields below go into the same
        // body as the pictures.
        BaseOkHttpClient.newBuilder()
                .addPicParam(picMap)
                .addPicParam("drug_responce", response)
                .addPicParam("phone", phone)
                .addPicParam("py_name", pyName)
                .addPicParam("drug_name", drugName)
                .pic()
                .url(BaseRequestEntity.BASEURL + "/api/zhong_yao/upLoadImage")
                .build()
                .enqueue(new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        String data = result.toString();
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject obj = new JSONObject(data);
                                // optInt yields 0 when code is missing, which is handled like any
                                // other non-200 code.
                                int code = obj.optInt("code");
                                String msg = "数据请求失败";
                                if (code == 200) {
                                    // A successful feedback carries no payload, so the observer
                                    // gets null.
                                    observer.result(null);
                                } else {
                                    msg = obj.optString("msg");
                                    observer.error(msg);
                                }

                            } catch (Exception e) {
                                // Reached when the reply is not a JSON object.
                                e.printStackTrace();
                                observer.error("数据格式异常");
                            }
                        } else {
                            observer.error("暂无返回数据");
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
