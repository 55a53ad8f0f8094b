/*
 * Masks vehicle plate strings with a seed in two passes over different alphabets: first the
 * state-abbreviation characters, then letters and digits. In random mode it generates a new plate
 * of the same length.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.VarUtil;
import com.hh.frame.mask.MaskTypeEnum;

public class LicensePlates extends AbsMask {
	/**
	 * Alphabet of state abbreviation characters, used for the first pass.
	 */
	private char[] stateDict=VarUtil.CHAR_MAP.get(VarUtil.CharType.STATE_ABBR).toCharArray();
	private char[] engNumDict=(VarUtil
			.CHAR_MAP
			.get(VarUtil.CharType.EN_CHARS)+VarUtil
			.CHAR_MAP
			.get(VarUtil.CharType.NUMBER)).toCharArray();
	public String random(String text) {
		return GenDataUtil.getLicensePlates(text.length());
	}
	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.license_plates));
		sb.append("本插件无需命令行参数\n");
		return sb.toString();
	}

	@Override
	protected String maskOrReverse(String text, boolean doMask) {
		if(mtype==MaskTypeEnum.RANDOM){
			return GenDataUtil.getLicensePlates(text.length());
		}
		// The second pass works on the output of the first. Unmasking runs the passes in the same
		// order.
		text = MaskUtil.maskStr(seed, text, stateDict,doMask);
		return MaskUtil.maskStr(seed, text, engNumDict, doMask);
	}
	
}
