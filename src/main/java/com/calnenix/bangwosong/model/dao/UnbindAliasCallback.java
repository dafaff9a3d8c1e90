/*
 * Retries clearing a user's push alias: on JPush response code 6002 it calls UserDao.unbindAlias
 * again, and it ignores other codes.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class UnbindAliasCallback implements TagAliasCallback {

    final UserDao userDao;

    UnbindAliasCallback(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        if (responseCode == 6002) {
            this.userDao.unbindAlias();
        }
    }
}
