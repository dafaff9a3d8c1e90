/*
 * List row for one point of interest. It shows the title, and below it the city, district,
 * direction and snippet joined with no separators; GeocodeListener fills the city, district and
 * direction.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.calnenix.bangwosong.user.R;

public class PoiItemView extends LinearLayout {
    TextView titleText;
    TextView addressText;

    public PoiItemView(Context context) {
        super(context);
        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.search_poi_item, this);
        titleText = (TextView) view.findViewById(R.id.poiItemTitleText);
        addressText = (TextView) view.findViewById(R.id.poiItemAddressText);

    }

    public void setData(PoiItem item) {
        if (item != null) {
            titleText.setText(item.getTitle());
            // The parts are concatenated directly. City 甲市, district 乙区, direction 丙街道 and snippet
            // 1号 read 甲市乙区丙街道1号. A null item leaves the row's previous text.
            addressText.setText(String.format("%s%s%s%s", item.getCityName(), item.getAdName(), item.getDirection(), item.getSnippet()));
        }
    }
}
