package com.torbetro.hunanyaoxue.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.R;

/**
 * Shows the web page of the extra "url" (agreements, banners, news and message links) under the
 * title bar, which shows the page's title. Links open in the same view; back goes back through
 * the visited pages, then closes the screen.
 */
public class ActionUrlActivity extends BaseActivity {

    private TextView mTvTitle;
    private WebView mWebView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_action_url);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mWebView = (WebView) findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps every link inside this view, so the back handling below sees
        // all visited pages.
        mWebView.setWebViewClient(new WebViewClient());
        // Each page's title replaces the title bar text as it arrives.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    protected void getIntentInfo() {
        // BaseActivity calls this last, after initView has set mWebView. With no "url" extra the
        // page stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            // Goes through onBackPressed so the on-screen back and the device back behave alike.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy. The view must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
