/*
 * Entity for one shopping-cart line: a food with its chosen paid and free garnishes, prices,
 * quantity and store, persisted by ShopCartItemDao and managed by ShopCartManager.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

public class ShopCartItem {

    /**
     * Null until the row is inserted, when the DAO writes the new row id back here.
     */
    private Long id;

    /**
     * Together with chargeGarnish and freeGarnish this identifies a line in
     * ShopCartManager.findItem, so the same food with different garnishes is a separate row;
     * storeId and storeName are not part of that match.
     */
    private int foodId;

    private String foodName;

    /**
     * ShopCartManager's totals sum this value times count over the matching rows.
     */
    private double price;    // 商品价格

    private double unitPrice;    // 商品单价

    private int count;       // 数量

    private String chargeGarnish;   // 需要付费的配菜合计字符串

    private String freeGarnish;  // 免费的配菜合计字符串

    private int storeId;     // 门店id

    /**
     * listStoreNames groups on this value, and queryByStoreName and calculateStoreTotal filter on
     * it.
     */
    private String storeName;

    /**
     * Besides id, the only column the table allows to be NULL; the nine-argument constructor
     * leaves it null.
     */
    private Integer addTime;

    public ShopCartItem() {
    }

    /**
     * Leaves id and addTime null, so inserting the item gets a new auto-incremented id.
     */
    public ShopCartItem(int foodId, String foodName, double price, double unitPrice, int count,
                        String chargeGarnish, String freeGarnish, int storeId, String storeName){

        this.foodId = foodId;
        this.foodName = foodName;

        this.price = price;
        this.unitPrice = unitPrice;
        this.count = count;
        this.chargeGarnish = chargeGarnish;
        this.freeGarnish = freeGarnish;
        this.storeId = storeId;

        this.storeName = storeName;
    }

    /**
     * Argument order matches the table's column order; readEntity builds entities through this
     * constructor.
     */
    public ShopCartItem(Long id, int foodId, String foodName, double price,
            double unitPrice, int count, String chargeGarnish, String freeGarnish,
            int storeId, String storeName, Integer addTime) {
        this.id = id;
        this.foodId = foodId;
        this.foodName = foodName;
        this.price = price;
        this.unitPrice = unitPrice;
        this.count = count;
        this.chargeGarnish = chargeGarnish;
        this.freeGarnish = freeGarnish;
        this.storeId = storeId;
        this.storeName = storeName;
        this.addTime = addTime;
    }

    public Long getId() {
        return id;
    }

    public void setAddTime(Integer addTime) {
        this.addTime = addTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setFoodId(int foodId) {
        this.foodId = foodId;
    }

    public int getFoodId() {
        return foodId;
    }

    public void setChargeGarnish(String chargeGarnish) {
        this.chargeGarnish = chargeGarnish;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFreeGarnish(String freeGarnish) {
        this.freeGarnish = freeGarnish;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public double getPrice() {
        return price;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    public double getUnitPrice() {
        return unitPrice;
    }

    public int getCount() {
        return count;
    }

    public String getChargeGarnish() {
        return chargeGarnish;
    }

    public String getFreeGarnish() {
        return freeGarnish;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getAddTime() {
        return addTime;
    }
}
