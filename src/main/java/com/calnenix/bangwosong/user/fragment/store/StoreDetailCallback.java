/*
 * Receives the Retrofit response of the store-detail request and hands it back to the fragment.
 * Both outcomes first hide the loading indicator. A failure shows the error. A success binds the
 * store only when the fragment's handleResult returns false and the payload is not null.
 */
package com.calnenix.bangwosong.user.fragment.store;

import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.Store;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StoreDetailCallback implements Callback<RequestResult<Store>> {

	final StoreDetailFragment fragment;

	StoreDetailCallback(StoreDetailFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void success(RequestResult<Store> storeRequestResult, Response response) {
		handleStoreResult(storeRequestResult, response);
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		fragment.hideLoading();
		fragment.showError(retrofitError);
	}
	public void handleStoreResult(RequestResult<Store> storeRequestResult, Response response) {
		fragment.hideLoading();
		if (!fragment.handleResult(storeRequestResult)) {
			if (storeRequestResult.data != null) {
				fragment.bindStore(storeRequestResult.data);
			}
		}
	}
}
