/*
 * A store row in a list. The constructor inflates store_item and binds its views, and setData
 * fills them from a Store. A store whose id is "empty" hides the whole item container, and any
 * other store makes it visible again. Distance, monthly sales, open status and logo are all
 * formatted inside setData.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

public class StoreItemView extends LinearLayout {

    private ImageView imageView;
    private TextView nameView;
    private TextView monthSalesView;
    private TextView distanceView;
    private TextView openStatusView;
    private RatingBar ratingBar;
    private RelativeLayout container;

    public StoreItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.store_item, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.store_logo);
        this.nameView = (TextView) view.findViewById(R.id.store_name);
        this.ratingBar = (RatingBar) view.findViewById(R.id.store_rating);
        this.monthSalesView = (TextView) view.findViewById(R.id.month_sales);
        this.distanceView = (TextView) view.findViewById(R.id.distance);
        this.openStatusView = (TextView) view.findViewById(R.id.open_status);
        this.container = (RelativeLayout) view.findViewById(R.id.item_container);
    }

    public void setData(final Store store) {
        if (store != null) {
            // store.id must not be null here, because equals is called on it.
            if (store.id.equals("empty")) {
                this.container.setVisibility(View.GONE);
            } else {
                // A row view reused after a placeholder shows again.
                this.container.setVisibility(View.VISIBLE);
                this.ratingBar.setRating(store.average);
                this.nameView.setText(StringUtil.toDisplayText(store.name));

                // Distances of 1000 or more are divided by 1000 and rounded by
                // NumberUtils.roundScale to scale 1, half-up; the double prints as is, so 2000.0
                // gives "2.0km". Smaller distances are rounded to whole meters, so 999.6 gives
                // "1000m".
                if (store.distance >= 1000.0) {
                    double storeDistance = NumberUtils.roundScale(store.distance / 1000.0, 1, BigDecimal.ROUND_HALF_UP);
                    distanceView.setText(storeDistance + "km");
                } else {
                    distanceView.setText(Math.round(store.distance) + "m");
                }
                monthSalesView.setText("月销" + store.monthSales + "份");
                // Only openStatus 1 hides the status label; every other value shows it.
                if (store.openStatus == 1) {
                    openStatusView.setVisibility(View.GONE);
                } else {
                    openStatusView.setVisibility(View.VISIBLE);
                }
                // Uses size h of the store image type, where the spell-order row uses size l. When
                // no URL comes back, the image view is left as it was, so a reused row keeps its
                // previous logo.
                String imgUrl = ImageConfigDao.getInstance(this.getContext()).getImageUrl(ImageConfigDao.ImageTypeEnum.store, ImageConfigDao.ImageSizeEnum.h, store.image);
                // No URL yet (the image settings not fetched): Picasso refuses an empty path.
                if (!TextUtils.isEmpty(imgUrl)) {
                    Picasso.with(this.getContext())
                            .load(imgUrl)
                            .placeholder(R.drawable.store_default)
                            .error(R.drawable.store_default)
                            .into(this.imageView);
                }
            }
        }
    }
}
