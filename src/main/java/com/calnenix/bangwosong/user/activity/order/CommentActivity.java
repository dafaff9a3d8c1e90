/*
 * Lets the user rate an order on three rating bars, add a text comment and send both with the
 * order id through addComment, whose result goes to CommentSubmitCallback. onCreate checks login,
 * sets the layout, finds the views, reads the title and order id, and then wires the listeners.
 * That order matters, because bindListeners sets listeners on views that findViews has looked up.
 * onRatingChanged and submitComment are the package-level entry points that the listener classes
 * are given this activity for.
 */
package com.calnenix.bangwosong.user.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;

public class CommentActivity extends BaseActivity {
    TextView ratingLabelThree;
    TextView ratingLabelTwo;
    TextView ratingLabelOne;
    private RatingBar ratingOne;
    private RatingBar ratingTwo;
    private RatingBar ratingThree;
    private EditText commentInput;
    private TextView submitButton;
    private int orderId;

    /**
     * The label is matched by identity against the three score labels, and a view that is none of
     * them is ignored. The text is the float followed by 分, so 3.5 shows as 3.5分 and 4 shows as
     * 4.0分.
     */
    private void updateRatingLabel(float rating, View label) {
        if (label == ratingLabelOne) {
            ratingLabelOne.setText(rating + "分");
        } else if (label == ratingLabelTwo) {
            ratingLabelTwo.setText(rating + "分");
        } else if (label == ratingLabelThree) {
            ratingLabelThree.setText(rating + "分");
        }
    }

    /**
     * The rating bar argument is not used; only the rating and the label decide what is shown.
     */
    final void onRatingChanged(float rating, View label, RatingBar ratingBar) {
        updateRatingLabel(rating, label);
    }

    private void findViews() {
        this.ratingOne = (RatingBar) findViewById(R.id.rating_score_1);
        this.ratingTwo = (RatingBar) findViewById(R.id.rating_score_2);
        this.ratingThree = (RatingBar) findViewById(R.id.rating_score_3);
        this.commentInput = (EditText) findViewById(R.id.comment_description);
        this.submitButton = (TextView) findViewById(R.id.comment_submit);
        this.ratingLabelThree = (TextView) findViewById(R.id.rating_score_text_3);
        this.ratingLabelTwo = (TextView) findViewById(R.id.rating_score_text_2);
        this.ratingLabelOne = (TextView) findViewById(R.id.rating_score_text_1);
    }

    private void initData() {
        headerView.setTitle("评价");
        // The order id falls back to 0 when the extra is missing, and submitComment treats 0 as no
        // order.
        orderId = getIntent().getIntExtra("EXTRA_KEY_INT", 0);
    }

    private void bindListeners() {
        submitButton.setOnClickListener(new CommentClickListener(this));
        ratingThree.setOnRatingBarChangeListener(new CommentRatingThreeListener(this));
        ratingOne.setOnRatingBarChangeListener(new CommentRatingOneListener(this));
        ratingTwo.setOnRatingBarChangeListener(new CommentRatingTwoListener(this));
    }

    final void submitComment() {
        // With orderId 0, pressing submit sends nothing and shows no message.
        if (orderId != 0) {
            float score1 = ratingOne.getRating();
            float score2 = ratingTwo.getRating();
            // The three scores are sent exactly as the bars report them, for example 4.5, 5.0 and
            // 3.0.
            float score3 = ratingThree.getRating();
            String desp = commentInput.getText().toString();
            showLoading();
            ApiClient.getRestService(CommentActivity.this).addComment(orderId, score1, score2, score3, desp, new CommentSubmitCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLogin();
        setContentView(R.layout.activity_comment);
        findViews();
        // findViews must run before bindListeners, which dereferences the views it found.
        initData();
        bindListeners();
    }
}
