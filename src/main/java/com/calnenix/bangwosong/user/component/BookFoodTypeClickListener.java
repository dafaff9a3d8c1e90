/*
 * Routes a tap on a food category tile to a screen chosen by the category's type code. Type 0
 * opens the category's store list with its id. Type 1 opens a web page of category content built
 * from the id. Types 2 and 3 both open the store-type screen, with a food-type value of 7 or 8
 * respectively. Every branch that navigates passes the display form of the category name as
 * EXTRA_KEY_TITLE. Any other type code, or a tile with no category bound yet, does nothing.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Intent;
import android.view.View;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.user.activity.bookfood.AgencyHtmlActivity;
import com.calnenix.bangwosong.user.activity.bookfood.CategoryStoreActivity;
import com.calnenix.bangwosong.user.activity.bookfood.StoreTypeActivity;
import com.calnenix.bangwosong.util.StringUtil;

class BookFoodTypeClickListener implements View.OnClickListener {

    final BookFoodTypeView owner;

    BookFoodTypeClickListener(BookFoodTypeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // bookFoodType stays null until BookFoodTypeView.setData receives a non-null category.
        if (owner.bookFoodType != null) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_TITLE",
                    StringUtil.toDisplayText(owner.bookFoodType.name));
            if(owner.bookFoodType.type ==0) {
                intent.putExtra("EXTRA_KEY_STRING", owner.bookFoodType.id);
                intent.setClass(owner.getContext(),
                        CategoryStoreActivity.class);
                owner.getContext().startActivity(intent);
            }else if(owner.bookFoodType.type ==1){
                intent.setClass(owner.getContext(),
                        AgencyHtmlActivity.class);
                // The HTML screen also gets the name under its own title key, in addition to
                // EXTRA_KEY_TITLE set above.
                intent.putExtra("EXTRA_KEY_HTML_TITLE",
                        StringUtil.toDisplayText(owner.bookFoodType.name));
                intent.putExtra("EXTRA_KEY_HTML_URL",
                        ApiClient.resolveUrl("/UserApi/getCategoryContent?id=" + owner.bookFoodType.id));
                owner.getContext().startActivity(intent);
            }else if(owner.bookFoodType.type == 2){
                intent.setClass(owner.getContext(),
                        StoreTypeActivity.class);
                // Types 2 and 3 differ only in this extra: 7 here, 8 below.
                intent.putExtra("SP_KEY_USER_FOOD_TYPE", 7);
                owner.getContext().startActivity(intent);
            }else if(owner.bookFoodType.type == 3){
                intent.setClass(owner.getContext(),
                        StoreTypeActivity.class);
                intent.putExtra("SP_KEY_USER_FOOD_TYPE", 8);
                owner.getContext().startActivity(intent);
            }
        }
    }
}
