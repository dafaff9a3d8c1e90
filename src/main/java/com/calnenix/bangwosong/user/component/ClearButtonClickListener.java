package com.calnenix.bangwosong.user.component;

import android.view.View;

/**
 * Hides the list before calling the listener, so onDismiss always runs with the list already
 * hidden.
 */
class ClearButtonClickListener implements View.OnClickListener {

    final ChooseListView listView;

    ClearButtonClickListener(ChooseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.hide();

        if (listView.listener != null) {
            listView.listener.onDismiss();
        }
    }
}
