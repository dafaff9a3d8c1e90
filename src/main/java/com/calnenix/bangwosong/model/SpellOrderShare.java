package com.calnenix.bangwosong.model;

/**
 * A freshly published group order; only its id is read.
 */
public class SpellOrderShare extends BaseModel {
}
