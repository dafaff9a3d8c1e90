package com.calnenix.bangwosong.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
	
	/**
	 * Scale the number to two places after the decimal point.
 	 * @param value The value to be scaled.
	 * @return the scaled double value.
	 */
	public static double roundTwoDecimals(double value) {
		// Rounds Double.toString(value), not the exact binary value. For example, 2.675 gives
		// 2.68, while new BigDecimal(2.675) would give 2.67.
		return roundStringScaleMode(Double.toString(value), 2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Divides the first value by the second, rounded half-up to two decimal places.
 	 * @param value1 The dividend.
 	 * @param value2 The divisor.
	 * @return the scaled double value.
	 */
	public static double divideAndRound(double value1, double value2) {
		// A zero divisor throws ArithmeticException. For example, 1 and 3 give 0.33.
		return divideStrings(Double.toString(value1), Double.toString(value2), 2, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Rounds the value to the given number of decimal places.
	 * @param value The value to be scaled.
	 * @param scale set number scale.
	 * @return the scaled double value.
	 */
	public static double roundScale(double value, int scale, int roundingMode) {
		return roundStringScaleMode(Double.toString(value), scale, roundingMode);
	}
	
	
	/**
	 * Rounds the number given as a string half-up to the given number of decimal places.
	 * @param value The value to be scaled.
	 * @param scale set number scale.
	 * @return the scaled double value.
	 */
	public static double roundStringScale(String value, int scale) {
		return roundStringScaleMode(value, scale, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Rounds the number given as a string to the given number of decimal places.
	 * @param value The value to be scaled.
	 * @param scale set number scale.
	 * @return the scaled double value.
	 */
	public static double roundStringScaleMode(String value, int scale, int roundingMode) {
		if(scale < 0){
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		// Throws NumberFormatException for text that is not a number, including "NaN" and
		// "Infinity".
		BigDecimal decimal = new BigDecimal(value);
		return decimal.setScale(scale, roundingMode).doubleValue();
	}
	
	/**
	 * Divides two numbers given as strings.
	 * @param value1 The dividend.
	 * @param value2 The divisor.
	 * @param scale set number scale.
	 * @return the scaled double value.
	 */
	public static double divideStrings(String value1, String value2, int scale, int roundingMode) {
		if(scale < 0){
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal dividend = new BigDecimal(value1); 
		BigDecimal divisor = new BigDecimal(value2); 
		return dividend.divide(divisor, scale, roundingMode).doubleValue();
	}
	
	/**
	 * Scale the number to one place after the decimal point.
 	 * @param value The value to be scaled.
	 * @return the scaled double value.
	 */
	public static double roundOneDecimal(double value) {
		return roundStringScaleMode(Double.toString(value), 1, BigDecimal.ROUND_HALF_UP);
	}
	
	/**
	 * Formats a distance in meters as meters, or as kilometers above 1000.
	 */
	public static String formatDistance(double distance){
		// Distance is in meters. Above 10000000 it is capped at "9999+km". For example, 1234 gives
		// "1.2km", 2000 gives "2.0km", and 999.9 is truncated to "999m".
		if(distance > 10000000) {
			return "9999+km";
		}
		else if(distance > 1000) {
			return roundOneDecimal(distance / 1000) + "km";
		} else {
			return (int)distance + "m";
		}
	}
	
	public static double roundOneDecimalValue(double value) {
		// DecimalFormat rounds half-even, and writes a point in every locale so that the text
		// parses back. For example, 0.25 gives 0.2.
		DecimalFormat decimalFormat=new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)); 
		String formatted=decimalFormat.format(value); 
		return Double.valueOf(formatted); 
	}
	
	public static String formatOneDecimal(double value) {
		// Returns the formatted text. For example, 3 gives "3.0".
		DecimalFormat decimalFormat=new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)); 
		String formatted=decimalFormat.format(value); 
		double d = Double.valueOf(formatted); 
		return formatted; 
	}
}
