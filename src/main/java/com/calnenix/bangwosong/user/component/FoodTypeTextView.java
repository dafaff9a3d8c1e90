/*
 * Single-line label for a food category, filled either from a FoodType's name or from a plain
 * string.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.user.R;

public class FoodTypeTextView extends LinearLayout {

    private TextView nameText;

    public FoodTypeTextView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_food_type_text, this);
        nameText = (TextView) view.findViewById(R.id.tvTitle);
    }

    /**
     * Unlike FoodTypeView.setData, this does no null check, so data must not be null.
     */
    public void setData(FoodType data) {
        nameText.setText(data.name);
    }


    public void setData(String text) {
        nameText.setText(text);
    }

}
