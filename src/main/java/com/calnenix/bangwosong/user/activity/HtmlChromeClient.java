/*
 * Toggles the activity's loading indicator from page progress. Above 60 it is hidden and below 60
 * it is shown; at exactly 60 nothing changes.
 */
package com.calnenix.bangwosong.user.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HtmlChromeClient extends WebChromeClient {
	final HtmlActivity	htmlActivity;

	HtmlChromeClient(HtmlActivity activity) {
		htmlActivity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress > 60) {
			if (htmlActivity.isLoading()) {
				htmlActivity.hideLoading();
			}
		}

		if (newProgress < 60) {
			if (!htmlActivity.isLoading()) {
				htmlActivity.showLoading();
			}
		}
	}
}
