/*
 * Category entry in a food type list. setData shows the type's name through
 * StringUtil.toDisplayText, and setTypeBg switches between the selected and unselected looks.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.StringUtil;

public class FoodTypeView extends LinearLayout {

    private TextView nameText;
    private LinearLayout container;

    public FoodTypeView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_food_type, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        nameText = (TextView)view.findViewById(R.id.type_name_text);
        container = (LinearLayout)view.findViewById(R.id.type_layout);
    }

    /**
     * A null type leaves the previous name in place.
     */
    public void setData(FoodType data) {
        if (data != null) {
            nameText.setText(StringUtil.toDisplayText(data.name));
        }
    }

    /**
     * The selected state sets a selector drawable background and the text_orange color. The
     * unselected state sets a solid bkgd_cream background and txt_gray_black text, so either call
     * overwrites what the other set.
     */
    public void setTypeBg(boolean selected) {
        if (selected)
        {
            container.setBackgroundResource( R.drawable.comm_white_selector);
            nameText.setTextColor(getResources().getColor(R.color.text_orange));
        }
        else
        {
            container.setBackgroundColor(getResources().getColor(R.color.bkgd_cream));
            nameText.setTextColor(getResources().getColor(R.color.txt_gray_black));
        }

    }
}
