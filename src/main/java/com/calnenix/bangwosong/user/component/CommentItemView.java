/*
 * Row view for one comment: initViews inflates sub_comment_item into this LinearLayout and keeps
 * its text and rating views, and setData fills them from a Comment.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.DateUtils;

public class CommentItemView extends LinearLayout {

    private TextView contentText;

    private TextView phoneText;

    private TextView feedbackText;

    private RatingBar ratingBar;

    private TextView createTimeText;

    public CommentItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated layout as children of this view, so the
        // lookups below search that layout.
        View rootView = inflater.inflate(R.layout.sub_comment_item, this);

        contentText = (TextView) rootView.findViewById(R.id.text_content);
        phoneText = (TextView) rootView.findViewById(R.id.text_phone);
        feedbackText = (TextView) rootView.findViewById(R.id.text_feedback);

        ratingBar = (RatingBar) rootView.findViewById(R.id.rating);

        createTimeText = (TextView) rootView.findViewById(R.id.text_create_time);
    }

    public void setData(Comment comment) {

        // A null comment leaves every view showing what it had before.
        if (comment != null) {

            // The store reply row is hidden when storeFeedback is null or empty.
            if (TextUtils.isEmpty(comment.storeFeedback)) {
                feedbackText.setVisibility(View.GONE);
            } else {
                feedbackText.setVisibility(View.VISIBLE);
            }
            feedbackText.setText("回复: " + comment.storeFeedback);
            contentText.setText(comment.content + "");

            if (comment.user != null && comment.user.phone != null) {
                // Keeps the first three and last four digits of an eleven-digit run, e.g.
                // 12345678901 becomes 123****8901; when the phone is missing, phoneText keeps its
                // previous text.
                String maskPhone = comment.user.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                phoneText.setText(maskPhone + "");
            }

            ratingBar.setRating(comment.average);

            createTimeText.setText(DateUtils.formatDate(comment.createTime) + "");
        }
    }
}
