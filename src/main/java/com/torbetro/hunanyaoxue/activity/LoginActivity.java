package com.torbetro.hunanyaoxue.activity;

import android.app.Activity;

/**
 * PLACEHOLDER so HttpServiceBaseUtils compiles; the real login screen replaces it after the merge.
 */
public class LoginActivity extends Activity {
}
