package com.calnenix.bangwosong.model;

import android.content.Context;

import com.calnenix.android.advertiseview.AdvertiseData;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageSizeEnum;
import com.calnenix.bangwosong.model.dao.ImageConfigDao.ImageTypeEnum;

/**
 * A store picture, shown in the store detail carousel; image is the image hash.
 */
public class Image extends BaseModel implements AdvertiseData {

    public String title;
    public String image;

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
        return null;
    }

    /**
     * Resolves the large ('l') store size; "" when the URL cannot be built.
     */
    @Override
    public String getAdImageUrl(Context context) {
        return ImageConfigDao.getInstance(context).getImageUrl(ImageTypeEnum.store, ImageSizeEnum.l, image);
    }
}
