/*
 * Per-row cart listener that ShopCartExpandableAdapter creates with the row's group and child
 * positions. When an item changes and the manager's getItemCount for it returns 1, the row is
 * removed from the adapter's lists, and the whole store group goes if that was its only item; the
 * screen's callback then hears of the change. Nothing happens while the adapter has no
 * ShopCartCallback.
 */
package com.calnenix.bangwosong.user.adapter;

import com.calnenix.bangwosong.user.component.ShopCartChangeListener;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;

class ShopCartItemListener implements ShopCartChangeListener {

    final ShopCartExpandableAdapter adapter;
    final int groupPosition;
    final int childPosition;

    ShopCartItemListener(ShopCartExpandableAdapter adapter, int groupPosition, int childPosition) {

        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;

    }

    @Override
    public void onCartItemChanged(ShopCartItem item) {


        if (this.adapter.listener != null) {

            if (adapter.shopCartDao.getItemCount(item) == 1) {

                // Example: a store with one item loses both its name in groups and its list in
                // childItems, which keeps the two lists index-aligned; a store with three items
                // loses only the child at childPosition.
                if (adapter.childItems.get(this.groupPosition).size() == 1) {

                    adapter.groups.remove(this.groupPosition);
                    adapter.childItems.remove(this.groupPosition);

                } else {
                    adapter.childItems.get(this.groupPosition).remove(this.childPosition);
                }

                // Other rows' listeners still hold the old positions until this refresh binds
                // those rows again.
                adapter.notifyDataSetChanged();
            }

            this.adapter.listener.onCartChanged();
        }
    }

    @Override
    public void onAnimationStart(int[] positions) {

        if (this.adapter.listener != null) {
            this.adapter.listener.onAnimationStart(positions);
        }
    }
}
