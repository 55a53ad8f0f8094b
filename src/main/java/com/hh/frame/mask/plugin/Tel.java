/*
 * Masks phone numbers either whole or one digit run at a time; the second way keeps a leading area
 * code or carrier prefix. The constructor loads the prefix list from VarUtil.TEL_AREA.
 * maskOrReverse uses the inherited keep flag to choose between one maskStr pass over the whole
 * string and a per-run pass with MaskUtil.maskNumStr. In RANDOM mode it ignores doMask and returns
 * a newly generated number of the same length from GenDataUtil.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.SplitUtil;
import com.hh.frame.common.util.VarUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 脱敏逻辑:
 * 将长度大于4的数字进行脱敏，其中手机号，座机，皆有区号的情况，关注运营商和区号。
 *
 * 插件参数:
 * -k, --keep : 手机号表示运营商不变,固定电话表示区号不变
 * </pre>
 *
 */
@SuppressWarnings("PMD")
public class Tel extends AbsKeep {
    private char[] dict = "1234567890".toCharArray();
    private List<String> prefixs = new ArrayList<String>();

    /**
     * 初始化加载其号码前缀号码段
     */
    public Tel() {
        Collections.addAll(prefixs, VarUtil.TEL_AREA);
    }

    /**
     * 随机生成一个脱敏内容
     * @param str 原始内容
     * @return :脱敏后内容
     */
    @Override
    public String random(String str) {
        // Eleven or more characters count as a mobile number; shorter input counts as a landline.
        if (str.length() >= 11) {
            return GenDataUtil.getMobilePhone(str.length());
        } else {
            return GenDataUtil.getTelePhone(str.length());
        }
    }

    /**
     * 生成帮助信息
     * @return String
     */
    @Override
    public String getHelp() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.getInfo(BuzType.tel));
        sb.append("-k, --keep : 手机号表示运营商不变,固定电话表示区号不变\n");
        sb.append(super.getHelp());
        sb.append("-k :+86-15300001234脱敏结果为+86-15312343545\n");
        sb.append("-k :+010-66660000脱敏结果为+010-76543213\n");
        sb.append("-k :0532-66660000脱敏结果为0532-76543213\n");
        return sb.toString();
    }

    /**
     * 电话号码脱敏
     * @param str 原始内容
     * @param doMask true为脱敏,false为反脱敏
     * @return String
     */
    @Override
    protected String maskOrReverse(String str, boolean doMask) {
        if (mtype == MaskTypeEnum.RANDOM) {
            return random(str);
        } else {
            if (!keep) {
                // Without keep, the whole string goes through one maskStr pass over the digit
                // dictionary.
                return MaskUtil.maskStr(seed, str, dict, doMask);
            } else {
                StringBuffer sb = new StringBuffer();
                List<String> list = SplitUtil.splitByNumGroup(str);
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    if (StringUtils.isNumeric(s)) {
                        // Runs of 5 to 9 digits are masked whole. Runs of 4 or fewer digits, and
                        // non-digit pieces, are appended unchanged.
                        if (s.length() < 10 && s.length() > 4) {
                            s = MaskUtil.maskNumStr(seed, s, doMask);
                        } else if (s.length() >= 10) {
                            boolean isMatch = false;
                            // The first prefix in list order that matches wins, so a shorter code
                            // listed before a longer one hides the longer one.
                            for (String prefix : prefixs) {
                                if (s.startsWith(prefix)) {
                                    s = prefix + MaskUtil.maskNumStr(seed, s.substring(prefix.length(), s.length()), doMask);
                                    isMatch = true;
                                    break;
                                }
                            }
                            if (!isMatch && s.startsWith("1")) {
                                String prefix = s.substring(0, 3);
                                // A number that starts with 1 and matches no area code keeps its
                                // first three digits unless they begin with 11 or 12. For example,
                                // 15300001234 keeps 153 and masks 00001234. The run is at least 10
                                // long, so substring(0, 3) is in range.
                                if (!(prefix.startsWith("11") || prefix.startsWith("12"))) {
                                    s = prefix + MaskUtil.maskNumStr(seed, s.substring(prefix.length(), s.length()), doMask);
                                    isMatch = true;
                                }
                            }
                            // 无法识别的号码保留前4位(区号最长4位),其余脱敏
                            if (!isMatch) {
                                s = s.substring(0, 4) + MaskUtil.maskNumStr(seed, s.substring(4), doMask);
                            }
                        }
                    }
                    sb.append(s);
                }
                return sb.toString();
            }
        }
    }

}
