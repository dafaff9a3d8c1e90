/*
 * Callback for a tap on ViewAllStoresView's view-all row.
 */
package com.calnenix.bangwosong.user.component;

public interface ViewAllStoresListener {
   void onViewAllClick();
}
