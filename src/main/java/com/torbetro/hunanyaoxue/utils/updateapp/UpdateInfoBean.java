/*
 * Holds the version-check reply. String fields default to empty, and up_type 0 marks a forced
 * update.
 */
package com.torbetro.hunanyaoxue.utils.updateapp;

import android.text.TextUtils;

import org.json.JSONObject;

public class UpdateInfoBean{
	public String up_title = "";
	public String up_content = "";
	public String up_version = "";
	public String up_count = "";
	public String url = "";
	public String up_type = "";
	public int need_update;
	
	public boolean isForceUpdate() {
		return TextUtils.equals(up_type, "0");
	}
	
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("up_title", up_title);
			json.put("up_content", up_content);
			json.put("up_version", up_version);
			json.put("up_count", up_count);
			json.put("url", url);
			json.put("up_type", up_type);
			json.put("need_update", need_update);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}
	
}
