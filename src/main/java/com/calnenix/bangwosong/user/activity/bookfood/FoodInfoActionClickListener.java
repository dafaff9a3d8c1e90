/*
 * Routes clicks on the food screen's cart controls by view id or identity. Plus adds one item and
 * starts the fly animation, and minus decrements the item. The add-to-cart button either adds the
 * food or opens the cart, depending on its label. Every branch reads activity.food, which
 * FoodDetailCallback sets.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.view.View;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.util.ToastUtils;

class FoodInfoActionClickListener implements View.OnClickListener {

    final FoodInformationActivity activity;

    FoodInfoActionClickListener(FoodInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cart_add) {
            if (activity.food != null) {
                // An isOffer of 0 takes the out-of-stock toast path, and nothing is added.
                if (activity.food.isOffer == 0) {
                    ToastUtils.showToast(activity, "抱歉，该商品暂时缺货");
                } else {
                    activity.setCartBarVisible(true);
                    ShopCartItem shopCartItem = activity.buildCartItem();
                    activity.cartDao.addItem(shopCartItem);
                    activity.updateCount(shopCartItem);
                    activity.flyToCart();
                }
            }
        } else if (view.getId() == R.id.cart_sub) {
            if (activity.food != null) {
                ShopCartItem shopCartItem = activity.buildCartItem();
                activity.cartDao.decrementItem(shopCartItem);
                activity.updateCount(shopCartItem);
                // The empty message carries no data; only its 200 ms delivery delay matters to the
                // handler that receives it.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(), 200);
            }
        } else if (view == activity.addToCartButton) {
            // The button's current label selects the action: the add-to-cart label adds the food,
            // and any other label opens the cart.
            if (activity.addToCartButton.getText().equals("加入购物车")) {
                if (activity.food.isOffer == 0) {
                    ToastUtils.showToast(activity, "抱歉，该商品暂时缺货");
                } else {
                    activity.addToCart(activity.food);
                    activity.refreshCartInfo();
                }
            } else {
                activity.goToCart();
            }
        }
    }

}
