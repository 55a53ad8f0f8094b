/*
 * Splits a string into maximal runs whose chars either all pass or all fail one test: digit, CJK
 * ideograph from U+4E00 to U+9FA5, ASCII letter, or letter-or-digit. Joining the runs in order
 * gives back the input. The isXxxStr checks require every char to pass.
 */
package com.hh.frame.common.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串分组:按字符种类切成连续的组,各组依次拼接即为原字符串
 */
public class SplitUtil {

	/**
	 * CHARACTER means an ASCII letter or a digit, and it is handled by the default branch.
	 */
	private enum Kind {
		NUM, CHINESE, LETTER, CHARACTER
	}

	//数字组和非数字组
	public static List<String> splitByNumGroup(String str) {
		return split(str, Kind.NUM);
	}

	//中文组和非中文组
	public static List<String> splitByChineseGroup(String str) {
		return split(str, Kind.CHINESE);
	}

	public static boolean isChineseStr(String str) {
		return isAll(str, Kind.CHINESE);
	}

	//英文字母组和非字母组
	public static List<String> splitByLetterGroup(String str) {
		return split(str, Kind.LETTER);
	}

	public static boolean isLetterStr(String str) {
		return isAll(str, Kind.LETTER);
	}

	//字母数字组和其他字符组
	public static List<String> splitByCharacterGroup(String str) {
		return split(str, Kind.CHARACTER);
	}

	public static boolean isCharacterStr(String str) {
		return isAll(str, Kind.CHARACTER);
	}

	private static boolean match(char c, Kind kind) {
		switch (kind) {
		case NUM:
			return c >= '0' && c <= '9';
		case CHINESE:
			return c >= '\u4e00' && c <= '\u9fa5';
		case LETTER:
			return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
		default:
			return match(c, Kind.NUM) || match(c, Kind.LETTER);
		}
	}

	private static List<String> split(String str, Kind kind) {
		List<String> list = new ArrayList<String>();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// A new group starts when c's test result differs from that of the group's first char.
			// Example: ab12c with NUM gives ab, 12 and c.
			if (sb.length() > 0 && match(c, kind) != match(sb.charAt(0), kind)) {
				list.add(sb.toString());
				sb.setLength(0);
			}
			sb.append(c);
		}
		// Flushes the last group, so an empty string yields an empty list.
		if (sb.length() > 0) {
			list.add(sb.toString());
		}
		return list;
	}

	private static boolean isAll(String str, Kind kind) {
		// A null or empty string returns false rather than passing vacuously.
		if (StringUtils.isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!match(str.charAt(i), kind)) {
				return false;
			}
		}
		return true;
	}
}
