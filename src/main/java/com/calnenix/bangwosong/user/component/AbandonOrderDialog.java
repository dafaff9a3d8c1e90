/*
 * Shows the dialog_abandon_order layout, sends clicks on its title, positive and negative views to
 * one DialogButtonListener, and asks for confirmation when the back key is pressed. onCreate must
 * run first: it sets the layout, turns off cancelling and, through bindViews, builds the
 * confirmation AlertDialog. That alert's buttons use AbandonOrderConfirmListener and
 * DialogDismissListener.
 */
package com.calnenix.bangwosong.user.component;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.user.R;

public class AbandonOrderDialog extends Dialog {

    /**
     * Built in buildDialog during onCreate, so it is null until the dialog has been created.
     */
    AlertDialog confirmDialog;

    DialogActionListener abandonListener;

    TextView titleView;

    LinearLayout positiveView;

    LinearLayout negativeView;

    public AbandonOrderDialog(Context context) {
        super(context);
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.title);
        positiveView = (LinearLayout) findViewById(R.id.positive);
        negativeView = (LinearLayout) findViewById(R.id.negative);

        // The confirmation alert is built here, after the views, so it exists before any key event
        // reaches onKeyDown.
        buildDialog();
    }

    private void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage("是否放弃发起拼单?");
        builder.setPositiveButton("确定", new AbandonOrderConfirmListener(this));
        builder.setNegativeButton("取消", new DialogDismissListener(this));

        confirmDialog = builder.create();

        confirmDialog.setCanceledOnTouchOutside(false);
    }

    private void bindClickListeners() {

        DialogButtonListener dialogButtonListener = new DialogButtonListener(this);

        titleView.setOnClickListener(dialogButtonListener);

        positiveView.setOnClickListener(dialogButtonListener);

        negativeView.setOnClickListener(dialogButtonListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_abandon_order);
        // With cancelling off, the back key no longer closes the dialog directly, and onKeyDown
        // handles it instead.
        setCancelable(false);

        bindViews();
        bindClickListeners();
    }

    public void setOnAbandonListener(DialogActionListener listener) {
        this.abandonListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the confirmation instead of closing this dialog.
            confirmDialog.show();

            result = false;
        } else {
            result =  super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
