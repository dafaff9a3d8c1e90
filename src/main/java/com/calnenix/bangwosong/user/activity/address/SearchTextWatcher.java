package com.calnenix.bangwosong.user.activity.address;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Searches places for the text typed into the map screen's search box.
 */
class SearchTextWatcher implements TextWatcher {
    final AddressMapActivity activity;

    SearchTextWatcher(AddressMapActivity activity) {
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
        // An empty box searches nothing; the last results stay listed.
        if (!TextUtils.isEmpty(s.toString())) {
            activity.searchPoi(s.toString());
        }
    }
}
