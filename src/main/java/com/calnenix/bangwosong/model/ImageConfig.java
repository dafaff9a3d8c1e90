package com.calnenix.bangwosong.model;

import java.io.Serializable;

/**
 * Image sizes per kind of image, as served by getImageConfig.
 */
public class ImageConfig implements Serializable {

    public ImageObject advertise;
    public ImageObject food;
    public ImageObject goods;
    public ImageObject store;
}
