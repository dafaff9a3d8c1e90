package com.calnenix.bangwosong.constant;

/**
 * Actions of the app's local broadcasts. The location fix is sent under KEY_FOR_MYLOCATION and
 * listened for as ACTION_LOCATION_CHANGED and LOCATION_CHANGED: all three are one action.
 */
public final class BroadcastActions {

    public static final String ACTION_LOCATION_CHANGED = "com.calnenix.bangwosong.ACTION_LOCATION_CHANGED";
    public static final String LOCATION_CHANGED = ACTION_LOCATION_CHANGED;
    public static final String KEY_FOR_MYLOCATION = ACTION_LOCATION_CHANGED;

    /** The city code of the latest fix, in the extra "cityCode". */
    public static final String KEY_FOR_CITYCODE = "com.calnenix.bangwosong.ACTION_CITYCODE_CHANGED";

    private BroadcastActions() {
    }
}
