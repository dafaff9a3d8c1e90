/*
 * Retrofit callback for the category request from BookFoodFragment.loadBookFoodTypes: a successful
 * list goes to the header view, and a failure goes to the fragment's error display.
 */
package com.calnenix.bangwosong.user.fragment;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.BookFoodType;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class BookFoodTypeCallback implements Callback {

    final BookFoodFragment owner;

    BookFoodTypeCallback(BookFoodFragment owner_) {
        owner = owner_;
    }

    public void handleResult(RequestListResult<BookFoodType> result, Response response) {
        // If handleListResult returns true, the result was dealt with elsewhere and the header is
        // left unchanged; a null data list is also ignored. The loading view is not hidden here;
        // UserHomeCallback does that.
        if (!owner.handleListResult(result)) {
            if (result.data != null) {
                owner.headerView.setBookFoodType(result.data);
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        owner.showError(error);
    }

    @Override
    public void success(Object bookfoodTypeResult, Response response) {
        handleResult((RequestListResult<BookFoodType>) bookfoodTypeResult, response);
    }
}
