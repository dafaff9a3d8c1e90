/*
 * Lists Push messages in PushItemViews and keeps its own copy of them. setPushes clears and
 * refills that copy, and addPushes appends. Both ignore null and leave notifyDataSetChanged to the
 * caller.
 */
package com.calnenix.bangwosong.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.user.component.PushItemView;

import java.util.ArrayList;
import java.util.List;

public class PushAdapter extends BaseAdapter {

    private Context context;

    private List<Push> pushes;

    public PushAdapter(Context context) {

        pushes = new ArrayList<Push>();

        this.context = context;
    }

    public void setPushes(List<Push> pushes) {

        this.pushes.clear();
        addPushes(pushes);
    }

    public void addPushes(List<Push> pushes) {
        if (pushes != null) {
            this.pushes.addAll(pushes);
        }
    }

    @Override
    public int getCount() {
        return pushes != null ? pushes.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return pushes != null ? pushes.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        PushItemView pv;
        if (view == null) {
            // Built from the adapter's context, not from the parent's.
            pv = new PushItemView(context);
        } else {
            pv = (PushItemView) view;
        }

        // A null entry skips binding, so a reused row keeps the message it showed before.
        if (pushes != null && pushes.size() > 0 && pushes.get(i) != null) {

            pv.setData(pushes.get(i));
        }

        return pv;
    }
}
