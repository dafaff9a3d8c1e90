/*
 * Handles the category list for FoodFragment and starts the food load. It always hides the loading
 * view first, then stores the categories in the adapter. It then either reselects the category
 * chosen earlier or defaults to the first category before requesting foods.
 */
package com.calnenix.bangwosong.user.fragment;

import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.model.FoodType;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FoodTypeCallback implements Callback {

    final FoodFragment owner;

    FoodTypeCallback(FoodFragment owner_) {
        owner = owner_;
    }

    public void handleResult(RequestListResult<FoodType> result, Response response) {
        owner.hideLoading();
        // When handleListResult returns true, the categories are left untouched.
        if (!owner.handleListResult(result)) {
            if (result != null) {
                owner.foodTypes = result.data;
                owner.typeAdapter.setFoodTypes(owner.foodTypes);

                // 根据分类ID加载食物数据
                if (owner.currentTypeId != 0) {
                    // When a category is already chosen, the loop looks for the type matching
                    // selectedTypeId and requests currentPage. If no type matches, no foods are
                    // requested and the current list stays.
                    for (FoodType foodType : owner.foodTypes) {
                        int typeId = Integer.parseInt(foodType.id);
                        if (owner.selectedTypeId == typeId) {
                            owner.currentTypeId = typeId;
                            owner.loadFoods(owner.currentPage, owner.currentTypeId);
                            break;
                        }
                    }
                } else {
                    // 默认选中第一个分类
                    owner.typeAdapter.setSelectedPosition(0);
                    // On the first load currentTypeId is 0, so the first category is highlighted
                    // and its foods are requested for currentPage.
                    owner.currentTypeId = Integer.parseInt(owner.foodTypes.get(0).id);
                    owner.loadFoods(owner.currentPage, owner.currentTypeId);
                }
                // Redraws the category list so the highlight set above becomes visible.
                owner.typeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failure(RetrofitError error) {
        owner.hideLoading();
        owner.showError(error);
    }

    @Override
    public void success(Object foodTypeResponse, Response response) {
        handleResult((RequestListResult<FoodType>) foodTypeResponse, response);
    }
}
