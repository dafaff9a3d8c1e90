/*
 * One shopping-cart line with minus and plus buttons. The constructor inflates shop_cart_item,
 * binds its views and attaches the decrease and increase listeners, which share one
 * ShopCartManager. setData stores the ShopCartItem and shows its name, count, unit price and
 * side-dish tips. The click listeners change the cart and then call updateCount, which reads the
 * count back from the manager.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.util.NumberUtils;

public class ShopCartItemView extends LinearLayout {

    private TextView nameView;
    private TextView countView;
    private TextView priceView;
    private TextView tipsView;
    private LinearLayout itemContainer;
    private ImageView decreaseButton;
    /**
     * Package-visible so that IncreaseClickListener can read its screen position.
     */
    ImageView increaseButton;

    /**
     * listener and cartItem are package-visible because both click listeners read them directly
     * and do nothing while either is null.
     */
    ShopCartChangeListener listener;
    ShopCartItem cartItem;

    public ShopCartItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.shop_cart_item, this);
        bindViews(view);
        bindClickListeners();
    }

    private void bindViews(View view) {
        this.decreaseButton = (ImageView) view.findViewById(R.id.decrease);
        this.increaseButton = (ImageView) view.findViewById(R.id.increase);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.countView = (TextView) view.findViewById(R.id.count);
        this.priceView = (TextView) view.findViewById(R.id.price);
        this.tipsView = (TextView) view.findViewById(R.id.tips);
        this.itemContainer = (LinearLayout) view.findViewById(R.id.itemContainer);
    }

    final void updateCount() {
        // The count is read from ShopCartManager rather than kept in the view, so the shown value
        // follows the stored cart.
        ShopCartManager dao = new ShopCartManager(getContext());
        int count = dao.getItemCount(this.cartItem);
        // Counts above 99 show the fixed text "1..." instead of the number. For example, 99 shows
        // "99" and 100 shows "1...". setData repeats this rule.
        if (count > 99) {
            this.countView.setText("1...");
        } else {
            this.countView.setText(count + "");
        }
    }

    private void bindClickListeners() {
        ShopCartManager dao = new ShopCartManager(getContext());

        this.decreaseButton.setOnClickListener(new DecreaseClickListener(this, dao));
        this.increaseButton.setOnClickListener(new IncreaseClickListener(this, dao));
    }

    public void setData(final ShopCartItem item) {
        if (item != null) {
            ShopCartManager dao = new ShopCartManager(getContext());
            this.cartItem = item;
            this.nameView.setText(item.getFoodName() + "");
            int count = dao.getItemCount(this.cartItem);
            if (count > 99) {
                this.countView.setText("1...");
            } else {
                this.countView.setText(count + "");
            }
            this.priceView.setText(NumberUtils.formatOneDecimal(item.getUnitPrice()));
            String tips = "";
            // The tips line appears only when at least one garnish string is non-empty. With
            // neither set, it is GONE and takes no space.
            if (TextUtils.isEmpty(item.getFreeGarnish()) && TextUtils.isEmpty(item.getChargeGarnish())) {
                tipsView.setText("");
                tipsView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(item.getFreeGarnish())) {
                    tips = tips + "免费配菜:" + item.getFreeGarnish();
                }

                if (!TextUtils.isEmpty(item.getChargeGarnish())) {
                    // With a free garnish "x" and a charged one "y", the text is "免费配菜:x 收费配菜:y".
                    // With only "y", the text starts with a space.
                    tips = tips + " 收费配菜:" + item.getChargeGarnish();
                }
                tipsView.setText(tips);
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setShopCartListenter(ShopCartChangeListener listener) {
        this.listener = listener;
    }
}
