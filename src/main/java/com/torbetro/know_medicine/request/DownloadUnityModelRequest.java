/*
 * Downloads a URL to a local file asynchronously with OkHttp, reporting read progress to a
 * listener and the outcome to an observer. Each call builds a fresh client whose network
 * interceptor wraps the response body in ProgressResponsBody, so the listener is tied to the body
 * that FileUtil.writeFile reads. Transport failures and non-2xx responses both reach the observer
 * as the same service-error message, and success passes on the body's content length.
 */
package com.torbetro.know_medicine.request;

import android.util.Log;

import com.torbetro.know_medicine.Impl.ProgressListener;
import com.torbetro.know_medicine.Impl.ResultObserver;
import com.torbetro.know_medicine.util.FileUtil;
import com.torbetro.know_medicine.util.ProgressResponsBody;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUnityModelRequest {

    /**
     * Returns at once; both callbacks run later on an OkHttp worker thread, so observer and
     * listener code must not touch Android views directly.
     */
    public void downLoadFile(String url, final String fileName, final ProgressListener progressListener , final ResultObserver<Long> observer) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new InterNetInterceptor(progressListener))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null != observer)
                    observer.error("服务异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses are closed unread so the connection is released, and writeFile
                // is skipped.
                if (!response.isSuccessful()) {
                    response.close();
                    if (null != observer)
                        observer.error("服务异常，请稍后重试");
                    return;
                }
                FileUtil.writeFile(response, fileName);
                // Runs only after writeFile returns, so the observer hears of success once the
                // write is done.
                if (null != observer)
                    observer.result(response.body().contentLength());
            }
        });
    }

    /**
     * Replaces only the body with a progress-reporting wrapper; status and headers are kept.
     */
    public class InterNetInterceptor implements Interceptor {
        private ProgressListener listener;

        public InterNetInterceptor(ProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);

            return response.newBuilder()
                    .body(new ProgressResponsBody(response.body(), listener))
                    .build();
        }
    }

    private class ProgBar implements ProgressListener {

        @Override
        public void onProgress(int progress, long total) {
            Log.i("**************下载进度：", String.valueOf(progress));
        }

        @Override
        public void onDone(long total) {
            Log.i("下载完成********文件大小为：", String.valueOf(total));
        }
    }
}
