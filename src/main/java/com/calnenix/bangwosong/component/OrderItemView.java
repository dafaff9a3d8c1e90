/*
 * Renders one line item of an order: the food's image, name and unit price, the quantity, and the
 * free and charged garnish rows. The constructor inflates the layout into this view and looks up
 * the children. setData then fills them from an OrderItem; a null item leaves everything
 * unchanged. The image URL is signed using a size taken from the stored image config, and Picasso
 * loads it into the header image.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableIds;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.ToastUtils;
import com.squareup.picasso.Picasso;

public class OrderItemView extends LinearLayout {

    private TextView nameText;
    private TextView priceText;
    private TextView countText;
    private TextView freeGarnishText;
    private TextView chargeGarnishText;
    private LinearLayout freeGarnishLayout;
    private LinearLayout chargeGarnishLayout;
    private ImageView headerImage;

    public OrderItemView(Context context) {
        super(context);
        inflateView();
    }

    private void inflateView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_order_detail, this);
        bindViews(this);
    }

    private void bindViews(View view) {
        freeGarnishLayout = (LinearLayout) view.findViewById(ViewIds.llFreeGarnish);
        chargeGarnishLayout = (LinearLayout) view.findViewById(ViewIds.llChargeGarish);
        headerImage = (ImageView) view.findViewById(ViewIds.ivHeader);
        nameText = (TextView) view.findViewById(ViewIds.tvName);
        priceText = (TextView) view.findViewById(ViewIds.tvPrice);
        countText = (TextView) view.findViewById(ViewIds.tvCount);
        freeGarnishText = (TextView) view.findViewById(ViewIds.tvFreeGarnish);
        chargeGarnishText = (TextView) view.findViewById(ViewIds.tvChargeGarish);
    }

    public void setData(OrderItem item) {
        if (item != null) {
            // A quantity of 2 displays as x2.
            countText.setText(StringUtil.toDisplayText("x" + item.quantity));
            freeGarnishText.setText(TextUtils.isEmpty(item.freeGarnish) ? "无" : item.freeGarnish);
            chargeGarnishText.setText(TextUtils.isEmpty(item.chargeGarnish) ? "无" : item.chargeGarnish);

            // Each garnish row is hidden when its text is empty, so the fallback text set above
            // only ends up on a hidden row.
            chargeGarnishLayout.setVisibility(TextUtils.isEmpty(item.chargeGarnish) ? GONE : VISIBLE);
            freeGarnishLayout.setVisibility(TextUtils.isEmpty(item.freeGarnish) ? GONE : VISIBLE);

            // The price, name and image are bound only when food is present. Otherwise earlier values
            // stay.
            if (item.food != null) {
                priceText.setText(StringUtil.toDisplayText("￥" + item.food.unitPrice));
                nameText.setText(StringUtil.toDisplayText(item.food.foodName));

                // Stays null when no image config is stored; Picasso treats a null path as no
                // request and shows the placeholder.
                String url = null;
                if (ImageConfigDao.getInstance(getContext()).getConfig() == null) {
                    ToastUtils.showToast(getContext(), "获取到规格为空");
                } else {
                    // The size comes from the config's food.l entry and is used to sign the food's
                    // image path.
                    ImageSize size = ImageConfigDao.getInstance(getContext()).getConfig().food.l;
                    url = ApiClient.getSignedImageUrl(item.food.image, size);
                }
                // The same drawable serves as the placeholder while loading and as the image when
                // loading fails.
                Picasso.with(getContext()).load(url).placeholder(DrawableIds.small).error(DrawableIds.small).into(headerImage);
            }
        }
    }
}
