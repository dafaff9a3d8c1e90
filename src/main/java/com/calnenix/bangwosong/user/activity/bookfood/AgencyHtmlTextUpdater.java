/*
 * A Runnable that puts the text a WebViewDataGetter took from the page into the activity's message
 * view and reveals the click layout; it changes views, so it has to run on the UI thread.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

/**
 * AgencyHtmlActivity 中显示网页取得的文本
 */
class AgencyHtmlTextUpdater implements Runnable{

    final WebViewDataGetter getter;
    final String text;

    AgencyHtmlTextUpdater(WebViewDataGetter getter, String text) {
        this.getter = getter;
        this.text = text;
    }

    @Override
    public void run() {
        getter.activity.messageView.setText(text);
        getter.activity.clickLayout.setVisibility(View.VISIBLE);
    }
}
