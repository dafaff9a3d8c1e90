/*
 * Retries binding a user's push alias. It keeps the user so that, on JPush response code 6002,
 * UserDao.bindAlias can be called again with the same user; other codes end the attempt.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import com.calnenix.bangwosong.model.User;

import java.util.Set;

class UserAliasCallback implements TagAliasCallback {

    final UserDao userDao;
    final User user;

    UserAliasCallback(UserDao userDao, User user) {
        this.userDao = userDao;
        this.user = user;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        if (responseCode == 6002) {
            this.userDao.bindAlias(this.user);
        }
    }
}
