package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;

/**
 * Title bar of activity_base: a left button (icon), the title in the middle and a right button
 * that shows an icon, a text, or the text over the icon. Clicks on either side go to the whole
 * side area, not only to its icon or text.
 */
public class ActivityHeaderView extends RelativeLayout {

    private View leftLayout;
    private ImageView leftIcon;
    private TextView titleText;
    private View rightLayout;
    private ImageView rightIcon;
    private int rightIconResId;
    private TextView rightText;

    public ActivityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutIds.view_activity_header, this, true);
        leftLayout = findViewById(ViewIds.relHeaderLeft);
        leftIcon = (ImageView) findViewById(ViewIds.ivHeaderLeft);
        titleText = (TextView) findViewById(ViewIds.tvHeaderTitle);
        rightLayout = findViewById(ViewIds.relHeaderRight);
        rightIcon = (ImageView) findViewById(ViewIds.ivHeaderRight);
        rightText = (TextView) findViewById(ViewIds.tvHeaderRight);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Shows the left button with the given icon; the listener handles its clicks.
     */
    public void setLeftButton(int iconResId, OnClickListener listener) {
        leftIcon.setImageResource(iconResId);
        leftIcon.setVisibility(VISIBLE);
        leftLayout.setVisibility(VISIBLE);
        leftLayout.setOnClickListener(listener);
    }

    public void hideLeftButton() {
        leftLayout.setVisibility(GONE);
    }

    /**
     * Keeps the left icon and replaces only what a click on it does.
     */
    public void setLeftIconListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Shows the right button as text; an icon set before stands behind the text as its face.
     */
    public void setRightButton(String text, OnClickListener listener) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightLayout.setVisibility(VISIBLE);
        rightLayout.setOnClickListener(listener);
        if (rightIcon.getVisibility() == VISIBLE) {
            rightText.setBackgroundResource(rightIconResId);
            rightIcon.setVisibility(GONE);
        }
    }

    /**
     * Shows the right button as an icon only.
     */
    public void setRightButton(int iconResId, OnClickListener listener) {
        setRightIcon(iconResId, listener);
    }

    /**
     * Shows the right icon alone; the listener handles clicks on the right area.
     */
    public void setRightIcon(int iconResId, OnClickListener listener) {
        rightIconResId = iconResId;
        rightIcon.setImageResource(iconResId);
        rightIcon.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightLayout.setVisibility(VISIBLE);
        rightLayout.setOnClickListener(listener);
    }

    /**
     * Shows the right icon with the text as its description; a text shown before stays, with the
     * icon behind it as its face. The click listener set before stays.
     */
    public void setRightIcon(int iconResId, String description) {
        rightIconResId = iconResId;
        rightIcon.setImageResource(iconResId);
        rightIcon.setContentDescription(description);
        rightLayout.setVisibility(VISIBLE);
        if (rightText.getVisibility() == VISIBLE) {
            rightText.setBackgroundResource(iconResId);
        } else {
            rightIcon.setVisibility(VISIBLE);
        }
    }

    public void hideRightButton() {
        rightLayout.setVisibility(GONE);
    }

    /**
     * Changes the right text without changing what is shown.
     */
    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setRightTextEms(int ems) {
        rightText.setEms(ems);
    }

    /**
     * false ignores taps on the right button until it is set back to true.
     */
    public void setRightTextClickable(boolean clickable) {
        rightLayout.setClickable(clickable);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}
