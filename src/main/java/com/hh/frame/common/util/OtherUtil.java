/*
 * Computes the 18-digit ID check character from a weighted sum of the first 17 digits.
 */
package com.hh.frame.common.util;

public class OtherUtil {

	private static int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

	private static String checkChars = "10X98765432";

	//18位身份证的校验位(GB 11643),参数为前17位
	public static char get18IdCardLastChar(String first17) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (first17.charAt(i) - '0') * weights[i];
		}
		// sum % 11 is 0..10, which covers all 11 check chars; first17 must hold at least 17
		// digits.
		return checkChars.charAt(sum % 11);
	}
}
