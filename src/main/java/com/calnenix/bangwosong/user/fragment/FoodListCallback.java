/*
 * Applies one page of foods returned for FoodFragment.loadFoods. Page 1 replaces the list and
 * later pages are appended. The page count decides whether pull-up loading stays enabled, and the
 * empty view shows whenever the adapter ends up with no rows.
 */
package com.calnenix.bangwosong.user.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.util.PageUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FoodListCallback implements Callback {

    final FoodFragment owner;

    FoodListCallback(FoodFragment owner_) {
        owner = owner_;
    }

    public void handleResult(RequestListResult<Food> result, Response response) {
        // When handleListResult returns true, only the refresh indicator is stopped; the list and
        // the page fields stay as they were.
        if (owner.handleListResult(result)) {
            owner.foodList.onRefreshComplete();
        } else {
            if (result.data != null) {
                owner.currentPage = result.page;
                owner.totalPages = PageUtil.getPageCount(result.totalCount, result.pageSize);
                owner.foods = result.data;
                // For example, a pull-down that returns page 1 replaces the rows, while a pull-up
                // that returns page 2 is appended after them.
                if (owner.currentPage == 1) {
                    owner.foodAdapter.setFoods(owner.foods);
                }
                if (owner.currentPage > 1) {
                    owner.foodAdapter.addFoods(owner.foods);
                }
                owner.foodAdapter.notifyDataSetChanged();
                owner.foodList.onRefreshComplete();
            } else {
                // A null data list clears the adapter, so the empty view below becomes visible.
                // totalPages keeps its previous value.
                owner.foods = null;
                owner.foodAdapter.setFoods(null);
                owner.foodAdapter.notifyDataSetChanged();
            }
            if (owner.foodAdapter.getCount() == 0) {
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.GONE);
            }
            // With no further pages, only pull-down is allowed. On page 3 of 3, pull-up is turned
            // off; on page 2 of 3, both directions stay enabled.
            if (owner.currentPage >= owner.totalPages) {
                owner.foodList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                owner.foodList.setMode(PullToRefreshBase.Mode.BOTH);
            }
            owner.foodList.onRefreshComplete();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        owner.showError(error);
        // The indicator is also stopped on failure; otherwise a failed pull would keep spinning.
        owner.foodList.onRefreshComplete();
    }

    @Override
    public void success(Object foodPageResponse, Response response) {
        handleResult((RequestListResult<Food>) foodPageResponse, response);
    }
}
