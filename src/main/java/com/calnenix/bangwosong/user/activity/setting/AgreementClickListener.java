/*
 * Opens HtmlActivity titled "帮我送协议" on the agreement page, whose full URL ApiClient.resolveUrl
 * builds from the relative path "/Other/agreement".
 */
package com.calnenix.bangwosong.user.activity.setting;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.activity.HtmlActivity;

class AgreementClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AgreementClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, HtmlActivity.class);
        // The title and URL travel under the string keys "EXTRA_KEY_HTML_TITLE" and
        // "EXTRA_KEY_HTML_URL", which the receiving screen has to read under the same names.
        intent.putExtra("EXTRA_KEY_HTML_TITLE", "帮我送协议");
        intent.putExtra("EXTRA_KEY_HTML_URL", ApiClient.resolveUrl("/Other/agreement"));
        activity.startActivity(intent);
    }
}
