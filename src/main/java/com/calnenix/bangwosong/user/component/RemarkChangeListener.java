/*
 * Callback that a remark input row notifies with the remark text.
 */
package com.calnenix.bangwosong.user.component;

public interface RemarkChangeListener {
    void onRemarkChanged(String remark);
}
