/*
 * Asks the server whether a newer app version exists and decides whether to prompt the user.
 * requestVersionInfo sends the platform type and the local version name. It caches the reply as
 * JSON and stores the need-update flag in shared preferences. When an update is wanted, it
 * compares versions and limits the hint dialog with a counter and date kept in preferences.
 * Choosing Update starts DownloadApkTask with the reply's URL. isNeed2Update and getUpdateURL
 * report on the last reply stored in the singleton.
 */
package com.torbetro.hunanyaoxue.utils.updateapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.EncryptUtil;
import com.torbetro.hunanyaoxue.utils.FileUtil;
import com.torbetro.hunanyaoxue.utils.HttpServiceBaseUtils;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.MontageUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.http.CacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateHelper {
	
	
	public static final String UPDATE_ADDRESS = HttpUrlUtil.URL_CHECK_UPDATE;// 需要请求的url
	public final static String UPDATE_DIALOG_LASTED_SHOWED_TIME = "updateDialogLastShowedTime";
	public final static String UPDATE_DIALOG_SHOWED_TIMES = "updateDialogShowedTimes";
	
	private Gson mGson = new Gson();
	private Activity mActivity; // 弹出提示框的activity
	private UpdateHintDialog mUpdateHintDialog;
	
	private static UpdateHelper mUpdateHelper;
	private OnRequestVersionResultListener mRequestVersionListener;
	private UpdateInfoBean mUpdateInfo;
	private HttpServiceBaseUtils mHttpServiceBaseUtils;

	/**
	 * Lazily creates one shared instance under a class lock. Every caller shares the stored
	 * activity, listener and last reply.
	 */
	public static UpdateHelper getHelper() {
		if (mUpdateHelper == null) {
			synchronized (UpdateHelper.class) {
				if (mUpdateHelper == null) {
					mUpdateHelper = new UpdateHelper();
				}
			}
		}
		return mUpdateHelper;
	}
	
	private UpdateHelper() {
	}
	
	/**
	 * 给定的日期是否是今天
	 * @param time time 需要对比的时间
	 * @return
	 */
	public boolean isToday(String time) {
		if (TextUtils.isEmpty(time)) {
			return false;
		}
		// Plain string equality, so only values written in getToday's yyyy-MM-dd form can match.
		return getToday().equals(time);
	}

	public String getToday() {
		// 获取当前的日期并格式化为 "年-月-日" 的形式
		DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dataFormat.format(new Date());
	}
	
	/**
	 * 尝试更新apk
	 * @param activity
	 */
	public void tryUpdateApk(final Activity activity, final OnRequestVersionResultListener requestVersionListener) {
		requestVersionInfo(activity, requestVersionListener);
	}
	
	/**
	 * 从服务器上请求版本信息
	 * @param activity
	 * @param requestVersionListener
	 */
	public void requestVersionInfo(final Activity activity, final OnRequestVersionResultListener requestVersionListener) {
		mActivity = activity;
		mRequestVersionListener = requestVersionListener;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", "android");
		params.put("version",  getLocalVersionName(mActivity));
		
		mHttpServiceBaseUtils = new HttpServiceBaseUtils(mActivity);
		mHttpServiceBaseUtils.getDataByServiceReturnObject(params, UPDATE_ADDRESS, UpdateInfoBean.class,  new CacheManager.SingleBeanResultObserver() {
			
			@Override
			public void result(Object object) {
				// The reply is saved through UpdateInfoBean.toString, so the cached file holds the
				// bean's JSON form.
				String data = object.toString();
				if (data != null)
					FileUtil.saveJson("app_version_data", data);
				try {
					mUpdateInfo = (UpdateInfoBean) object;
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					mUpdateInfo = null;
				}
				if (mUpdateInfo == null) {
					return;
				}
				boolean needUpdate = false;
				// A need_update of 1 stores true and goes on to the version and limit checks; any
				// other value stores false. The listener is told in both cases, but not when the
				// reply is null.
				if (mUpdateInfo.need_update == 1){
					needUpdate = true;
					SPUtil.setShareBooleanData("version_is_update", true);
					update();
				}else {
					SPUtil.setShareBooleanData("version_is_update", false);
				}
				if (mRequestVersionListener != null)
					mRequestVersionListener.onRequestResult(mUpdateInfo, needUpdate);
			}
			
			@Override
			public void error(String msg) {
				super.error(msg);
				// A failed request records false, and the listener is not called.
				SPUtil.setShareBooleanData("version_is_update", false);
			}
			
		});
	}
	
	
	/**
	 * Adds appid, then signs with an upper-cased MD5 of the map's string form, then adds the
	 * token. The signature therefore covers every entry except sign and token. Returns Base64 of
	 * the JSON. A null map is replaced; a non-null one is changed in place. The token uses the
	 * activity stored by the last requestVersionInfo.
	 */
	public String getSendData(Map<String, Object> params) {
		if(null==params){
			Log.e("map为空", "空的map");
			params = new HashMap<String, Object>();
		}
		params.put("appid","YOUR_APP_ID");
		String testMD5 = EncryptUtil.testMD5(MontageUtil.maptToStr(params)).toUpperCase();
		params.put("sign", testMD5);
		
		if (SPUtil.getShareBooleanData("IS_LOGIN")) {
			params.put("token", Usertest.getInstance(mActivity).getToken());
		} else {
			params.put("token", "");
		}
		
		return EncryptUtil.testBase64Encode(new JSONObject(params).toString());
	}
	
	
	private void update() {
		String localVersionName = getLocalVersionName(mActivity);
		int result = compareVersion(localVersionName, mUpdateInfo.up_version);
		// need2ShowHintDialog runs second, so the shown-times counter changes only when the server
		// version is newer.
		if (result > 0 && need2ShowHintDialog()) {
			showHintDialog();
		}
	}
	
	public boolean isNeed2Update() {
		if (mUpdateInfo == null) {
			return false;
		}
		String localVersionName = getLocalVersionName(mActivity);
		int result = compareVersion(localVersionName, mUpdateInfo.up_version);
		return result > 0;
	}
	
	public String getUpdateURL() {
		if (mUpdateInfo == null) {
			return "";
		}
		return mUpdateInfo.url;
	}
	
	private boolean need2ShowHintDialog() {
		if (mUpdateInfo.isForceUpdate()) { // 强制升级, 直接显示升级提示框
			return true;
		}
		int hasShowedTimes = string2Int(SPUtil.getString(mActivity, UPDATE_DIALOG_SHOWED_TIMES, ""));
		boolean hasShowedInToday = isToday(SPUtil.getString(mActivity, UPDATE_DIALOG_LASTED_SHOWED_TIME, ""));
		
		// 未达到后台设置的显示次数 up_count 时显示; 否则当天未显示过时重新计数并显示
		if (hasShowedTimes < string2Int(mUpdateInfo.up_count)) {
			SPUtil.saveString(mActivity, UPDATE_DIALOG_SHOWED_TIMES, (hasShowedTimes + 1) + "");
			SPUtil.saveString(mActivity, UPDATE_DIALOG_LASTED_SHOWED_TIME, getToday());
			return true;
		}
		// Reached once the count is used up. With up_count 3, after three showings the dialog
		// appears at most once a day. That showing resets the count to 1, so the next two checks
		// show it again whatever the day.
		if (!hasShowedInToday) {
			SPUtil.saveString(mActivity, UPDATE_DIALOG_SHOWED_TIMES, "1");
			SPUtil.saveString(mActivity, UPDATE_DIALOG_LASTED_SHOWED_TIME, getToday());
			return true;
		}
		
		return false;
	}
	
	private void showHintDialog() {
		mUpdateHintDialog = new UpdateHintDialog(mActivity, mUpdateInfo);
		mUpdateHintDialog.setListener(mOnUpdateActionListener);
		mUpdateHintDialog.show();
	}
	
	public interface OnRequestVersionResultListener {
		public void onRequestResult(UpdateInfoBean versionInfo, boolean needUpdate);
	}
	
	private UpdateHintDialog.OnUpdateActionListener mOnUpdateActionListener = new UpdateHintDialog.OnUpdateActionListener() {
		
		@Override
		public void doUpdate() {
			// The file is named from the version: up_version 2.1.0 gives hnyx2.1.0.apk.
			new DownloadApkTask(mActivity)
				.setUrl(mUpdateInfo.url)
				.setName(String.format("hnyx%s.apk", mUpdateInfo.up_version))
				.run();
		}
		
		@Override
		public void cancelUpdate() {
		}
	};
	
	private String getLocalVersionName(Context ctx) {
		PackageManager packageManager = ctx.getPackageManager();
		String versionName = "";
		try {
			// Looks up the hard-coded package name. On any failure the empty string is returned,
			// which compareVersion treats as 0.
			PackageInfo packageInfo = packageManager.getPackageInfo("com.torbetro.hunanyaoxue", 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Returns 1 when ver2 is newer, -1 when ver1 is newer and 0 when equal. Dot-separated parts
	 * are compared as integers, and the shorter version is padded with 0. So 1.2 against 1.10
	 * gives 1, and 1.0 against 1 gives 0. Non-numeric parts count as 0.
	 */
	public int compareVersion(String ver1, String ver2) {// 软件版本大小比较
		String[] vals1 = ver1.split("\\.");
		String[] vals2 = ver2.split("\\.");
		int i = 0;
		int len = vals1.length > vals2.length ? vals1.length : vals2.length;
		while (i < len) {
			int v1 = i < vals1.length ? string2Int(vals1[i]) : 0;
			int v2 = i < vals2.length ? string2Int(vals2[i]) : 0;
			if(v2 > v1){
				return 1;
			}else if(v2 < v1){
				return -1;
			}else if (v2 == v1 && i == len - 1) {
				return 0;
			}
			i++;
		}
		return 0;
	}
	
	public void v(String msg) {
		if (msg != null) {
			Log.v(getClass().getCanonicalName(), msg);
		}
	}
	
	/**
	 * Returns 0 for null, empty or unparseable input such as 3a.
	 */
	public int string2Int(String numStr) {
		if (TextUtils.isEmpty(numStr)) {
			return 0;
		}
		int num = 0;
		try {
			num = Integer.parseInt(numStr);
		} catch (Exception e) {
			
		}
		return num;
	}

}
