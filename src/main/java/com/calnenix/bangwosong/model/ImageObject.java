package com.calnenix.bangwosong.model;

import java.io.Serializable;

/**
 * The sizes one kind of image comes in.
 */
public class ImageObject implements Serializable {

    public ImageSize h;
    public ImageSize l;
    public ImageSize m;
    public ImageSize xh;
}
