package com.calnenix.bangwosong.user.activity.bookfood;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * ChoiceAddressActivity 的搜索输入监听: each change of the keyword searches places in the city.
 */
class ChoiceAddressTextWatcher implements TextWatcher {

    final ChoiceAddressActivity activity;

    ChoiceAddressTextWatcher(ChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field searches nothing and keeps the list shown.
        String keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            activity.searchPoi(keyword);
        }
    }
}
