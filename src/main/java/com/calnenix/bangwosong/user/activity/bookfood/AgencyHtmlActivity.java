/*
 * Shows a web page in a WebView under the app's header. onCreate reads the title and address from
 * the intent, falling back to a fixed title and a default address. It then finds the views, loads
 * the page, attaches a page client, a chrome client and a script bridge, and wires the click area.
 * initData must run before setupWebView because url is only set there.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;

/**
 * H5 页面
 */
public class AgencyHtmlActivity extends BaseActivity {


    protected String url;
    protected String title;

    protected WebView webView;

    LinearLayout clickLayout;

    TextView messageView;

    private final String defaultUrl = "http://app.courier-demo.example/Other/index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agency_html);
        initData();
        findViews();
        setupWebView();
        bindListeners();
    }

    private void bindListeners(){
        clickLayout.setOnClickListener(new AgencyHtmlClickListener(this));
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        title = getIntent().getStringExtra("EXTRA_KEY_HTML_TITLE");
        url = getIntent().getStringExtra("EXTRA_KEY_HTML_URL");

        // Only null falls back here, so an empty title extra is shown as a blank title.
        if (title != null) {
            headerView.setTitle(title);
        } else {
            headerView.setTitle("帮我送H5页面");
        }

        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
    }

    protected void findViews() {
        webView = (WebView) findViewById(R.id.webView);
        clickLayout = (LinearLayout)findViewById(R.id.click_layout);
        messageView = (TextView)findViewById(R.id.view_message);
    }

    protected void setupWebView() {
        webView.loadUrl(url);
        webView.setWebViewClient(new AgencyHtmlWebViewClient(this));
        WebSettings webSettings = webView.getSettings();

        // Scripts are enabled so the page can call the bridge below, which page code reaches
        // through the global name android and whose annotated methods it can call.
        webSettings.setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new WebViewDataGetter(this), "android");

        webView.setWebChromeClient(new AgencyHtmlChromeClient(this));
    }


}
