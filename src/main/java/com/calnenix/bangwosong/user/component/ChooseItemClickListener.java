/*
 * Forwards a row tap in ChooseListView to its listener, passing the row position and the view's
 * current names, then hides the view.
 */
package com.calnenix.bangwosong.user.component;

import android.view.View;
import android.widget.AdapterView;

class ChooseItemClickListener implements AdapterView.OnItemClickListener{

    final ChooseListView owner;

    ChooseItemClickListener(ChooseListView view){
        this.owner = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no listener set, the tap neither reports the selection nor hides the list.
        if(owner.listener != null){
            owner.listener.onItemsSelected(position, owner.currentNames);
            owner.hide();
        }
    }
}
