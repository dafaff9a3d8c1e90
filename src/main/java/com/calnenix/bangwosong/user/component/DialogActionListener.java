package com.calnenix.bangwosong.user.component;

/**
 * Three-way choice callbacks of the abandon-order dialog.
 */
public interface DialogActionListener {
    public void onConfirm();
    public void onAlternate();
    public void onCancel();
}
