/*
 * Masks a string piece by piece, letting the characters named by -k stay as they are. init stores
 * -k in keep and rebuilds dict from it through VarUtil.getChDict. maskOrReverse splits the input,
 * sends letter pieces to PlugUtil.maskEng, and sends the rest to PlugUtil.maskNum and then
 * MaskUtil.maskStr over dict, all with the shared seed. In RANDOM mode it splits differently: one
 * piece gets random content from dict and the rest are masked through PlugUtil.maskNumEng.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.RandomUtil;
import com.hh.frame.common.util.SplitUtil;
import com.hh.frame.common.util.VarUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.List;

import org.apache.commons.cli.ParseException;

/**
 * <pre>
 * 脱敏逻辑:对字符串做脱敏，支持保留特定字符
 * forexample:
 * -k 上海  ‘上海’内容保持不变,其他内容进行脱敏
 * 反脱敏逻辑:字符全部还原
 *
 * 插件参数:
 * -k, --keep : 保持部分字符不变,  -k 上下 ,保持"上下"两个字不变,其他字符进行脱敏.
 * -k ：也可以让每个字符都脱敏
 * </pre>
 *
 */
@SuppressWarnings("PMD")
public class StrKeep extends AbsMask
{
    /**
     * 哪些字符串不进行脱敏
     */
    protected String keep = "";

    /**
     * 脱敏和反脱敏值域
     */
    protected char[] dict = null;

    /**
     * 不脱敏的英文单词,默认是没有
     */
    protected String[] engKeyWords = new String[] {};

    /**
     * 构造函数
     */
    public StrKeep() {
        super();
        options.addOption("k", "keep", true, getHelp());
        // Builds the default dictionary from the empty keep value, so dict is set even if init
        // never sees -k.
        dict = VarUtil.getChDict(keep);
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
            keep = line.getOptionValue('k').trim();
            dict = VarUtil.getChDict(keep);
        }
        paraMap.put("k", keep);
    }

    /**
     * 随机生成一个脱敏内容
     * @param str 原始内容
     * @return :脱敏后内容
     */
    @Override
    public String random(String str) {
        if (dict == null) {
            dict = VarUtil.getChDict(null);
        }
        // Content is drawn from dict at the input's length. The RANDOM branch of maskOrReverse
        // trims the result if it comes back longer.
        return RandomUtil.getStr(dict, str.length());
    }

    /**
     * 返回帮助说明
     * @return String
     */
    @Override
    public String getHelp() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.getInfo(BuzType.general_str));
        sb.append(getGeneralHelp());
        sb.append("-k  : 也可以让每个字符都脱敏\n");
        return sb.toString();
    }

    /**
     * -k参数的通用帮助信息
     * @return String
     */
    protected String getGeneralHelp() {
        StringBuffer sb = new StringBuffer();
        sb.append("-k, --keep : 保持字符串中的部分字符不变\n");
        sb.append("-k 上海 : 字符串中'上'和'海'不进行脱敏\n");
        sb.append("-k '' : 可以让每个字符都脱敏\n");

        return sb.toString();
    }


    /**
     * 字符串脱敏或反脱敏
     * 从字典中去掉不脱敏字符,再对字符串进行脱敏或者反脱敏
     * @param str 原始内容
     * @param doMask :true 脱敏,false:反脱敏
     * @return String
     */
    @Override
    protected String maskOrReverse(String str, boolean doMask) {

        if (mtype == MaskTypeEnum.RANDOM) {
            List<String> strList = SplitUtil.splitByCharacterGroup(str);
            String result = "";
            boolean isMask = false;
            for (String s : strList) {
                // Because of isMask, only the first piece that SplitUtil.isCharacterStr rejects
                // gets random content. Later pieces go through maskNumEng.
                if (!isMask && !SplitUtil.isCharacterStr(s)) {
                    isMask = true;
                    String ret = random(s);
                    // 随机内容可能比原内容长,所以要截取
                    if (ret.length() > s.length()) {
                        s = ret.substring(0, s.length());
                    } else {
                        s = ret;
                    }

                } else {
                    // A null exclude makes maskNumEng mask upper case, lower case and digits, each
                    // with its own dictionary.
                    s = PlugUtil.maskNumEng(seed, s, null, doMask);
                }
                result += s;
            }
            return result;
        }
        List<String> strList = SplitUtil.splitByLetterGroup(str);
        String result = "";

        for (String s : strList) {
            if (SplitUtil.isLetterStr(s)) {
                // engKeyWords is empty by default, so isKeyWord returns false and every letter
                // piece is masked unless a subclass fills the array.
                if (!isKeyWord(s)) {
                    s = PlugUtil.maskEng(seed, s, keep, doMask);
                }
            } else {
                // Non-letter pieces take two passes: first the digits outside keep, then a pass
                // over everything in dict.
                s = PlugUtil.maskNum(seed, s, keep, doMask);
                s = MaskUtil.maskStr(seed, s, dict, doMask);
            }
            result += s;
        }
        return result;
    }

    private boolean isKeyWord(String str) {
        if (engKeyWords.length == 0) {
            return false;
        }
        for (String s : engKeyWords) {
            if (s.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

}
