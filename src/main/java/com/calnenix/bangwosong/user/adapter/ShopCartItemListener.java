package com.calnenix.bangwosong.user.adapter;

import com.calnenix.bangwosong.user.component.ShopCartChangeListener;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;

/**
 * Passes a cart row's changes to the adapter's ShopCartCallback. It drops the row from the
 * in-memory lists when the manager reports a count of 1 for it.
 */
class ShopCartItemListener implements ShopCartChangeListener {

    final ShopCartExpandableAdapter outer;
    final int groupPosition;
    final int childPosition;

    ShopCartItemListener(ShopCartExpandableAdapter adapter, int groupPosition, int childPosition) {

        this.outer = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;

    }

    @Override
    public void onCartItemChanged(ShopCartItem item) {


        // With no callback set, nothing is updated, not even the in-memory lists.
        if (this.outer.listener != null) {

            if (outer.shopCartDao.getItemCount(item) == 1) {

                // If this is the store's only row, the store name and its child list are removed
                // together so groups and childItems stay aligned.
                if (outer.childItems.get(this.groupPosition).size() == 1) {

                    outer.groups.remove(this.groupPosition);
                    outer.childItems.remove(this.groupPosition);

                } else {
                    outer.childItems.get(this.groupPosition).remove(this.childPosition);
                }

                // Rebinds the visible views so their listeners get the shifted positions.
                outer.notifyDataSetChanged();
            }

            // Called for every change, whether or not a row was removed.
            this.outer.listener.onCartChanged();
        }
    }

    @Override
    public void onAnimationStart(int[] positions) {

        if (this.outer.listener != null) {
            this.outer.listener.onAnimationStart(positions);
        }
    }
}
