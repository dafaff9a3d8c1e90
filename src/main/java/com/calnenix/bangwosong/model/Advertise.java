/*
 * Adapts a server advertisement record to the AdvertiseData interface of the advert view: id and
 * title are passed straight through, and the image URL is built from the app image hash through
 * ImageConfigDao.
 */
package com.calnenix.bangwosong.model;

import android.content.Context;

import com.calnenix.android.advertiseview.AdvertiseData;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageSizeEnum;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageTypeEnum;

public class Advertise extends BaseModel implements AdvertiseData {

    public String title;
    public String link;
    public String position;
    public int type;
    public String storeId;
    public String storeName;
    public String content;
    public String appImage;
    public String webImage;

    @Override
    public String getAdId() {
        return id;
    }

    @Override
    public String getAdTitle() {
        return title;
    }

    @Override
    public String getAdSummary() {
        // No summary is offered, so callers always get null.
        return null;
    }

    @Override
    public String getAdImageUrl(Context context) {
        // Uses the advertise type and the l size from the stored image config.
        return ImageConfigDao.getInstance(context).getImageUrl(ImageTypeEnum.advertise, ImageSizeEnum.l, appImage);
    }
}
