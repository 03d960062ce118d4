/*
 * Fully opaque ARGB color constants (alpha 0xff) for a seek bar's played and secondary progress,
 * background, hotspot and thumb.
 */
package com.torbetro.hunanyaoxue.view;

public class SeekBarColorConfig {
	public static final int PLAY_PROGRESS_COLOR=0xfffe8da3;
	public static final int SECOND_PROGRESS_COLOR=0xff999999;
	
	public static final int BACKGROUND_COLOR=0xffeeeeee;
	
	public static final int HOTSPOT_COLOR=0xffffffff;
	
	public static final int THUMB_COLOR=0xffffffff;
	
	public static final int BACKGOUND_DEFAULT_COLOR=0xffeeeeee;
}
