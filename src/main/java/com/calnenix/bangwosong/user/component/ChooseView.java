/*
 * Tab bar with two tabs, store and sort, each a layout holding a label and an arrow; selectedTab
 * records which tab is open, or None. Taps on either tab go through helper listeners built with
 * this view, and setSelectState turns a tap into a listener callback plus a visual change. Tapping
 * the open tab closes it, and tapping the other tab switches to it. The label texts are set from
 * outside through setAllStoreState and setSortState.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;

public class ChooseView extends LinearLayout {

    private ChooseViewListener listener;
    private LinearLayout allStoreLayout;
    private LinearLayout sortLayout;
    private TextView allStoreText;
    private TextView sortText;

    /**
     * Public and mutable; updateSelectedBackground reads it to decide which tab to restore, so
     * writing it directly changes what the next tap resets.
     */
    public TabPosition selectedTab = TabPosition.None;
    private ImageView allStoreArrow;
    private ImageView sortArrow;

    public ChooseView(Context context) {
        super(context);
        initView();
    }

    public ChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void bindViews(View view) {
        allStoreLayout = (LinearLayout) view.findViewById(R.id.select_area_layout);
        sortLayout = (LinearLayout) view.findViewById(R.id.select_sort_layout);
        allStoreText = (TextView) view.findViewById(R.id.select_area_text);
        sortText = (TextView) view.findViewById(R.id.select_sort_text);
        allStoreArrow = (ImageView)view.findViewById(R.id.select_area_arrow);
        sortArrow = (ImageView)view.findViewById(R.id.select_sort_arrow);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_choose, this);
        bindViews(view);
        bindListeners();
    }

    private void bindListeners() {
        sortLayout.setOnClickListener(new SortTabClickListener(this));
        allStoreLayout.setOnClickListener(new AllStoreTabClickListener(this));
    }

    /**
     * Restores the currently open tab to its closed look, with a white background and an up arrow;
     * with None nothing changes.
     */
    public void updateSelectedBackground()
    {
        if (selectedTab == TabPosition.AllStore)
        {
            allStoreLayout.setBackgroundResource(R.color.white);
            allStoreArrow.setImageResource(R.drawable.up_arrow_icon);
        }
        else if (selectedTab == TabPosition.Sort)
        {
            sortLayout.setBackgroundResource(R.color.white);
            sortArrow.setImageResource(R.drawable.up_arrow_icon);
        }
    }

    public void setAllStoreState(String allStoreText) {
        this.allStoreText.setText(allStoreText);
    }

    public void setChooseViewClickListener(ChooseViewListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored entirely while no ChooseViewListener is set. The open tab is reset first. If the
     * tapped tab is the open one, onCancel fires and the state becomes None; otherwise the tapped
     * tab gets its callback and the open look. Example: with AllStore open and Sort tapped,
     * AllStore turns white with an up arrow, onSortTabOpen fires and selectedTab becomes Sort.
     */
    public void setSelectState(TabPosition position) {
        if (this.listener != null) {
            updateSelectedBackground();

            if (selectedTab == position)
            {
                this.listener.onCancel();
                selectedTab = TabPosition.None;
            }
            else if (position == TabPosition.AllStore)
            {
                this.listener.onAllStoreTabOpen();

                allStoreLayout.setBackgroundResource(R.color.choose_tab_normal);
                allStoreArrow.setImageResource(R.drawable.down_arrow_icon);
                selectedTab = TabPosition.AllStore;
            }
            else if (position == TabPosition.Sort)
            {
                this.listener.onSortTabOpen();

                sortLayout.setBackgroundResource(R.color.choose_tab_normal);
                sortArrow.setImageResource(R.drawable.down_arrow_icon);
                selectedTab = TabPosition.Sort;
            }
        }
    }

    public void setSortState(String sortText) {
        this.sortText.setText(sortText);
    }

    public enum TabPosition {
        AllStore, Sort, None
    }
}
