/*
 * Shows the shopping cart as an expandable list with every group expanded, plus a bottom bar with
 * the count, the total and a pay button. The rows come from ShopCartExpandableAdapter and the
 * totals from ShopCartManager; refreshCartSummary and updateCartBadge recompute them from the
 * stored cart on each call. Creating the view binds the views, builds the adapter and an overlay
 * layer for the fly-to-cart animation, fills the list and attaches listeners. Finally it restores
 * spellOrderId if state was saved.
 */
package com.calnenix.bangwosong.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.adapter.ShopCartExpandableAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;
import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;

public class ShopCarFragment extends BaseFragment {

    private LinearLayout bottomBar;
    private TextView totalText;
    TextView countText;
    private TextView payButton;
    private ExpandableListView expandList;
    /**
     * Created in initAdapter as a ShopCarFlyListener with this fragment as its owner.
     */
    FlyAnimationCallback flyCallback;
    private ShopCartExpandableAdapter adapter;

    // 购物车的显示
    ViewGroup container;

    /**
     * Read from the activity intent in initAdapter, then replaced by the saved value when state is
     * restored.
     */
    int spellOrderId = 0; // 只有加入到拼单的菜品才为非0;

    /**
     * Created when the fragment is constructed, before any view exists, and bound to the looper of
     * the thread that constructs it.
     */
    Handler handler = new ShopCarHandler(this);

    private void restoreState(Bundle savedInstanceState) {
        // Requires a non-null bundle; createContentView checks this before calling.
        spellOrderId = savedInstanceState.getInt("spellOrderId", 0);
    }

    private void bindViews(View rootView) {
        bottomBar = (LinearLayout) rootView.findViewById(R.id.bottombar);
        totalText = (TextView) rootView.findViewById(R.id.cart_total);
        countText = (TextView) rootView.findViewById(R.id.cart_count);
        payButton = (TextView) rootView.findViewById(R.id.clear_cart);
        expandList = (ExpandableListView) rootView.findViewById(R.id.list_cart);
    }

    private void setBottomBarVisible(boolean isVisible) {
        bottomBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void initAdapter() {
        // Adds an overlay layer to the activity for the fly animation and keeps it in the
        // container field, which is separate from the container parameter of createContentView.
        container = CartAnimationHelper.addOverlayLayer(getActivity());
        spellOrderId = getActivity().getIntent().getIntExtra("spellOrderId", 0);

        adapter = new ShopCartExpandableAdapter(getActivity());
        expandList.setAdapter(adapter);

        flyCallback = new ShopCarFlyListener(this);

    }

    private void bindListeners() {
        payButton.setOnClickListener(new ShopCarPayClickListener(this));
        adapter.setShopCartListener(new ShopCarChangeListener(this));
    }

    final void updateCartBadge() {
        if (getActivity() instanceof MainUserActivity) {
            // Only MainUserActivity shows a badge, so in any other host this does nothing. The
            // long total is narrowed to int, and at 0 the badge is hidden as well.
            long totalCount = new ShopCartManager(getActivity()).sumCount();
            ((MainUserActivity) getActivity()).showCartCount(new Long(totalCount).intValue());
            if (totalCount == 0) {
                ((MainUserActivity) getActivity()).hideCartBadge();
            }
        }
    }

    final void refreshCartSummary() {
        ShopCartManager shopCartManager = new ShopCartManager(getActivity());
        long count = shopCartManager.sumCount();
        double total = shopCartManager.calculateTotal();
        // Count and total are turned into text by string concatenation, so a total of 12.5 appears
        // as "12.5" with no currency formatting.
        countText.setText(count + "");
        totalText.setText(total + "");
        // An empty cart hides the bottom bar and shows the base fragment's no-data message; any
        // item in the cart restores both.
        if (count <= 0) {
            setBottomBarVisible(false);
            showNoDataMessage();
        } else {
            setBottomBarVisible(true);
            resetNoData();
        }
    }

    @Override
    public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_car, container);
        bindViews(rootView);
        // initAdapter must run before initViews and bindListeners, which both use adapter.
        // Restoring state last lets a saved spellOrderId override the value read from the intent.
        initAdapter();
        initViews();
        bindListeners();

        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    public void initViews() {
        // Reloads the cart into the adapter, expands each group so all items are visible, then
        // updates the summary bar to match.
        adapter.reload();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandList.expandGroup(i);
        }
        refreshCartSummary();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("spellOrderId", spellOrderId);
    }
}
