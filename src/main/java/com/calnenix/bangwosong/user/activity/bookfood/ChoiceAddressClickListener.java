/*
 * Routes two clicks in the address picker: the clean-text button runs a POI search with the
 * current search text, and the locate layout starts reverse geocoding of the current location;
 * clicks on any other view are ignored.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.calnenix.bangwosong.user.R;

/**
 * ChoiceAddressActivity 的点击监听
 */
class ChoiceAddressClickListener implements View.OnClickListener {
    final ChoiceAddressActivity activity;

    ChoiceAddressClickListener(ChoiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_clean_text){
            activity.searchPoi(activity.searchEdit.getText().toString());
        }else if (view.getId() == R.id.locate_layout){
            activity.geocodeCurrentLocation();
        }
    }
}
