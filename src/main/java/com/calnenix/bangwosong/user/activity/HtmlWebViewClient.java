/*
 * Loads every URL the page navigates to back into the same WebView, and returns true to mark the
 * navigation as handled.
 */
package com.calnenix.bangwosong.user.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlWebViewClient extends WebViewClient {
	final HtmlActivity	htmlActivity;

	HtmlWebViewClient(HtmlActivity activity) {
		htmlActivity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
