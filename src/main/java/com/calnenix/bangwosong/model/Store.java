/*
 * Data holder for a shop: ratings, open status and hours, contact details, address with lng/lat
 * coordinates, sales and images. Flags such as isSuperMarket are ints.
 */
package com.calnenix.bangwosong.model;

import java.util.List;

public class Store extends BaseModel {

    public String name;
    public double distance;
    public float speed;
    public String storeTypeName;
    public int openStatus; // 是否营业
    public String openTime;
    public float taste;
    public float polite;
    public float average;
    public String phone;
	public String remark;
    public String address;
    public double lng;
    public double lat;
    public int hasNewComment;
    public String image;
    public int isSuperMarket;
    public int monthSales;

    public List<Image> images;

}
