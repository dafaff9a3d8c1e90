/*
 * Shows short toasts through one shared Toast that is created with the first caller's context and
 * then reused, so new text replaces the current message.
 */
package com.calnenix.bangwosong.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast = null;
    
    public static void showToast(Context context, String text) {
        if(context != null && !TextUtils.isEmpty(text)) {
            if(toast == null){
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
            toast.setText(text);
            toast.show();
        } 
    }
}
