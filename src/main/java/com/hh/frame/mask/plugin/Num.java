/*
 * Masks each run of digits in a string but lets one numbered digit run through unchanged. init
 * reads -k into keepGroup. maskOrReverse splits the input into pieces and counts only the
 * all-digit pieces, starting from 1. Every other digit run goes to MaskUtil.maskNumStr with the
 * shared seed, and non-digit pieces are copied as they are. random switches mtype to RANDOM, and
 * after that each call picks keepGroup at random.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.SplitUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.List;
import java.util.Random;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 数字脱敏插件, 对字符串中的每组数字进行脱敏或反脱敏
 *
 * 插件参数:
 * -k, --keep : 保持部分数字不变,定位需要保持数字在字符串中的组序号
 * 举例 :   -k 1 ,为保持第一组数字不变
 * 123abc123, 脱敏结果为 123abcXXX
 * </pre>
 *
 */
public class Num extends AbsMask
{

    /**
     * 输入参数:-k
     */
    private String keep = "";

    /**
     * 保持不变的数字组序号
     */
    protected int keepGroup = 0;

    private Random r = new Random();

    /**
     * 构造函数
     */
    public Num() {
        super();
        options.addOption("k", "keep", true, getHelp());
    }

    /**
     * 初始化参数
     * @param argLine for example:-k 1
     */
    @Override
    public void init(String argLine) throws ParseException {
        super.init(argLine);
        if (line.hasOption('k')) {
            keep = line.getOptionValue('k').trim();
            // A value that is not all digits leaves keepGroup at 0. Counting starts at 1, so no
            // group is kept and every digit run is masked.
            if (StringUtils.isNumeric(keep)) {
                keepGroup = Integer.parseInt(keep);
            }
        }
        paraMap.put("k", keepGroup + "");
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
     * 返回帮助说明
     * @return String
     */
    @Override
    public String getHelp() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.getInfo(BuzType.general_num));
        sb.append("-k, --keep : 保持部分数字不变\n");
        sb.append("举例 :   -k 1 ,为保持第一组数字不变\n");
        sb.append("123abc123, 脱敏结果为 123abcXXX\n");
        return sb.toString();
    }

    /**
     * 数字脱敏或反脱敏
     * @param str 原始内容
     * @param doMask true为脱敏,false为反脱敏
     * @return String
     */
    @Override
    protected String maskOrReverse(String str, boolean doMask) {
        String result = "";

        List<String> list = SplitUtil.splitByNumGroup(str);
        if (mtype == MaskTypeEnum.RANDOM) {
            // Overwrites the field on each call with a value in 0..size-1. Random.nextInt needs a
            // positive bound, so the split list must not be empty here. A draw of 0 keeps no
            // group.
            keepGroup = r.nextInt(list.size());
        }

        int numCount = 0;
        for (int i = 0; i < list.size(); i++) {
            String tmp = list.get(i);
            if (StringUtils.isNumeric(tmp)) {
                numCount++;
                // With keepGroup 1 and pieces 123, abc, 456, the first digit piece stays and 456
                // is masked.
                if (numCount != keepGroup) {
                    tmp = MaskUtil.maskNumStr(seed, tmp, doMask);
                }
            }
            result += tmp;
        }
        return result;
    }

}
