/*
 * Reversible masking: a value is looked up in a dictionary (chars, a string list or an integer
 * range), and its index is shifted by a nonzero amount hashed from the seed and position.
 * Unmasking subtracts the same shift. Values outside the dictionary pass through unchanged, so
 * length and format are kept.
 */
package com.hh.frame.common.util;

import java.util.List;

/**
 * 可逆脱敏核心:按密钥和位置在值域内移位,同一密钥下脱敏与反脱敏互逆
 */
public class MaskUtil {

	private static char[] numDict = VarUtil.CHAR_MAP.get(VarUtil.CharType.NUMBER).toCharArray();

	/**
	 * 字符脱敏:在值域中的字符换成值域中的另一个字符,其他字符不变,长度不变
	 * @param doMask :true 脱敏,false:反脱敏
	 */
	public static String maskStr(int seed, String str, char[] dict, boolean doMask) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			int index = -1;
			for (int j = 0; j < dict.length; j++) {
				if (dict[j] == c) {
					index = j;
					break;
				}
			}
			if (index >= 0) {
				// The shift depends on position i, so equal chars at different positions mask
				// differently; when dict holds a char more than once, its first index is used.
				c = dict[move(seed, i, index, dict.length, doMask)];
			}
			sb.append(c);
		}
		return sb.toString();
	}

	//数字脱敏
	public static String maskNumStr(int seed, String str, boolean doMask) {
		return maskStr(seed, str, numDict, doMask);
	}

	//字典脱敏:字典中的值换成字典中的另一个值,不在字典中的值不变
	public static String mapMask(int seed, String str, List<String> dict, boolean doMask) {
		int index = dict.indexOf(str);
		if (index < 0) {
			return str;
		}
		// The whole value is treated as one position, pos 0.
		return dict.get(move(seed, 0, index, dict.size(), doMask));
	}

	//把0..max的整数一一映射到0..max
	public static String minusMask(int seed, String num, int max) {
		// num must lie in 0..max; a larger value still maps into range, but unMinusMask will not
		// give it back.
		return String.valueOf(move(seed, 0, Integer.parseInt(num), max + 1, true));
	}

	//minusMask的逆过程
	public static String unMinusMask(int seed, String num, int max) {
		return String.valueOf(move(seed, 0, Integer.parseInt(num), max + 1, false));
	}

	//把下标在0..size-1内移位,偏移量由密钥和位置决定且不为0
	private static int move(int seed, int pos, int index, int size, boolean doMask) {
		// With fewer than two entries no other value exists, so the index is returned unchanged.
		if (size < 2) {
			return index;
		}
		long h = (((long) seed) << 32 | pos) + 0x9E3779B97F4A7C15L;
		h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
		h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
		h = h ^ (h >>> 31);
		// Shifting right by one keeps the value non-negative before the modulo, and adding 1 makes
		// the shift 1..size-1, so a value never maps to itself. Example: size 10, index 3 and
		// shift 4 give 7, and unmasking gives (7-4+10)%10 = 3.
		int shift = 1 + (int) ((h >>> 1) % (size - 1));
		if (doMask) {
			return (index + shift) % size;
		}
		// Adding size keeps the operand non-negative before the modulo.
		return (index - shift + size) % size;
	}
}
