package com.calnenix.bangwosong.model;

import java.util.List;

/**
 * Home page data: nearby stores, the total store count, the two advertise groups and the store
 * types.
 */
public class UserHomeData extends BaseModel {

    public List<Store> storeList;
    public int storeCount;
    public List<Advertise> advertiseTop;
    public List<Advertise> advertiseCenter;
    public List<StoreType> storeTypeList;
}
