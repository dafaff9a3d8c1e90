/*
 * Bridge object given to the page's scripts; a non-empty phone number from the page is posted to
 * the app's main handler as an AgencyHtmlTextUpdater.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.calnenix.bangwosong.model.BaseModel;

class WebViewDataGetter extends BaseModel {
    final AgencyHtmlActivity activity;

    WebViewDataGetter(AgencyHtmlActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void phone(String phoneNumber){
        if(!TextUtils.isEmpty(phoneNumber)){
            // Bridge calls arrive off the UI thread, so the update is posted to the main handler;
            // null or empty numbers are ignored.
            activity.getApp().mainHandler.post(new AgencyHtmlTextUpdater(this,phoneNumber));
        }
    }
}
