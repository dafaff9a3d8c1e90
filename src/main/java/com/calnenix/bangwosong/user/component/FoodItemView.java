/*
 * Row view for one food. setData turns a Food into a ShopCartItem, reads its current cart count,
 * and fills in the name, price, monthly sales, photo and a status tag. The row tap and the minus
 * and plus buttons go to helper listeners that read this view's package fields and share one
 * ShopCartManager created at construction. After a cart change, refreshCount rereads the count
 * from a new ShopCartManager and updates the count text and the minus button's visibility.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.squareup.picasso.Picasso;

public class FoodItemView extends LinearLayout {

    /**
     * Package-visible so the click helpers can read them; all three stay null until setData
     * receives a non-null Food.
     */
    FoodItemListener listener;
    ShopCartItem cartItem;
    Food food;

    private ImageView foodImage;
    private ImageView minusButton;
    ImageView plusButton;
    private TextView nameText;
    private TextView priceText;
    private TextView countText;
    private LinearLayout normalTag;
    private TextView optionalTag;
    private TextView unavailableTag;
    private TextView salesText;

    public FoodItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_food_item, this);
        bindViews(view);
        setListeners();
    }

    private void bindViews(View view) {
        foodImage = (ImageView) view.findViewById(R.id.item_image);
        minusButton = (ImageView) view.findViewById(R.id.item_button_minus);
        plusButton = (ImageView) view.findViewById(R.id.item_button_plus);
        nameText = (TextView) view.findViewById(R.id.item_text_name);
        countText = (TextView) view.findViewById(R.id.item_text_count);
        priceText = (TextView) view.findViewById(R.id.item_text_price);
        normalTag = (LinearLayout) view.findViewById(R.id.item_tag_normal_layout);
        optionalTag = (TextView) view.findViewById(R.id.item_tag_optional_text);
        unavailableTag = (TextView) view.findViewById(R.id.item_tag_unavailable_text);
        salesText = (TextView) view.findViewById(R.id.item_small_text);
    }

    private void setListeners() {
        ShopCartManager cart = new ShopCartManager(getContext());

        setOnClickListener(new FoodItemClickListener(this));
        minusButton.setOnClickListener(new CartMinusClickListener(this, cart));
        plusButton.setOnClickListener(new FoodAddClickListener(this, cart));
    }

    /**
     * Needs setData to have run, because it looks up cartItem. Counts above 99 show a fixed short
     * label instead of the number: 120 shows the label, while 99 shows 99.
     */
    final void refreshCount() {
        ShopCartManager cart = new ShopCartManager(getContext());
        int count = cart.getItemCount(cartItem);

        if (count > 99) {
            countText.setText("1...");
        } else {
            countText.setText("" + count);
        }
        setFoodNumState(count);
    }

    /**
     * At zero the minus button and the count become INVISIBLE rather than GONE, so the row keeps
     * its space.
     */
    private void setFoodNumState(int count) {
        minusButton.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        countText.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * isOffer == 0 is checked first, so an unavailable food shows only the unavailable tag even
     * when hasOptional is 1; exactly one of the three tags is ever visible.
     */
    private void setFoodState(Food food) {
        if (food.isOffer == 0) {
            unavailableTag.setVisibility(View.VISIBLE);
            optionalTag.setVisibility(View.GONE);
            normalTag.setVisibility(View.GONE);
        } else if (food.hasOptional == 1) {
            unavailableTag.setVisibility(View.GONE);
            optionalTag.setVisibility(View.VISIBLE);
            normalTag.setVisibility(View.GONE);
        } else {
            unavailableTag.setVisibility(View.GONE);
            optionalTag.setVisibility(View.GONE);
            normalTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null food is ignored, and the row keeps its previous content.
     */
    public void setData(Food food) {
        if (food != null) {
            this.food = food;

            ShopCartManager cart = new ShopCartManager(getContext());

            // The cart item takes the food's store name. When that name is null, one of two fixed
            // labels is used instead, picked by isSuperMarket == 1. Both price arguments get the
            // unit price.
            if (food.storeName==null) {
                if( food.isSuperMarket==1)
                {
                    cartItem = new ShopCartItem(
                            Integer.valueOf(food.id),
                            food.foodName,
                            Double.valueOf(food.unitPrice),
                            Double.valueOf(food.unitPrice),
                            0,
                            "",
                            "",
                            food.storeId,
                            "云超市"

                    );
                }else{
                    cartItem = new ShopCartItem(
                            Integer.valueOf(food.id),
                            food.foodName,
                            Double.valueOf(food.unitPrice),
                            Double.valueOf(food.unitPrice),
                            0,
                            "",
                            "",
                            food.storeId,
                            "未知餐厅"

                    );
                }
            } else {
                cartItem = new ShopCartItem(
                        Integer.valueOf(food.id),
                        food.foodName,
                        Double.valueOf(food.unitPrice),
                        Double.valueOf(food.unitPrice),
                        0,
                        "",
                        "",
                        food.storeId,
                        food.storeName

                );
            }


            // The cart lookup uses the freshly built item, and the result is then stored back into
            // it with setCount, so the item carries the saved quantity.
            int count = cart.getItemCount(cartItem);
            if (count > 99) {
                countText.setText("1...");
            } else {
                countText.setText("" + count);
            }

            cartItem.setCount(count);
            nameText.setText("" + food.foodName);
            priceText.setText("￥" + food.unitPrice);
            salesText.setText("月销售"+food.sellCount+"份");

            // Without an image config the photo is not loaded, and the view keeps whatever image
            // it showed before. Otherwise the large food size is signed into a URL, and Picasso
            // shows the default icon while loading or on error.
            ImageConfig imageConfig = ImageConfigDao.getInstance(getContext()).getConfig();
            if (imageConfig != null)
            {
                ImageSize imageSize = imageConfig.food.l;
                String url = ApiClient.getSignedImageUrl(food.image, imageSize);
                Picasso.with(getContext()).load(url).placeholder(R.drawable.food_icon_default).error(R.drawable.food_icon_default).into(foodImage);
            }

            setFoodNumState(count);
            setFoodState(food);
        }
    }

    public void setFoodViewListenter(FoodItemListener listener) {
        this.listener = listener;
    }
}
