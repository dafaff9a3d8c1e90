/*
 * Plain data holder for one dish or goods item: its price, type and store, its sale and collection
 * counts, its int flags, and the garnish options listed with it.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class Food extends BaseModel {

    public String foodName;
    public float unitPrice;
    public String typeId;
    public int category;
    public String des;
    /** 是否有选配菜品 */
    public int hasOptional;
    public int collectCount;
    public int sellCount;
    public String typeName;
    public int storeId;
    public String storeName;
    public int isSuperMarket;
    public int isOffer;
    public int isCollected;
    public String image;
    public List<Garnish> garnish;
}
