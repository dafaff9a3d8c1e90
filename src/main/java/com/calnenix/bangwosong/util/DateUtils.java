/*
 * Converts Unix times given in seconds to milliseconds and formats them as year-month-day dates in
 * the device's default time zone.
 */
package com.calnenix.bangwosong.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	
	public static String formatDate(int time){
		long milis = toMillis(time);
		Date date = new Date(milis);
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * Appends three zeros to the decimal text, so 1500 becomes 1500000; negative values scale the
	 * same way.
	 */
	public static long toMillis(int time) {
		return Long.valueOf(time + "000");
	}
}
