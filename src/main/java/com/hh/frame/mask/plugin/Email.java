/*
 * Validates and masks e-mail addresses. A value counts as an e-mail if it is non-blank and
 * contains an '@'. In random mode a new address of the input's length is generated. Otherwise the
 * text is masked or unmasked with the seed over a letter-and-digit alphabet, and the keep flag can
 * leave the domain unchanged.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.VarUtil;
import com.hh.frame.mask.MaskTypeEnum;

import org.apache.commons.lang3.StringUtils;

public class Email extends AbsKeep {
	/**
	 * Alphabet used for seeded masking: English letters followed by digits, so characters outside
	 * it are left to MaskUtil's handling.
	 */
	char[] dict=(VarUtil
			.CHAR_MAP
			.get(VarUtil.CharType.EN_CHARS)+
			VarUtil
			.CHAR_MAP
			.get(VarUtil.CharType.NUMBER)).toCharArray();
	
	public boolean isValid(String text) {
		if (StringUtils.isBlank(text))
			return false;
		// Only the presence of '@' is checked, not its position, so "@" alone or "a@" are
		// accepted.
		if (text.indexOf("@") < 0) {
			return false;
		} 
		return true;
	}
	
	public String random(String text) {
		return GenDataUtil.getEmail(text.length());
	}
	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.email));
		sb.append("-k, --keep : 保留邮箱域名不变 \n");
		sb.append(super.getHelp());
		return sb.toString();
	}
	@Override
	protected String maskOrReverse(String text, boolean doMask) {
		if (mtype == MaskTypeEnum.RANDOM) {
			return GenDataUtil.getEmail(text.length());
		} 
			String domain = "";
			if (keep) {
				int index = text.indexOf("@");
				domain = text.substring(index + 1);
				text = text.substring(0, index + 1);

				return MaskUtil.maskStr(seed, text, dict, doMask) + domain;
			} else {
				return MaskUtil.maskStr(seed, text, dict, doMask);
			}
	}
}
