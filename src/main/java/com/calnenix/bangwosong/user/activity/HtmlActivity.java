/*
 * Shows a web page in a WebView. onCreate sets the layout, then reads the title and URL from the
 * extras and fills in defaults when either is missing. It then binds the view and loads the page.
 * Helper clients keep followed links inside the view and drive the loading indicator, and back
 * walks the page history before closing.
 */
package com.calnenix.bangwosong.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;

public class HtmlActivity extends BaseActivity {

	protected WebView	webView;

	protected String	title, url;

	protected void readIntentExtras() {
		Intent intent = getIntent();
		title = intent.getStringExtra("EXTRA_KEY_HTML_TITLE");
		url = intent.getStringExtra("EXTRA_KEY_HTML_URL");

		if (title != null) {
			headerView.setTitle(title);
		} else {
			headerView.setTitle("帮我送H5页面");
		}

		if (url == null) {
			url =  "http://baidu.com";
		}
	}

	protected void bindViews() {
		webView = (WebView) findViewById(R.id.webview);
	}

	protected void setupWebView() {
		webView.loadUrl(url);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new HtmlChromeClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_html);
		// The order matters: readIntentExtras fills url and bindViews sets webView, and
		// setupWebView needs both.
		readIntentExtras();
		bindViews();
		setupWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page while one exists. With no history left it finishes, and
		// the event still reaches super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
