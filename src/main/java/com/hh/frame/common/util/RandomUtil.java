/*
 * Unseeded random picks of characters, digit strings, dates and times, all sharing one static
 * Random.
 */
package com.hh.frame.common.util;

import java.time.LocalDate;
import java.util.Random;

/**
 * 随机取值,不依赖密钥
 */
public class RandomUtil {

	private static Random r = new Random();

	private static char[] engNumDict = (VarUtil.CHAR_MAP.get(VarUtil.CharType.EN_CHARS)
			+ VarUtil.CHAR_MAP.get(VarUtil.CharType.NUMBER)).toCharArray();

	private static char[] numDict = VarUtil.CHAR_MAP.get(VarUtil.CharType.NUMBER).toCharArray();

	//从值域中随机取len个字符
	public static String getStr(char[] dict, int len) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < len; i++) {
			sb.append(dict[r.nextInt(dict.length)]);
		}
		return sb.toString();
	}

	//字母和数字
	public static String getEngNumStr(int len) {
		return getStr(engNumDict, len);
	}

	/**
	 * 数字串
	 * @param firstZero 首位是否可以为0
	 */
	public static String getNumStr(int len, boolean firstZero) {
		String s = getStr(numDict, len);
		if (!firstZero && s.startsWith("0")) {
			// A leading 0 is replaced by a digit from 1 to 9, so the length stays the same; len 0
			// returns an empty string.
			s = (1 + r.nextInt(9)) + s.substring(1);
		}
		return s;
	}

	//fromYear年初到toYear年末之间的日期,格式yyyy-MM-dd
	public static String getDate(int fromYear, int toYear) {
		long from = LocalDate.of(fromYear, 1, 1).toEpochDay();
		long to = LocalDate.of(toYear, 12, 31).toEpochDay();
		// nextInt's bound is exclusive, so the +1 makes Dec 31 of toYear reachable; a fromYear
		// later than toYear makes the bound non-positive, and nextInt throws.
		return LocalDate.ofEpochDay(from + r.nextInt((int) (to - from + 1))).toString();
	}

	//时间,格式HH:mm:ss
	public static String getTime() {
		// Hours are 0..23 and minutes and seconds are 0..59, each zero-padded to two digits.
		return String.format("%02d:%02d:%02d", r.nextInt(24), r.nextInt(60), r.nextInt(60));
	}
}
