package com.calnenix.bangwosong.user.component;

/**
 * Three-way choice callbacks, used by the abandon-order dialog and by the ChooseView tabs.
 */
public interface DialogActionListener {
    public void onConfirm();
    public void onAlternate();
    public void onCancel();
}
