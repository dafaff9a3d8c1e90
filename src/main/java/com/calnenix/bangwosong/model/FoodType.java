package com.calnenix.bangwosong.model;

import java.util.List;

/**
 * A menu section: its name and, for a store's menu, its foods.
 */
public class FoodType extends BaseModel {

    public String name;
    public List<Food> foods;
}
