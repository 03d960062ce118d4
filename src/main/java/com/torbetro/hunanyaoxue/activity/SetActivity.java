/*
 * Drives the settings screen. initView shows the cache size and the title, and shows the logout
 * entry only while the stored IS_LOGIN flag is true. initData fills in the installed version name
 * and decides whether the update badge shows. Every click comes into onClick, which switches on
 * the view id to go back, open a page, check for an update, clear the cache, change the password
 * or log out. Cache clearing runs at once and reports its outcome one second later through the
 * handler. Logout asks for confirmation first, then clears the stored login state.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.DataManager;
import com.torbetro.hunanyaoxue.utils.FileUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.TimeUtils;
import com.torbetro.hunanyaoxue.utils.toast.DialogFactory;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;
import com.torbetro.hunanyaoxue.utils.updateapp.DownloadApkTask;
import com.torbetro.hunanyaoxue.utils.updateapp.UpdateInfoBean;

import java.io.File;
import java.util.HashMap;

public class SetActivity extends BaseActivity {

    /**
     * The generated binder fills these view references when ButterKnife.bind runs. They are null
     * before binding and again after unbind.
     */
    TextView mTvTitle;
    TextView mTvCache;
    TextView mTvVersion;
    ImageView mImgUpdate;
    /**
     * Kept so the handler, which is an inner object, has a context for its toasts.
     */
    Context mcontext;
    TextView mTvOut;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        mcontext = SetActivity.this;
        File cacheDir = new File(SetActivity.this.getCacheDir().getPath());
        try {
            // getTotalCacheSize returns the label text directly. If it throws, the exception is
            // logged and the label keeps its layout text.
            mTvCache.setText(DataManager.getTotalCacheSize(SetActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvTitle.setText("设置");
        // This is the same flag that loginOut sets to false.
        if (SPUtil.getShareBooleanData("IS_LOGIN")) {
            mTvOut.setVisibility(View.VISIBLE);
        } else {
            mTvOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        PackageManager packageManager = getPackageManager();
        try {

            // The version is looked up under a fixed package name. If that lookup throws, the
            // version label is left unchanged.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.torbetro.hunanyaoxue", 0);
            mTvVersion.setText(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是否有更新
        if (SPUtil.getShareBooleanData("version_is_update")) {
            // The badge shows only when an update is flagged and isThreeDaysAfter accepts the
            // stored last click time with the argument 3. Clicking the version row stores that
            // time, so the badge stays hidden until this test passes again.
            if (TimeUtils.isThreeDaysAfter(SPUtil.getShareLongData("last_click_update"), 3)) {
                mImgUpdate.setVisibility(View.VISIBLE);
            }else {
                mImgUpdate.setVisibility(View.GONE);
            }
        }else {
            mImgUpdate.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.llAboutUs:
                skip(AboutUsActivity.class, false);

                break;
            case R.id.llVersion:
                //检查更新
                if (SPUtil.getShareBooleanData("version_is_update")){
                    // The flag only decides whether the saved version file is read. checkUpdate
                    // can still show nothing if the file is missing, can't be parsed or doesn't
                    // ask for an update.
                    checkUpdate();
                }else {
                    ToastUtil.snakeBarToast(this,"当前已是最新版本");
                }
                // The click time is stored in both branches and the badge is hidden. initData
                // reads this time the next time it runs.
                SPUtil.setShareLongData("last_click_update",System.currentTimeMillis());
                mImgUpdate.setVisibility(View.GONE);
                break;
            case R.id.llClearcache:
                //清理缓存
                final Message message = new Message();
                // The cache is cleared right away on this thread. Only the result is delayed, by
                // 1000 ms, with what set to 1 on success or 2 if clearAllCache throws.
                try {
                    DataManager.clearAllCache(SetActivity.this);
                    message.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 2;
                }
                handler.sendMessageDelayed(message, 1000);
                break;
            case R.id.llChangePwd:
                // Returns early, so the password screen is never opened while the login flag is
                // false.
                if (!SPUtil.getShareBooleanData("IS_LOGIN")) {
                    ToastUtil.showLong(this, "请先登录");
                    return;
                }
                skip(ChangePasswordActivity.class, false);
                break;
            case R.id.tvOutLogin:
                loginOutTip();
                break;
            case R.id.personal_ag:
                // Both agreement rows open the same web page activity, passing their address under
                // the key url.
                skip("url", HttpUrlUtil.URL_USER_AGREEMENT, ActionUrlActivity.class, false);
                break;
            case R.id.privacy_ag:
                skip("url", HttpUrlUtil.URL_PRIVACY_AGREEMENT, ActionUrlActivity.class, false);
                break;
        }
    }

    /**
     * case 1 sets the label to 0kb instead of measuring the cache again. case 2 only shows a
     * toast. Any other what value is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mTvCache.setText("0kb");

                    ToastUtil.showShort(mcontext, "清除成功");
                    break;
                case 2:
                    ToastUtil.showShort(mcontext, "清除失败");
                    break;
            }
        }
    };

    //退出登录对话框
    private void loginOutTip() {

        // The confirm button dismisses the dialog, runs loginOut, then opens the login screen,
        // passing true to skip. The cancel button only dismisses.
        DialogFactory.TipDialogBuilder tipDialogBuilder = new DialogFactory.TipDialogBuilder(this);
        tipDialogBuilder.message("确定退出登录").showCloseIcon(true)
                .positiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loginOut();
                        skip(LoginActivity.class, true);

                    }
                })
                .negativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .build().create();
    }

    //退出登录
    private void loginOut() {
        // The backend is told first, while the request still carries the token.
        new HttpServiceBaseUtils(this).getDataByServiceReturnData(new HashMap<String, Object>(), HttpUrlUtil.URL_LOGIN_OUT, null);
        // No observer is passed to the request, so the login flag and the stored user info are
        // cleared without checking the response.
        SPUtil.setShareBooleanData("IS_LOGIN", false);
        SPUtil.setShareStringData("USER_INFO", "");
    }

    //更新app
    private void checkUpdate(){
        // Reads JSON saved under the name app_version_data. If the result is null, the method does
        // nothing.
        String json= FileUtil.getJsonFromSD("app_version_data");
        if (json!=null){
            UpdateInfoBean bean=null;

            // A JSONException leaves bean null, so the dialog is skipped silently.
            try {
                bean = JSON.parseObject(json, UpdateInfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only need_update equal to 1 opens the dialog. Any other value, such as 0, shows
            // nothing.
            if (bean!=null && bean.need_update==1){
                showUpdateDialog(bean);
            }
        }
    }

    private void showUpdateDialog(UpdateInfoBean bean){
        // checkUpdate, the only caller here, already filters out null beans.
        if (bean==null){
            ToastUtil.snakeBarToast(this,"当前已是最新版本");
            return;
        }
        AlertDialog.Builder builder =new AlertDialog.Builder(this,R.style.Theme_Dialog);
        View view= getLayoutInflater().inflate(R.layout.layout_upgrade_dialog,null);
        // Zero spacing on all four sides lets the custom layout fill the dialog.
        builder.setView(view,0,0,0,0);
        TextView tvContent=(TextView) view.findViewById(R.id.tv_content);
        TextView tv_comfire=(TextView) view.findViewById(R.id.tv_comfire);
        // A null or empty up_content falls back to a default line of text.
        tvContent.setText(TextUtils.isEmpty(bean.up_content)?"体验优化":bean.up_content);
        // show() creates and displays the dialog. The listener below is attached afterwards and
        // captures this dialog so it can dismiss it.
        AlertDialog dialog = builder.show();
        dialog.setCancelable(true);
        tv_comfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the download starts. The file name embeds up_version,
                // so a version of 2.1 gives hnyx2.1.apk.
                dialog.dismiss();
                //下载安装包
                new DownloadApkTask(SetActivity.this)
                        .setUrl(bean.url)
                        .setName(String.format("hnyx%s.apk",bean.up_version))
                        .run();
            }
        });
    }



}
