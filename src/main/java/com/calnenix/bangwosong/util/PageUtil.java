package com.calnenix.bangwosong.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Helpers about the running app and its pages.
 */
public final class PageUtil {

    /**
     * The package of the running app: "com.calnenix.bangwosong.user", ".runner" or ".store".
     */
    public static String currentAppType(Context context) {
        return context.getPackageName();
    }

    /**
     * Rounds to the nearest pixel; 3 dp at density 1.5 gives 5.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * True when this app's process is the one the user sees.
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Number of pages needed for totalCount items, rounded up: 21 items of 10 a page give 3, no
     * items give 0. A page size below 1 gives 0.
     */
    public static int getPageCount(int totalCount, int pageSize) {
        if (pageSize < 1 || totalCount < 1) {
            return 0;
        }
        return (totalCount + pageSize - 1) / pageSize;
    }
}
