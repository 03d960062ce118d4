/*
 * Builds a key=value request body for BaseRequest and turns the response stream into text,
 * unescaped or passed to EncryptionHelper according to the inherited mIsEncry flag.
 */
package com.torbetro.hunanyaoxue.utils.updateapp;

import com.torbetro.hunanyaoxue.utils.crypt.EncryptionHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Set;

public class StringRequest extends BaseRequest<String> {
	
	
	
	@Override
	protected String parseRequestParams() {
		// Values are inserted as they are, so a null value becomes the text null. The map {a=1,
		// b=2} gives a=1&b=2, in the map's key order.
		Map<String, String> params = getRequestParams();
		if (params == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		Set<String> keySet = params.keySet();
		for (String key : keySet) {
			sb.append(String.format("%s=%s&", key, params.get(key)));
		}
		String str = sb.toString();
		if (str.isEmpty()) {
			return str;
		}
		// 去掉末尾多余的 &
		return str.substring(0, str.length() - 1);
	}
	
	@Override
	public String handleResponse(InputStream in, int statusCode) {
		if (in == null) {
			return "";
		}
		
		
		// readLine drops line breaks, so a multi-line body becomes one string. After an
		// IOException, the text read so far is still decoded and returned.
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		StringBuilder sb = new StringBuilder();
		try {
			String line = br.readLine();
			while (line != null) {
				sb.append(line);
				line = br.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		String decodeString = sb.toString();
		if(!mIsEncry){
			return unicode2String(decodeString);
		}
		return EncryptionHelper.decodeString(decodeString);
	}
	
	

}
