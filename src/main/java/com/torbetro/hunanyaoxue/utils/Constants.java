/*
 * Holds two shared strings, a data key and a platform name.
 */
package com.torbetro.hunanyaoxue.utils;

public class Constants {

    public static final String DATA = "data";

    public static final String ANDROID = "Android";

}
