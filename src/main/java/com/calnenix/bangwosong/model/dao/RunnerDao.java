package com.calnenix.bangwosong.model.dao;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.apache.commons.io.FileUtils;

/**
 * Holds the stored login runner file and clears its push alias on logout.
 */
public class RunnerDao {

    private static RunnerDao instance;

    private Context context;

    // 登陆用的runner
    private String runnerPath;
    private final SessionManager session;

    /**
     * Keeps the application context; the file sits in the app's private files directory.
     */
    private RunnerDao(Context context) {
        this.context = context.getApplicationContext();
        final String filesDir = context.getFilesDir().toString();
        runnerPath = filesDir + "/loginRunner.dat";
        session = SessionManager.getInstance(context);
    }

    public static RunnerDao getInstance(Context context) {
        if (instance == null) {
            synchronized (RunnerDao.class) {
                if (instance == null) {
                    instance = new RunnerDao(context);
                }
            }
        }

        return instance;
    }

    /** Clears the push alias; code 6002 (timeout) retries. */
    final void resetAlias() {
        JPushInterface.setAlias(context, "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                if (responseCode == 6002) {
                    resetAlias();
                }
            }
        });
    }

    /**
     * A missing file is only logged and skips the alias reset.
     */
    public boolean deleteRunner() {
        try {
            File runnerFile = new File(runnerPath);
            FileUtils.forceDelete(runnerFile);
            resetAlias();
        } catch (IOException e) {
            LogUtils.logErrorWithThrowable("RunnerDao", "deleteRunner", e);
        }
        return true;
    }

    /**
     * The runner is deleted before the session is cleared.
     */
    public void logout() {
        deleteRunner();
        session.clear();
    }
}
