/*
 * Keeps link navigation inside the WebView and, after each page finishes loading, runs the page's
 * getAPhone JavaScript function.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * AgencyHtmlActivity 的地址加载处理
 */
class AgencyHtmlWebViewClient extends WebViewClient{

    final AgencyHtmlActivity activity;

    AgencyHtmlWebViewClient(AgencyHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Loading a javascript: URL runs getAPhone in the page just loaded; it has an effect only
        // if that page defines the function.
        view.loadUrl("javascript:getAPhone()");
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true stops the system from handing the
        // link to another app.
        view.loadUrl(url);
        return true;
    }
}
