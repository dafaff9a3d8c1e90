package com.calnenix.bangwosong.model;

/**
 * A VIP package the user can buy.
 */
public class Vip extends BaseModel {
}
