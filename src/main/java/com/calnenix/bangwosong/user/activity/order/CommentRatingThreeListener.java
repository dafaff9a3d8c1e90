/*
 * Passes each change of the third rating bar to CommentActivity.onRatingChanged along with
 * ratingLabelThree, so the shared handler knows which label to update. The fromUser flag is
 * ignored.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.widget.RatingBar;

class CommentRatingThreeListener implements RatingBar.OnRatingBarChangeListener {
    final CommentActivity activity;

    CommentRatingThreeListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.onRatingChanged(rating, activity.ratingLabelThree, ratingBar);
    }
}
