/*
 * run() shows the dialog, then streams the response to a file on a worker thread. Progress updates
 * and the final install or failure step are posted back to the UI thread. Call setUrl and setName
 * before run().
 */
package com.torbetro.hunanyaoxue.utils.updateapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.base.EventCenter;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new apk into the app's download folder with a progress dialog, then opens the
 * installer. A failure shows a toast and posts EventCenter.downloadApkFail.
 */
public class DownloadApkTask {

    private final Activity mActivity;
    /**
     * Passed to OkHttp as is; a null or malformed URL makes the request builder throw inside the
     * worker thread, which counts as a failure.
     */
    private String mUrl;
    /**
     * The file name inside the app's external download folder; a file already there with this name
     * is overwritten.
     */
    private String mName;

    public DownloadApkTask(Activity activity) {
        mActivity = activity;
    }

    public DownloadApkTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    public DownloadApkTask setName(String name) {
        mName = name;
        return this;
    }

    public void run() {
        final UpdateDownloadDialog dialog = new UpdateDownloadDialog(mActivity);
        dialog.show();
        // The target file is fixed before the thread starts, so the worker and install() share the
        // same path.
        final File apk = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mName);
        // The download blocks, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                // try-with-resources closes the response whether saving succeeds or throws.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build()).execute()) {
                    // A non-2xx reply throws nothing; done simply stays false and takes the
                    // failure path.
                    if (response.isSuccessful()) {
                        save(response, apk, dialog);
                        done = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A final copy, because the anonymous Runnable cannot read the reassigned local
                // done.
                final boolean success = done;
                // Dismissing the dialog, showing the toast and starting the installer all touch
                // the UI, so they run on the UI thread.
                HNYXApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (success) {
                            install(apk);
                        } else {
                            ToastUtil.showToast(mActivity, "下载失败", R.mipmap.cuo, 2000);
                            EventBus.getDefault().post(new EventCenter.downloadApkFail());
                        }
                    }
                });
            }
        }).start();
    }

    private void save(Response response, File apk, final UpdateDownloadDialog dialog) throws Exception {
        // Creates the download folder the first time.
        apk.getParentFile().mkdirs();
        // OkHttp gives -1 when the length is unknown. The check below then skips every progress
        // update, and the dialog shows none.
        final long total = response.body().contentLength();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            long current = 0;
            for (int len; (len = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
                current += len;
                // The progress is a byte count. For example, after two full 8192-byte reads of a
                // 10,000,000-byte file, the dialog gets 16384 of 10000000.
                final int progress = (int) current;
                // One UI post per buffer read.
                if (total > 0) {
                    HNYXApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.updateProgress(progress, (int) total);
                        }
                    });
                }
            }
        }
    }

    private void install(File apk) {
        // The authority is the package name plus ".fileprovider"; getUriForFile throws unless a
        // FileProvider with that authority covers this folder.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task. The read grant lets it open the
        // content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }
}
