/*
 * Single-choice list of strings. The row at selectedPosition is drawn dark gray on the main
 * background, and every other row gray on white. selectedPosition starts at 0, so the first row
 * shows as selected until setSelectedPosition is called, after which the caller calls
 * notifyDataSetChanged to redraw.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.PageUtil;

import java.util.List;

public class SelectableArrayAdapter extends ArrayAdapter {

    private int selectedPosition = 0;

    public SelectableArrayAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView v;
        if (convertView == null) {
            // New rows are inflated from my_simple_list_item_1 and fixed at 45dp high, converted
            // to pixels for the screen's density.
            v = (TextView) View.inflate(getContext(), R.layout.my_simple_list_item_1, null);
            v.setHeight(PageUtil.dpToPx(getContext(), 45.0F));
        } else {
            v = (TextView) convertView;
            // 设置字体颜色
            v.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
        }

        if (position == selectedPosition) {
            v.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
            v.setBackgroundResource(R.color.common_main_bg_color);
        } else {
            v.setTextColor(getContext().getResources().getColor(R.color.gray));
            v.setBackgroundResource(R.color.white);
        }
        // 用改变后的view作为参数给父类，因为父类支持重用相同view的重 用，而我们拿到的view(convertView)状态可能和重用前的有所不同
        return super.getView(position, v, parent);
    }

}
