/*
 * Asks the application to send its JPush tag request again when the callback reports result code
 * 6002; any other code is ignored.
 */
package com.calnenix.bangwosong.user;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagCallback implements TagAliasCallback {

    final UserApplication application;

    TagCallback(UserApplication application) {

        this.application = application;
    }


    @Override
    public void gotResult(int code, String alias, Set<String> tags) {

        if (code == 6002) {
            application.setJPushTags();
        }
    }
}
