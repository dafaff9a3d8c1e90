package com.calnenix.bangwosong.model;

import java.io.Serializable;

/**
 * Common base of the models on the wire: the id travels as a numeric string, and every model can
 * go into an Intent or a Bundle as a Serializable.
 */
public class BaseModel implements Serializable {

    public String id;
}
