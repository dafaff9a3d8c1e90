/*
 * Drives the host activity's loading indicator from WebView progress: the indicator is hidden once
 * progress passes 60 and shown again when progress drops below 60.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * AgencyHtmlActivity的加载进度条处理
 */
class AgencyHtmlChromeClient extends WebChromeClient {

    final AgencyHtmlActivity activity;

    AgencyHtmlChromeClient(AgencyHtmlActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At exactly 60 neither branch runs, so the indicator keeps its current state; the
        // isLoading checks mean show and hide are each called only when the state actually
        // changes.
        if (newProgress > 60 && activity.isLoading()) {
            activity.hideLoading();
        }
        if (newProgress < 60 && !activity.isLoading()){
            activity.showLoading();
        }
    }
}
