/*
 * Builds Android input filters that reject typed or pasted text containing emoji-range or CJK
 * characters, and shows an error toast each time. Helper methods install these filters, with an
 * optional length cap, on an EditText. A separate helper limits an ID-card field to digits and X.
 */
package com.torbetro.hunanyaoxue.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.toast.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilterUtil {
	/**
	 * 过滤表情
	 * @param context
	 * @return
	 */
	public static InputFilter getNoEmoji(final Context context) {
		return new InputFilter() {
			Pattern emoji = Pattern
					.compile(
							"[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
							Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

			// Under the InputFilter contract, returning "" drops the whole inserted chunk and
			// returning null keeps it unchanged. The matcher scans all of source, so pasting "ab"
			// plus one emoji discards all three characters.
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				Matcher emojiMatcher = emoji.matcher(source);
				if (emojiMatcher.find()) {
					ToastUtil.showToast(context, "不能输入表情",
							R.mipmap.cuo, 1000L);
					return "";
				}
				return null;
			}
		};
	}


	/**
	 * 过滤中文
	 * @param context
	 * @return
	 */
	public static InputFilter getNoChinese(final Context context) {
		return new InputFilter() {
			Pattern chinese = Pattern
					.compile(
							"[\u4e00-\u9fa5]+",
							Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
									   Spanned dest, int dstart, int dend) {
				Matcher chineseMatcher = chinese.matcher(source);
				if (chineseMatcher.find()) {
					ToastUtil.showToast(context, "不能输入中文",
							R.mipmap.cuo, 1000L);
					return "";
				}
				return null;
			}
		};
	}

	/**
	 * 不能输入表情和中文
	 * @param context
	 */

	public static void editNoEmojiChinsesLength(Context context, EditText et, int maxLength) {
		if(maxLength > 0){
			// Android runs the filters in array order, and each receives what the previous one
			// returned. The Chinese check runs first; if it returns "", the emoji filter sees
			// empty text, so only one toast appears. LengthFilter runs last and trims whatever
			// remains to maxLength.
			et.setFilters(new InputFilter[]{
					getNoChinese(context),getNoEmoji(context), new InputFilter.LengthFilter(maxLength)
			});
		}else {
			// A maxLength of zero or less means no length cap is set. Calling setFilters replaces
			// any filters the field already had.
			et.setFilters(new InputFilter[]{
					getNoChinese(context),getNoEmoji(context)
			});
		}
	}

	/**
	 *不能输入表情
	 * @param context
	 * @param et
	 * @param maxLength
	 */
	public static void editNoEmojiLength(Context context, EditText et, int maxLength) {
		if(maxLength > 0){
			et.setFilters(new InputFilter[]{
					getNoEmoji(context), new InputFilter.LengthFilter(maxLength)
			});
		}else {
			et.setFilters(new InputFilter[]{
					getNoEmoji(context)
			});
		}
	}

	public static void editIdCard(EditText mIdCardET) {
		// Replaces the field's key listener, so only the characters listed in getAcceptedChars are
		// accepted. The input type it reports is the password variation.
		mIdCardET.setKeyListener(new DigitsKeyListener() {
			@Override
			public int getInputType() {
				return InputType.TYPE_TEXT_VARIATION_PASSWORD;
			}
			@Override
			protected char[] getAcceptedChars() {
				char[] numberChars = {'1','2','3','4','5','6','7','8','9','0','X','x'};
				return numberChars;
			}
		});
	}
}
