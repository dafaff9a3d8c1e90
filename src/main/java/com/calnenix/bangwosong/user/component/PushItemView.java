/*
 * A push notice row. The constructor inflates push_item into this RelativeLayout and binds its
 * title, summary and time views. setData then fills them from a Push and installs a
 * PushClickListener, so tapping the row opens that notice.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Push;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.DateUtils;

public class PushItemView extends RelativeLayout {

    TextView titleView;
    TextView summaryView;
    TextView timeView;

    public PushItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.push_item, this);
        bindViews(view);
    }

    private void bindViews(View view) {
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.summaryView = (TextView) view.findViewById(R.id.summary);
        this.timeView = (TextView) view.findViewById(R.id.time);
    }

    public void setData(final Push push) {
        // A null push changes nothing, so the row keeps its earlier text and click listener.
        if (push != null) {

            this.titleView.setText(push.title);
            this.summaryView.setText(push.summary);
            this.timeView.setText(DateUtils.formatDate(push.createTime));
            // A new listener replaces the old one on every bind, so a reused row opens the notice
            // it now shows.
            this.setOnClickListener(new PushClickListener(this, push));
        }
    }

}
