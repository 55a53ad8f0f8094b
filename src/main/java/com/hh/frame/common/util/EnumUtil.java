/*
 * Returns every constant of an enum class as an EnumSet.
 */
package com.hh.frame.common.util;

import java.util.EnumSet;
import java.util.Set;

public class EnumUtil {

	//枚举的全部取值
	public static <E extends Enum<E>> Set<E> toEnumSet(Class<E> clazz) {
		return EnumSet.allOf(clazz);
	}
}
