/*
 * Callback run when the header's all-stores row is tapped. HeaderClickListener invokes it.
 */
package com.calnenix.bangwosong.user.component;

public interface BookFoodHeaderListener {
    void onHeaderClick();
}
