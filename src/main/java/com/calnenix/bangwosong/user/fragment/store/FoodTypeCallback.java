/*
 * Fills both menu lists from a server reply with the store's food types and shows the menu list.
 * Both adapters get the same list, and the first type is highlighted.
 */
package com.calnenix.bangwosong.user.fragment.store;

import android.view.View;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.util.ToastUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FoodTypeCallback implements Callback {
	final FoodMenuFragment fragment;

	FoodTypeCallback(FoodMenuFragment fragment) {
		this.fragment = fragment;
	}

	public void handleFoodTypes(RequestListResult<FoodType> result, Response response) {
		fragment.hideLoading();
		// A handled result only shows a toast and does not stop the method, so data present in the
		// reply is still shown.
		if (fragment.handleListResult(result)) {
			ToastUtils.showToast(fragment.getActivity(), result.message);
		}

		if (result.data != null) {
			fragment.typeAdapter.setFoodTypes(result.data);
			fragment.menuAdapter.setTypes(result.data);
			fragment.typeAdapter.setSelectedPosition(0);
			fragment.typeAdapter.notifyDataSetChanged();
			fragment.menuAdapter.notifyDataSetChanged();
			fragment.menuListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void failure(RetrofitError error) {
		fragment.showError(error);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void success(Object model, Response response) {
		handleFoodTypes((RequestListResult<FoodType>) model, response);
	}

}
