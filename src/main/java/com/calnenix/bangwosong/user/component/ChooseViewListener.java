/*
 * Callbacks for cancelling the choice view or opening either of its tabs.
 */
package com.calnenix.bangwosong.user.component;

public interface ChooseViewListener {

    public void onCancel();

    public void onSortTabOpen();

    public void onAllStoreTabOpen();
}
