/*
 * Thin wrappers over android.util.Log. Error calls write through Log.e and return its result,
 * while warning and debug calls write nothing and return 0.
 */
package com.calnenix.bangwosong.util;

import android.util.Log;

public final class LogUtils {
    
    public static int logError(String tag, String msg) {
        return Log.e(tag, msg);
    }
    
    public static int logErrorWithThrowable(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }
    
    public static int logWarning(String tag, String msg) {
        return 0;
    }
    
    public static int logDebug(String tag, String msg) {
        return 0;
    }
    
}
