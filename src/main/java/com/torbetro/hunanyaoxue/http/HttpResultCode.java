/*
 * Decides whether a Retrofit response is usable, returning false with a toast for the no-network
 * code 460, any other non-200 status or a null body. A null context or response also gives false,
 * with no toast.
 */
package com.torbetro.hunanyaoxue.http;

import android.content.Context;
import android.widget.Toast;

import retrofit2.Response;

public class HttpResultCode {

    public static final int NO_NETWORK = 460;
    private Context mContent;
    private Response response;

    public HttpResultCode(Context context, Response response) {
        this.response = response;
        this.mContent = context;
    }

    public boolean isSuccess() {
        if (mContent == null)
            return false;
        if (response == null) {
            return false;
        }
        //没有网络
        if (this.response != null && this.response.code() == NO_NETWORK) {
            Toast.makeText(mContent, "没有网络", Toast.LENGTH_LONG).show();
            return false;
        }
        //服务器异常
        if (this.response != null && this.response.code() != 200) {
            Toast.makeText(mContent, "服务器响应异常", Toast.LENGTH_LONG).show();
            return false;
        }
        //返回为空
        if (this.response != null && this.response.body() == null) {
            Toast.makeText(mContent, "服务器响应异常", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
