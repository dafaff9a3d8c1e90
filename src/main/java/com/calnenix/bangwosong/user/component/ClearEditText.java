/*
 * EditText with a clear icon in the right compound-drawable slot that empties the text when
 * tapped. The icon shows only while the field has focus and holds text. The focus listener and the
 * text watcher, both the view itself and registered in initView, switch it through
 * setClearIconVisible. onTouchEvent hit-tests a finger lift against the icon's area before normal
 * touch handling.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.calnenix.bangwosong.user.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    
    /**
     * Kept while hidden, because hiding removes it from the compound drawables. It comes from the
     * right drawable set in XML, or else from input_clear.
     */
    private Drawable clearIcon;
    /**
     * Lets onTextChanged switch the icon only while the field is focused.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context,
            AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Adds 20 px of right padding and 20 px between the text and the icon.
        setPadding(getPaddingLeft(), getPaddingTop(), 20 + getPaddingRight(),
                getPaddingBottom());
        setCompoundDrawablePadding(20);
        this.clearIcon = getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = getResources()
                    .getDrawable(R.drawable.input_clear);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds and
        // does not use its intrinsic size.
        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

   @Override
   public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }
    

    @Override
    public void onTextChanged(CharSequence s, int start,
            int before, int count) {
        if (this.hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is null while the icon is hidden, so taps there clear nothing.
        if ((event.getAction() == MotionEvent.ACTION_UP) &&
                (getCompoundDrawables()[2] != null)) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int mBtnHeight = getCompoundDrawables()[2].getBounds().height();
            // Assumes the icon is centred vertically: a 100 px tall field with a 40 px icon gives
            // btnAreaTop 30, so only 30 < y < 70 counts.
            int btnAreaTop = (getHeight() - mBtnHeight) / 2;
            // The horizontal hit zone lies between the start of the total right padding (padding,
            // icon and gap) and the plain right padding.
            boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight())
                    && (x < getWidth() - getPaddingRight());
            boolean isInnerHeight = (y > btnAreaTop)
                    && (y < (btnAreaTop + mBtnHeight));
            if ((isInnerWidth) && (isInnerHeight)) {
                setText("");
            }
        }
        // The event still reaches EditText, so cursor and focus handling carry on after clearing.
        return super.onTouchEvent(event);
    }
  

    /**
     * Keeps the left, top and bottom drawables and swaps only the right one.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? this.clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }
 
}
