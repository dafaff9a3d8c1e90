package com.calnenix.bangwosong.user.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each edit of a store's remark to the listener set on the RemarkInputView, if any.
 */
class RemarkTextWatcher implements TextWatcher {

    final RemarkInputView view;

    RemarkTextWatcher(RemarkInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.changeListener != null) {
            view.changeListener.onRemarkChanged(s.toString());
        }
    }
}
