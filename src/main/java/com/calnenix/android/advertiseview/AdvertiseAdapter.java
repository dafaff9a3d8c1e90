/*
 * Pager adapter that shows each AdvertiseData as an ImageView loaded by Picasso. The placeholder
 * is used while loading, on error, or when the item has no URL. In loop mode it reports
 * Integer.MAX_VALUE pages and maps pager positions back to data indexes around position 5000. The
 * data list is held by reference, so AdvertiseView fills it and then calls notifyDataSetChanged.
 */
package com.calnenix.android.advertiseview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

class AdvertiseAdapter extends RecyclingPagerAdapter{
    private int placeholderResource;

    private List<AdvertiseData> dataList;

    /**
     * Until setLoop(true), getCount returns the real item count and positions map one to one.
     */
    private boolean loop = false;

    /**
     * AdvertiseItemClickListener reads this at click time, so clearListener also silences pages
     * that are already bound.
     */
    AdvertiseListener listener;

    AdvertiseAdapter(int placeholderResource) {
        this.placeholderResource = placeholderResource;
    }

    final void clearListener() {
        this.listener = null;
    }

    public int getDataCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setPlaceholderResource(int placeholderResource) {
        this.placeholderResource = placeholderResource;
    }

    public void setListener(AdvertiseListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<AdvertiseData> dataList) {
        this.dataList = dataList;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Maps a pager position to a data index. With 3 items, 5004 gives (4 % 3) = 1, 4999 gives (3 -
     * 1 % 3) % 3 = 2 (the last item), and 4998 gives 1. With no items every position gives 0.
     */
    public int toRealPosition(int position) {

        int realPosition = position;
        if(getDataCount() == 0) {
            realPosition = 0;
        } else if (loop) {
            // in loop mode position 5000 is the first item
            if (realPosition >= 5000) {
                realPosition = (realPosition - 5000) % getDataCount();
            } else {
                realPosition = (getDataCount() - (5000 - realPosition) % getDataCount()) % getDataCount();
            }
        }

        return realPosition;
    }

    @Override
    public int getCount() {
        // The huge count lets the user swipe a long way in either direction from the starting
        // position 5000.
        return loop ? Integer.MAX_VALUE : getDataCount();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;

        // Views are recycled; only new ones take the static scale type, so a later change affects
        // only views created afterwards.
        if (convertView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setScaleType(AdvertiseView.imageScaleType);
        } else {
            imageView = (ImageView) convertView;
        }

        // With an empty list every position maps to 0, which fails this check, so the view is
        // returned without an image or click listener.
        if(toRealPosition(position) < dataList.size()) {
            AdvertiseData data = dataList.get(toRealPosition(position));
            String url = data.getAdImageUrl(parent.getContext());
            if(!TextUtils.isEmpty(url)) {
                Picasso.with(parent.getContext())
                        .load(url)
                        .placeholder(placeholderResource)
                        .error(placeholderResource).into(imageView);
            } else {
                imageView.setImageResource(placeholderResource);
            }

            // A new listener per bind captures the item now shown, so a recycled view reports the
            // right data.
            imageView.setOnClickListener(new AdvertiseItemClickListener(this, data));
        }

        return imageView;
    }
}
