package com.calnenix.bangwosong.model;

import android.text.TextUtils;

/**
 * Logged-in user; isFirstOrder is 1 while the first-order discount still applies.
 */
public class User extends BaseModel {

    public String phone;
    public int isFirstOrder;

    /**
     * A user counts as valid once it carries an id.
     */
    public boolean isValidated() {
        return !TextUtils.isEmpty(id);
    }
}
