/*
 * Opens the details of one push notice. A click starts HtmlActivity with a fixed title and a URL
 * built from the notice id.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.user.activity.HtmlActivity;

class PushClickListener implements View.OnClickListener {
    final PushItemView pushItemView;
    final Push push;

    PushClickListener(PushItemView pushItemView,
                      Push push) {
        this.pushItemView = pushItemView;
        this.push = push;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pushItemView.getContext(), HtmlActivity.class);
        intent.putExtra("EXTRA_KEY_HTML_TITLE", "通知详情");
        // The notice id is sent as the id query parameter of the relative detail path, which is
        // passed to ApiClient.resolveUrl.
        intent.putExtra("EXTRA_KEY_HTML_URL", ApiClient.resolveUrl("/PushApi/detail?id=" + this.push.id));
        this.pushItemView.getContext().startActivity(intent);
    }
}
