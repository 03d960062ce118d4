/*
 * Shows a web page taken from the "url" extra, with a join or upgrade button whose label and
 * destination depend on the "type" extra. initView loads the page and installs the click listener,
 * and onCreate then reads type and sets the labels. Type 0 labels the enterprise offer and opens
 * EnterpriseResidenceActivity, type 1 labels the personal VIP offer and opens VipPayingActivity,
 * and type 2 hides the button. Any other value keeps the layout's own labels and opens
 * VipPayingActivity on click.
 */
package com.torbetro.hunanyaoxue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.torbetro.common.ui.BaseFragmentActivity;
import com.torbetro.common.wrapper.request.BaseResponseEntity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.utils.AppUtils;

public class JoinVipActivity extends BaseFragmentActivity {
    private String mUrl;
    private String titleStr;
    private int type;
    TextView button;
    WebView mWebView;

    @Override
    public void handleSuccessResponse(String requestTag, BaseResponseEntity baseResponseEntity) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_vip);
        initView();
        // A missing extra defaults to 0, the enterprise variant.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            title.setText("企业专区");
            button.setText("一键加入企业会员");
        } else if (type == 1) {
            title.setText("个人专区");
            button.setText("一键开通个人VIP");
        } else if (type == 2) {
            title.setText("个人专区");
            button.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.webView);
        button = (TextView) findViewById(R.id.button);
        mUrl = getIntent().getStringExtra("url");
        titleStr = getIntent().getStringExtra("title");
        // The page is shown without scrollbars, with JavaScript enabled, and with zoom allowed by
        // gesture but no on-screen zoom buttons.
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // 是否允许访问文件
        settings.setAllowFileAccess(true);
        // 设置支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // 设置插件的状态
        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.loadUrl(mUrl);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速重复点击
                AppUtils.lockQuickClick(v);
                Intent intent = new Intent();
                // type is read when the button is clicked, after onCreate has set it; every value
                // other than 0 leads to VipPayingActivity.
                if (type == 0) {
                    intent.setClass(JoinVipActivity.this, EnterpriseResidenceActivity.class);
                } else {
                    intent.setClass(JoinVipActivity.this, VipPayingActivity.class);
                }
                startActivity(intent);
            }
        });
    }
}
