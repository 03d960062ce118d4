/*
 * Static helpers that start repeating attention animations on views, and a scale pulse that can be
 * started and stopped. The shake helpers take their animators from SeekAttentionView. The pulse
 * helpers share a single static animator, so stopping only affects the pulse started last.
 */
package com.torbetro.hunanyaoxue.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.torbetro.hunanyaoxue.view.SeekAttentionView;

/**
 * 动画应用类
 * 
 */
public class AnimationUtils {
	/**
	 * Holds the most recent pulse animator across all views; each flickerText call replaces it.
	 */
	private static ObjectAnimator animator;

	/**
	 * 持续震动 用于提示框，搜索框等
	 */
	public static ObjectAnimator viewShaking(View view) {

		ObjectAnimator oa = SeekAttentionView.tada(view);
		// A repeat count of -1 is ObjectAnimator.INFINITE, so the shake runs until the returned
		// animator is cancelled.
		oa.setRepeatCount(-1);
		oa.start();
		return oa;

	}

	public static void viewCloaseShaking(View view) {

		ObjectAnimator oa = SeekAttentionView.tada(view);
		oa.setRepeatCount(-1);
		oa.start();

	}

	/**
	 * 晃动 用于消息按钮等
	 */
	public static void viewSloshing(View view) {

		ObjectAnimator oa = SeekAttentionView.nope(view);
		oa.setRepeatCount(-1);
		oa.start();

	}

	/**
	 * 心跳缩放
	 */

	public static void flickerText(View textView) {
		// The animator is kept in the static field so notFlickerText can cancel it later.
		animator = flicker(textView);
		animator.setRepeatCount(-1);
		animator.start();
	}

	public static void notFlickerText(View textView) {
		// If flickerText was never called, an animator is built only so the cancel below has a
		// non-null target. Otherwise the stored animator is cancelled, whichever view is passed
		// in.
		if (null == animator) {
			animator = flicker(textView);
		}
		animator.cancel();
	}

	/**
	 * Uses identical X and Y keyframes, so the view scales uniformly. Over 600 ms it shrinks to
	 * 0.9 by 180 ms, holds until 240 ms, grows to 1.3 by 300 ms and stays there.
	 */
	private static ObjectAnimator flicker(View textView) {

		// 初始为1，缩小到0.9倍，再放大到1.3倍并保持
		PropertyValuesHolder p1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
				Keyframe.ofFloat(0.0f, 1f),
				Keyframe.ofFloat(0.3f, 0.9f),
				Keyframe.ofFloat(0.4f, 0.9f),
				Keyframe.ofFloat(0.5f, 1.3f),
				Keyframe.ofFloat(0.6f, 1.3f),
				Keyframe.ofFloat(0.7f, 1.3f),
				Keyframe.ofFloat(0.8f, 1.3f),
				Keyframe.ofFloat(0.9f, 1.3f),
				Keyframe.ofFloat(1.0f, 1.3f),
				Keyframe.ofFloat(1.2f, 1.3f),
				Keyframe.ofFloat(1.0f, 1.3f));

		PropertyValuesHolder p3 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
				Keyframe.ofFloat(0.0f, 1f),
				Keyframe.ofFloat(0.3f, 0.9f),
				Keyframe.ofFloat(0.4f, 0.9f),
				Keyframe.ofFloat(0.5f, 1.3f),
				Keyframe.ofFloat(0.6f, 1.3f),
				Keyframe.ofFloat(0.7f, 1.3f),
				Keyframe.ofFloat(0.8f, 1.3f),
				Keyframe.ofFloat(0.9f, 1.3f),
				Keyframe.ofFloat(1.0f, 1.3f),
				Keyframe.ofFloat(1.2f, 1.3f),
				Keyframe.ofFloat(1.0f, 1.3f));

		return ObjectAnimator.ofPropertyValuesHolder(textView, p1, p3)
				.setDuration(600);
	}
}
