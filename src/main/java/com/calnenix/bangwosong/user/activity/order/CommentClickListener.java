/*
 * Forwards every click on its view to CommentActivity.submitComment, without checking which view
 * was pressed.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitComment();
    }
}
