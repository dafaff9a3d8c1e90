package com.calnenix.bangwosong.model;

import java.io.Serializable;

/**
 * One image size: width and height in pixels and the quality the image is served at.
 */
public class ImageSize implements Serializable {

    public int width;
    public int height;
    public int quality;
}
