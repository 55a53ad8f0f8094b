/*
 * Overwrites a stretch of a string with one fixed character, and returns the string untouched when
 * asked to reverse. init reads the start index k, the count l and the character r from the
 * options. maskOrReverse replaces up to l characters from index k onward, or every character from
 * k when l is negative. random sets mtype to RANDOM, and from then on each call draws new k and l
 * values before masking.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.Random;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 脱敏逻辑:
 * 将一个字符串的指定位置的指定长度转换成指定的字符
 *
 * 插件参数:
 * -r 转换后的码值,默认为X
 * -k 保持不变字符序号
 * -l 转换字符的长度
 * 举例:
 * -k 1 -l 2,从第1个字符开始转换2个字符为XX
 * -k 1 -l 2 -r *,从第1个字符开始转换2个字符为**
 * -k 的默认值是0
 * -l 的默认值字符长度
 * 如果l<0表示转换从k开始后面所有字符
 *
 * </pre>
 *
 */
public class Xmask extends AbsMask
{

    private int k = 0;

    /**
     * -1 means replace to the end. isNumeric rejects a minus sign, so init can't set a negative
     * value, and only this default gives that behaviour.
     */
    private int l = -1;

    private char r = 'X';

    /**
     * 构造函数
     */
    public Xmask() {
        super();
        options.addOption("k", "keep", true, getHelp());
        options.addOption("l", "length", true, getHelp());
        options.addOption("r", "replace char default 'X'", true, getHelp());
    }

    /**
     * 初始化变量
     * @param argLine String
     * @throws ParseException
     */
    @Override
    public void init(String argLine) throws ParseException {
        super.init(argLine);
        if (line.hasOption('k')) {
            // A value with anything other than digits is ignored and leaves the default in place.
            if (StringUtils.isNumeric(line.getOptionValue('k'))) {
                k = Integer.valueOf(line.getOptionValue('k'));
            }
        }
        if (line.hasOption('l')) {
            if (StringUtils.isNumeric(line.getOptionValue('l'))) {
                l = Integer.valueOf(line.getOptionValue('l'));
            }
        }
        if (line.hasOption('r')) {
            // Only the first character of the value is used.
            r = line.getOptionValue("r").charAt(0);
        }
        paraMap.put("k", k + "");
        paraMap.put("l", l + "");
        paraMap.put("r", r + "");
    }

    /**
     * 随机生成脱敏内容
     * @param str 原始内容
     * @return :脱敏后内容
     */
    @Override
    public String random(String str) {
        mtype = MaskTypeEnum.RANDOM;
        return maskOrReverse(str, true);
    }

    /**
     * 生成帮助信息
     * @return String
     */
    @Override
    public String getHelp() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.getInfo(BuzType.xmask));
        sb.append("本插件不支持脱敏逆转\n");
        sb.append("本插件可以把某个字符的某个区域转成指定字符,默认指定字符为X\n");
        sb.append("-r 转换后的码值,默认为X\n");
        sb.append("-k 保持不变字符序号\n");
        sb.append("-l 转换字符的长度\n");

        sb.append("举例:\n");
        sb.append("-k 1 -l 2,从第1个字符开始转换2个字符为XX\n");
        sb.append("-k 1 -l 2 -r *,从第1个字符开始转换2个字符为**\n");
        sb.append("-k 的默认值是0\n");
        sb.append("-l 的默认值字符长度\n");
        sb.append("如果l<0表示转换从k开始后面所有字符\n");
        return sb.toString();
    }

    /**
     * 脱敏时把指定区域直接转换成指定字符,反脱敏时原样返回
     * @param str 原始内容
     * @param doMask true为脱敏,false为反脱敏
     * @return String
     */
    @Override
    protected String maskOrReverse(String str, boolean doMask) {
        if (mtype == MaskTypeEnum.RANDOM && str.length() > 0) {
            Random random = new Random();
            // Both draws land in 0..length-1 and overwrite the fields, and l is raised to at least
            // 1 so something is replaced. Empty input skips the draw.
            k = random.nextInt(str.length());
            l = random.nextInt(str.length());
            if (l < 1) {
                l = 1;
            }

        }
        if (doMask) {
            char[] chars = str.toCharArray();
            // A start at or past the end returns the string unchanged. For example, "abcdef" with
            // k 1 and l 2 gives "aXXdef". With l 0, nothing is replaced because the loop breaks at
            // index k.
            if (k < chars.length) {
                int replaceCount = 0;
                for (int i = 0; i < chars.length; i++) {
                    if (i >= k) {
                        if (l < 0) {
                            chars[i] = r;
                            replaceCount++;
                        } else if (l > replaceCount) {
                            chars[i] = r;
                            replaceCount++;
                        } else {
                            break;
                        }
                    }
                }
            }
            return String.valueOf(chars);
        } else {
            return str;
        }
    }

}
