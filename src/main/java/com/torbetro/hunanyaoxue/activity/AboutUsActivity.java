/*
 * Shows the about-us web page under the fixed title 关于我们, in the same layout as ActionUrlActivity,
 * with the back icon closing the screen at once instead of stepping back through visited pages.
 */
package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;

/**
 * 关于我们: the about-us page (HttpUrlUtil.URL_ABOUT_US) in ActionUrlActivity's layout, under a
 * fixed title.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_action_url);
        ((TextView) findViewById(R.id.tvTitle)).setText("关于我们");
        findViewById(R.id.imgBack).setOnClickListener(this);
        WebView webView = findViewById(R.id.webView);
        // Without a WebViewClient, links would be handed to another app; with it they load in this
        // view, while JavaScript stays at the WebView default of off.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(HttpUrlUtil.URL_ABOUT_US);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
