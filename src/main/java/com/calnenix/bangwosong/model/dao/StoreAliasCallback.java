/*
 * Retries clearing the store's push alias: when JPush reports response code 6002 it calls
 * StoreDao.resetAlias again, and it ignores other codes.
 */
package com.calnenix.bangwosong.model.dao;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class StoreAliasCallback implements TagAliasCallback {

    final StoreDao storeDao;

    StoreAliasCallback(StoreDao storeDao) {
        this.storeDao = storeDao;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {
        if (responseCode == 6002) {
            this.storeDao.resetAlias();
        }
    }
}
