/*
 * Hosts a store's menu and cart bar and holds the fields that the listener classes in this package
 * share for type taps, menu scrolls, food actions, cart updates and checkout. createContentView
 * sets up helpers, views and then listeners, and loads foods only if setStoreId was called first
 * with a nonzero id. The cart bar is first filled on the first global layout, then on each resume
 * and after cart changes.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;
import com.calnenix.bangwosong.user.activity.order.ShopCarActivity;
import com.calnenix.bangwosong.user.adapter.FoodTypeAdapter;
import com.calnenix.bangwosong.user.adapter.PinnedFoodAdapter;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;
import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;
import com.calnenix.bangwosong.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * Store menu screen. menuListView shows foods in sections with pinned headers, and
 * typeListView lists the food types. Clicking a type scrolls the sectioned list to it. A cart bar
 * shows the count and total.
 */
public class FoodMenuFragment extends BaseFragment {

	PinnedHeaderListView menuListView;
	private ListView typeListView;
	PinnedFoodAdapter menuAdapter;
	FoodTypeAdapter typeAdapter;
	TextView cartCountView;
	private TextView cartPriceView, checkoutView;
	private LinearLayout cartBar;
	private int storeId;
	private ShopCartManager cartDao;
	/**
	 * Replaced with a new TextView each time FoodMenuActionListener starts an animation.
	 */
	TextView floatingLabel;
	ViewGroup animationContainer;
	FlyAnimationCallback cartListener;
	/**
	 * A type tap clears this so the scroll it causes does not re-select a type;
	 * FoodMenuScrollListener sets it back on the next scroll callback.
	 */
	boolean scrollFromUser = true;
	/**
	 * First visible menu row at the last type sync, so the type list updates only when the top row
	 * changes.
	 */
	int lastFirstVisible = 0;
	/**
	 * True until the first global layout has filled the cart bar; while it is true, onResume skips
	 * refreshCart.
	 */
	boolean initialLoad = true;

	private void initViews(View view) {
		menuListView = (PinnedHeaderListView) view.findViewById(R.id.list_food_type);
		typeListView = (ListView) view.findViewById(R.id.list_food_list);
		menuAdapter = new PinnedFoodAdapter(getActivity());
		typeAdapter = new FoodTypeAdapter(getActivity());
		menuListView.setAdapter(menuAdapter);
		typeListView.setAdapter(typeAdapter);
		cartCountView = (TextView) view.findViewById(R.id.count);
		cartPriceView = (TextView) view.findViewById(R.id.price);
		checkoutView = (TextView) view.findViewById(R.id.button);
		cartBar = (LinearLayout) view.findViewById(R.id.layout_card);

		// FoodMenuLayoutListener refreshes the cart bar on the first layout pass and then clears
		// initialLoad.
		cartBar.getViewTreeObserver().addOnGlobalLayoutListener(new FoodMenuLayoutListener(this));
	}

	private void setCartBarVisible(boolean setVisible) {
		cartBar.setVisibility(setVisible ? View.VISIBLE : View.GONE);
	}

	private void loadFoods(int storeId) {
		showLoading();
		ApiClient.getRestService(getActivity()).listFood(storeId, new FoodTypeCallback(this));
	}

	/**
	 * 初始化动画层、购物车数据和购物车回调。
	 */
	private void initHelpers() {
		// animationContainer is later passed to CartAnimationHelper.animateInGroup for the
		// fly-to-cart effect.
		animationContainer = CartAnimationHelper.addOverlayLayer(getActivity());
		cartDao = new ShopCartManager(getActivity());
		cartListener = new FoodMenuCartListener(this);
	}

	private void bindListeners() {
		typeListView.setOnItemClickListener(new FoodMenuItemClickListener(this));
		menuListView.setOnScrollListener(new FoodMenuScrollListener(this));
		menuAdapter.setListener(new FoodMenuActionListener(this));
		checkoutView.setOnClickListener(new CartClickListener(this));
	}

	final void refreshCart() {
		cartDao = new ShopCartManager(getActivity()); // refresh cart data
		long itemCount = cartDao.sumCount();
		double totalPrice = cartDao.calculateTotal();
		// Both values are shown by string concatenation, so a total of 12.5 appears as "12.5".
		cartCountView.setText(itemCount + "");
		cartPriceView.setText(totalPrice + "");

		// Toggle cart bar
		if (itemCount <= 0) {
			// A count of zero or below hides the whole cart bar.
			setCartBarVisible(false);
		} else {
			setCartBarVisible(true);
		}
	}

	final void checkout() {
		Intent intent = new Intent();
		// An empty cart shows a toast instead of opening ShopCarActivity. cartDao is set in
		// initHelpers, so checkout relies on createContentView having run.
		if (cartDao.sumCount() < 1) {
			ToastUtils.showToast(getActivity(), "购物车没有任何东西，请先选餐");
		} else {
			intent.putExtra("spellOrderId", ((StoreActivity) getActivity()).spellOrderId);
			intent.setClass(getActivity(), ShopCarActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_food_menu, container);

		initHelpers();
		initViews(view);
		// bindListeners needs the views and adapters that initViews creates.
		bindListeners();

		// Foods load only when setStoreId has supplied a nonzero id.
		if (storeId != 0) {
			loadFoods(storeId);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After recreation the food types come from the saved bundle rather than a new request,
		// and the menu list is made visible as after a load.
		if (savedInstanceState != null) {
			List<FoodType> list = (List<FoodType>) savedInstanceState.getSerializable("EXTRA_KEY_LIST");
			typeAdapter.setFoodTypes(list);
			menuAdapter.setTypes(list);
			typeAdapter.notifyDataSetChanged();
			menuAdapter.notifyDataSetChanged();
			menuListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		int spellOrderId = ((StoreActivity) getActivity()).spellOrderId;
		// The host activity's spellOrderId is passed to the menu adapter as its selected position
		// on every resume.
		menuAdapter.setSelectedPosition(spellOrderId);

		menuAdapter.notifyDataSetChanged();
		// Before the first layout, FoodMenuLayoutListener refreshes the cart bar instead.
		if (!initialLoad) {
			refreshCart();
		}
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// getFoodTypes must return a Serializable list, or this cast throws ClassCastException.
		outState.putSerializable("EXTRA_KEY_LIST", (Serializable) typeAdapter.getFoodTypes());
	}

}
