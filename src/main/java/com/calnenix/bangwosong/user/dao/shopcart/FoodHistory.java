/*
 * Entity for one remembered food name with a count, stored through FoodHistoryDao by
 * FoodHistoryManager.
 */
package com.calnenix.bangwosong.user.dao.shopcart;

public class FoodHistory {
    
    /**
     * Null or non-positive means not yet stored: saveFoodHistory then inserts by name and writes
     * the new row id back here.
     */
    private Long id;
    
    private int count;

    private String name;

    public FoodHistory() {
    }
    
    public FoodHistory(Long id, int count, String name) {
        this.id = id;
        this.count = count;
        this.name = name;
    }

    public FoodHistory(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
