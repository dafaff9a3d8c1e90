/*
 * A named store category that adds only a name to the fields of BaseModel.
 */
package com.calnenix.bangwosong.model;

public class StoreType extends BaseModel {

    public String name;
}
