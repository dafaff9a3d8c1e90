package com.calnenix.bangwosong.user.component;

import java.util.ArrayList;

/**
 * ClearButtonClickListener calls onDismiss only after the list has been hidden.
 */
public interface OnChooseListListener {
    void onDismiss();
    void onItemsSelected(int which, ArrayList<String> names);
}
