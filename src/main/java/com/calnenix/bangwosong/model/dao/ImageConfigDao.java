/*
 * Process-wide store for the image size settings that turn an image hash into a signed URL.
 * fetchConfig gets the config from the server, saveConfig writes it as JSON to imageConfig.dat in
 * the app files directory, and getConfig reads it back lazily and caches it. getImageUrl then
 * picks the entry for an image type and size from that cached config.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;
import android.text.TextUtils;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.ImageObject;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.util.LogUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;

import retrofit.Callback;

/**
 * 用于管理图片相关配置的模型
 */
public class ImageConfigDao {

    /**
     * Selects which ImageObject of the config getImageUrl reads.
     */
    public static enum ImageTypeEnum {
        advertise,
        food,
        goods,
        store
    }

    /**
     * Selects which ImageSize inside that ImageObject is used for signing.
     */
    public static enum ImageSizeEnum {
        h,
        l,
        m,
        xh
    }

    private Context context;

    private static ImageConfigDao instance;
    private final String configPath;
    /**
     * Cached config; it stays null until it is read from the file or set by a successful save.
     */
    private ImageConfig config;

    private ImageConfigDao(Context context) {
        this.context = context.getApplicationContext();
        final String filesDir = context.getFilesDir().toString();
        configPath = filesDir + "/imageConfig.dat";
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static ImageConfigDao getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageConfigDao.class) {
                if (instance == null) {
                    instance = new ImageConfigDao(context);
                }
            }
        }

        return instance;
    }

    /**
     * Returns the cached config and reads the file only while the cache is null. A missing or
     * unreadable file yields null, and the read is tried again on the next call.
     */
    public ImageConfig getConfig() {
        try {
            if (config == null) {
                File configFile = new File(configPath);
                if (configFile.exists()) {
                    byte[] data = FileUtils.readFileToByteArray(configFile);
                    String configStr = new String(data, "utf-8");
                    config = ApiClient.gson.fromJson(configStr, ImageConfig.class);
                }
            }
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("ImageConfigDao", "get", e);
        }

        return config;
    }

    /**
     * Example: (food, m, hash) reads config.food.m and passes it with the hash to
     * ApiClient.getSignedImageUrl. Any exception, including a missing config, object or size
     * entry, is printed and the empty string is returned.
     */
    public String getImageUrl(ImageTypeEnum imageTypeEnum, ImageSizeEnum imageSizeEnum, String imageHash) {
        String result = "";

        try {
            ImageConfig config = getConfig();
            if (config == null && !TextUtils.isEmpty(imageHash)) {
                return result;
            }

            ImageObject imageObject = null;
            if (imageTypeEnum == ImageTypeEnum.advertise) {
                imageObject = config.advertise;
            } else if (imageTypeEnum == ImageTypeEnum.food) {
                imageObject = config.food;
            } else if (imageTypeEnum == ImageTypeEnum.goods) {
                imageObject = config.goods;
            } else {
                imageObject = config.store;
            }

            ImageSize imageSize = null;
            if (imageSizeEnum == ImageSizeEnum.h) {
                imageSize = imageObject.h;
            } else if (imageSizeEnum == ImageSizeEnum.l) {
                imageSize = imageObject.l;
            } else if (imageSizeEnum == ImageSizeEnum.m) {
                imageSize = imageObject.m;
            } else {
                imageSize = imageObject.xh;
            }

            result = ApiClient.getSignedImageUrl(imageHash, imageSize);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public void fetchConfig(final Callback<RequestResult<ImageConfig>> callback) {
        // The wrapper saves a code-0 config before it hands the result to callback.
        Callback<RequestResult<ImageConfig>> myCallback = new ImageConfigCallback(this, callback);
        ApiClient.getRestService(context).getImageConfig(myCallback);
    }

    public boolean saveConfig(ImageConfig config) {
        boolean result = false;

        if (config == null) {
            return result;
        }

        try {
            File configFile = new File(configPath);
            // The file is written before the cache is set, so a failed write leaves the cached
            // config unchanged and returns false.
            FileUtils.writeByteArrayToFile(configFile, ApiClient.gson.toJson(config).getBytes());
            this.config = config;
            result = true;
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("ImageConfigDao", "save", e);
        }

        return result;
    }
}
