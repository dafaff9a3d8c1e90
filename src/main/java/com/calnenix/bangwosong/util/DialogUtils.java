/*
 * Builds and immediately shows three kinds of AlertDialog: a message with one OK button, a
 * confirmation with OK and Cancel, and an action dialog whose positive button uses the caller's
 * text. Only the positive button runs the caller's listener. Each negative button has a null
 * listener, so it just closes the dialog.
 */
package com.calnenix.bangwosong.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    
    public static void showMessageDialog(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setNegativeButton("确定", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    public static void showConfirmDialog(Context context, String msg, DialogInterface.OnClickListener onClickListener) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", onClickListener).setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    public static void showActionDialog(Context context, String msg, String actionText, DialogInterface.OnClickListener onClickListener) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(actionText, onClickListener).setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
