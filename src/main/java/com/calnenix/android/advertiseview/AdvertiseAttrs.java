/*
 * Declares a public final class with no members.
 */
package com.calnenix.android.advertiseview;

public final class AdvertiseAttrs {

}
