/*
 * Static helpers that mask or reverse-mask a string through MaskUtil.maskStr. Each one chooses
 * which characters may change by choosing the dictionary it passes. Three fixed dictionaries cover
 * upper-case letters, lower-case letters and digits. When an exclude string is given, a method
 * builds one combined dictionary without the excluded characters and makes a single maskStr call.
 * Otherwise it makes one call per dictionary in a fixed order, reusing the same seed.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.util.MaskUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 插件工具类
 *
 */
class PlugUtil
{

    private static char[] eng1Dict = "QWERTYUIOPASDFGHJKLZXCVBNM".toCharArray();

    private static char[] eng2Dict = "qwertyuiopasdfghjklzxcvbnm".toCharArray();

    private static String num = "0123456789";

    private static char[] numDict = num.toCharArray();

    /**
     * 数字和字母脱敏
     * @param seed int
     * @param str String
     * @param exclude 对某些字符不进行脱敏
     * @param doMask :true 脱敏,false:反脱敏
     * @return String
     */
    protected static String maskNumEng(int seed, String str, String exclude, boolean doMask) {
        // isNotBlank treats a null, empty or all-whitespace exclude alike, so all of those take
        // the else branch with nothing held back.
        if (StringUtils.isNotBlank(exclude)) {
            StringBuffer sb = new StringBuffer();
            for (char c : numDict) {
                if (exclude.indexOf(c) < 0) {
                    sb.append(c);
                }
            }

            for (char c : eng1Dict) {
                if (exclude.indexOf(c) < 0) {
                    sb.append(c);
                }
            }

            for (char c : eng2Dict) {
                if (exclude.indexOf(c) < 0) {
                    sb.append(c);
                }
            }
            // Here digits and both letter cases form one dictionary, while the else branch masks
            // each class with its own dictionary.
            str = MaskUtil.maskStr(seed, str, sb.toString().toCharArray(), doMask);
        } else {
            str = MaskUtil.maskStr(seed, str, eng1Dict, doMask);
            str = MaskUtil.maskStr(seed, str, eng2Dict, doMask);
            str = MaskUtil.maskStr(seed, str, numDict, doMask);
        }
        return str;
    }

    /**
     * 英文脱敏
     * @param seed int
     * @param str String
     * @param exclude 排除不脱敏的字符
     * @param doMask :true 脱敏,false:反脱敏
     * @return String
     */
    protected static String maskEng(int seed, String str, String exclude, boolean doMask) {
        // With an exclude, only letters are in the dictionary. Without one, the else branch also
        // runs numDict, so digits are masked too.
        if (StringUtils.isNotBlank(exclude)) {
            StringBuffer sb = new StringBuffer();
            for (char c : eng1Dict) {
                if (exclude.indexOf(c) < 0) {
                    sb.append(c);
                }
            }

            for (char c : eng2Dict) {
                if (exclude.indexOf(c) < 0) {
                    sb.append(c);
                }
            }
            str = MaskUtil.maskStr(seed, str, sb.toString().toCharArray(), doMask);
        } else {
            str = MaskUtil.maskStr(seed, str, eng1Dict, doMask);
            str = MaskUtil.maskStr(seed, str, eng2Dict, doMask);
            str = MaskUtil.maskStr(seed, str, numDict, doMask);
        }
        return str;
    }

    /**
     * 数字脱敏
     * @param seed int
     * @param str String
     * @param exclude 保持不变的字符
     * @param doMask :true 脱敏,false:反脱敏
     * @return String
     */
    protected static String maskNum(int seed, String str, String exclude, boolean doMask) {
        // Only digits are candidates here, and exclude strips some of them from the dictionary;
        // for example, exclude "09" leaves 12345678.
        if (StringUtils.isNotBlank(exclude)) {
            StringBuffer sb = new StringBuffer();
            for (char c : numDict) {
                if (exclude.indexOf(c) < 0) {
                    sb.append(c);
                }
            }
            str = MaskUtil.maskStr(seed, str, sb.toString().toCharArray(), doMask);
        } else {
            str = MaskUtil.maskStr(seed, str, numDict, doMask);
        }
        return str;
    }
}
