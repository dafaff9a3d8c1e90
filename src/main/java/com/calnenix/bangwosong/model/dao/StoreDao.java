/*
 * Singleton for the logged-in store, kept in loginStore.bat under the app files directory.
 * deleteStore drops the cached store, deletes the file and then clears the push alias; logout does
 * the same and also clears the shared session.
 */
package com.calnenix.bangwosong.model.dao;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.util.LogUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class StoreDao {

    private static StoreDao instance;

    private Context context;

    // 登陆用的store
    private String storePath;
    private Store store;
    private final SessionManager session;

    private StoreDao(Context context) {
        this.context = context.getApplicationContext();
        final String filesDir = context.getFilesDir().toString();
        storePath = filesDir + "/loginStore.bat";
        session = SessionManager.getInstance(context);
    }

    /**
     * Only the first caller's context is used; later calls get the same instance.
     */
    public static StoreDao getInstance(Context context) {
        if (instance == null) {
            synchronized (StoreDao.class) {
                if (instance == null) {
                    instance = new StoreDao(context);
                }
            }
        }

        return instance;
    }

    /** Clears the push alias; retried on timeout. */
    final void resetAlias() {
        // Each 6002 result makes the callback call this again, with a new callback.
        JPushInterface.setAlias(context, "", new StoreAliasCallback(this));
    }

    /**
     * Always returns true. If the file cannot be deleted, for example because it does not exist,
     * the error is logged and the alias is not reset.
     */
    public boolean deleteStore() {
        store = null;
        try {
            File storeFile = new File(storePath);
            FileUtils.forceDelete(storeFile);
            resetAlias();
        } catch (IOException e) {
            LogUtils.logErrorWithThrowable("StoreDao", "deleteStore", e);
        }
        return true;
    }

    public void logout() {
        deleteStore();
        session.clear();
    }
}
