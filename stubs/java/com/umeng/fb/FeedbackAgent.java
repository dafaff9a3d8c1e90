/*
 * Stand-in for com.umeng.fb.FeedbackAgent of the UMeng feedback SDK (not served by the package
 * registries here). Written from the app's caller (SettingClickListener): it opens the feedback
 * screen, FeedbackActivity of this stand-in (declared in the app's manifest).
 */
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
