/*
 * Validates form input with regular expressions through matches(), so each whole string must fit a
 * pattern. Most checks return false on null or empty text before matching. isPwdRight compares two
 * strings for exact equality.
 */
package com.torbetro.hunanyaoxue.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularUtil {
	 
	/**
	 * Exactly 11 digits starting with 1.
	 */
	private final static String MOBILNUM = "[1]\\d{10}";
	/**
	 * Matches a text holding a Chinese character; isPassword rejects those.
	 */
	private final static String PASSWORDNUM = ".*[\\u4e00-\\u9fa5].*";
	/**
	 * Accepts text made only of Chinese characters, only of word characters [a-zA-Z_0-9], or only
	 * of digits. Mixed text such as "张a" fails.
	 */
	private final static String NICENAME = "[\\u4e00-\\u9fa5]*|\\w*|\\d*";
	private final static String VSCODE = "\\d{4}";
	/**
	 * Accepts 15 digits, or 17 digits followed by a digit or X.
	 */
	private final static String NID = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
	private final static String EMAIL="\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";


	public static boolean isMobileNO(String mobiles) {
		return !TextUtils.isEmpty(mobiles)
				&& Pattern.compile(MOBILNUM).matcher(mobiles).matches();
	}
	public static boolean isVCode(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		if (str.length() != 4) {
			return false;
		}
		return Pattern.compile(VSCODE).matcher(str).matches();
	}
	public static boolean isPassword(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		// Allows 6 to 12 characters with no Chinese character. "abc123" passes, "abc12" fails on
		// length, and "abc密码12" fails the pattern.
		if (str.length() < 6) {
			return false;
		}

		if (str.length() > 12) {
			return false;
		}
		return !Pattern.compile(PASSWORDNUM).matcher(str).matches();
	}

	public static Boolean isNID(String code) {
		if (TextUtils.isEmpty(code)) {
			return false;
		}
		// X转大写
		code = code.toUpperCase();
		// The text was uppercased first, so a trailing lowercase x also matches.
		return Pattern.compile(NID).matcher(code).matches();
	}
	public static boolean isPwdRight(String a, String b) {

		// A null a throws NullPointerException, while a null b returns false.
		if (a.equals(b)) {
			return true;
		}

		return false;
	}
	public static Boolean isEmail(String email){
		if (TextUtils.isEmpty(email)) {
			return false;
		}
		return Pattern.compile(EMAIL).matcher(email).matches();
	}

	public static boolean isNiceName(String str) {
		if (TextUtils.isEmpty(str)){
			return false;
		}
		return Pattern.compile(NICENAME).matcher(str).matches();
	}
}
