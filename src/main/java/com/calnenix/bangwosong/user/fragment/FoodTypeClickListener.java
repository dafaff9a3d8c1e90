/*
 * Switches the food list to the category that was tapped.
 */
package com.calnenix.bangwosong.user.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.calnenix.bangwosong.model.FoodType;

class FoodTypeClickListener implements AdapterView.OnItemClickListener {

    final FoodFragment owner;

    FoodTypeClickListener(FoodFragment owner_) {
        owner = owner_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both selectedTypeId and currentTypeId take the tapped id, so a later category reload in
        // FoodTypeCallback reselects it; foods restart at page 1.
        FoodType foodType = (FoodType) parent.getAdapter().getItem(position);
        owner.selectedTypeId = Integer.parseInt(foodType.id);
        owner.currentTypeId = owner.selectedTypeId;
        owner.typeAdapter.setSelectedPosition(position);
        owner.typeAdapter.notifyDataSetChanged();
        owner.loadFoods(1, owner.selectedTypeId);
    }
}
