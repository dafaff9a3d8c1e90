package com.calnenix.bangwosong.user.component;

import java.util.ArrayList;

/**
 * ClearButtonClickListener calls onConfirm only after the list has been hidden.
 */
public interface OnChooseListListener {
    void onConfirm();
    void onItemsSelected(int which, ArrayList<String> names);
}
