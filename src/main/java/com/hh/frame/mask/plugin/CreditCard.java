/*
 * Bank card masking for numeric strings of at least seven digits, optionally keeping the first six
 * digits unchanged.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.mask.MaskTypeEnum;

import org.apache.commons.lang3.StringUtils;

/**
 * 银行卡脱敏
 * 
 */
public class CreditCard extends AbsKeep {
	@Override
	public String random(String str) {
		return GenDataUtil.getCreditCard(str.length());
	}

	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.credit_card));
		sb.append("-k, --keep : 保留开户行不变 \n");
		sb.append(super.getHelp());
		return sb.toString();
	}
	
	
	public boolean isValid(String str)
	{
		if(StringUtils.isBlank(str))
			return false;
		if(!StringUtils.isNumeric(str))
			return false;
		if(str.length()<7)
			return false;
		return true;
	}
	
	
	protected String maskOrReverse(String str, boolean doMask) {
		// MaskTool checks validity on the trimmed value but passes the untrimmed one, so trimming
		// here keeps the substring positions counted on digits only.
		str=str.trim();
		if(mtype==MaskTypeEnum.RANDOM)
			return GenDataUtil.getCreditCard(str.length());
		// With -k, for example 6222021234567 keeps 622202 and masks 1234567; the seven-digit
		// minimum guarantees at least one digit to mask.
		if (keep) {
			return str.substring(0,6) + MaskUtil.maskNumStr(seed,str.substring(6, str.length()),doMask);
		}else{
			return MaskUtil.maskNumStr(seed, str,doMask);
		}
	}

}
