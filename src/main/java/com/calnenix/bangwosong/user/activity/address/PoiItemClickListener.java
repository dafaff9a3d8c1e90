/*
 * Handles a tap on a search result. The tapped place becomes both the selected and the last
 * selected item, and its area name, direction, snippet and title are joined into the search box
 * text.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.view.View;
import android.widget.AdapterView;

class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final AddressMapActivity activity;

    PoiItemClickListener(AddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.pois.get(position) != null) {
            activity.selectedPoi = activity.pois.get(position);
            activity.lastSelectedPoi = activity.selectedPoi;
            // The four parts are concatenated with no separator, and a null part appears as the
            // text "null".
            String content = String.format("%s%s%s%s", activity.selectedPoi.getAdName(), activity.selectedPoi.getDirection(),
                    activity.selectedPoi.getSnippet(), activity.selectedPoi.getTitle());
            activity.searchInput.setText(content);

        }
    }
}
