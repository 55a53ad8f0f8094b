/*
 * Validates and masks mainland-style identity numbers of 15 or 18 characters, position by
 * position. The region code, date digits, sequence digits, sex digit and check character are each
 * handled separately. Which parts stay unchanged is set by the comma-separated keep option parsed
 * in init. init must therefore run before masking for the option to apply. The 18-character check
 * character is either recomputed or masked, depending on IGNORE_CHECK.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.OtherUtil;
import com.hh.frame.common.util.RandomUtil;
import com.hh.frame.common.util.VarUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

public class IdCard extends AbsMask {
	/**
	 * Keep options. IGNORE_CHECK both skips check-digit validation and makes masking scramble the
	 * last character instead of recomputing it.
	 */
	public enum IdKeep {
		PROV, AREA, BIRTH, SEX, IGNORE_CHECK
	};
	/**
	 * Holds upper-cased option names, so "-k prov,BIRTH" yields {PROV, BIRTH}; blank entries
	 * between commas are skipped.
	 */
	private Set<String> keep = new HashSet<>();

	

	public IdCard() {
		options.addOption("k", "keep", true, getHelp());
	}

	public void init(String argLine) throws ParseException {
		super.init(argLine);
		if (line.hasOption('k')) {
			paraMap.put("k", line.getOptionValue('k'));
			for (String s : line.getOptionValue('k').split(",")) {
				if (StringUtils.isNoneBlank(s)) {
					keep.add(s.toUpperCase());
				}
			}
		}
	}

	@Override
	public String random(String text) {
		if (text.length() == 15) {
			return GenDataUtil.get15Id();
		} else {
			return GenDataUtil.getId();
		}

	}
	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.id));
		sb.append("-k, --keep : 保留身份证局部不变及脱敏时生成合法校验位,如果没有该选项,任何部分都可以变化,脱敏时默认不要求生成合法校验位\n");
		sb.append("支持选项:\n");
		sb.append("选项不区分大小写\n");
		sb.append(IdKeep.PROV + ":保持头三位省不变\n");
		sb.append(IdKeep.AREA + ":保持4-6位地域不变\n");
		sb.append(IdKeep.BIRTH + ":保持出生日期不变\n");
		sb.append(IdKeep.SEX + ":保持男女性别不变\n");
		sb.append(IdKeep.IGNORE_CHECK + ":脱敏时不要求生成合法校验位\n");

		sb.append("举例:\n");
		sb.append("保持省和出生日期不变使用如下\n");
		sb.append("-k　prov,BIRTH");
		return sb.toString();
	}

	@Override
	public boolean isValid(String text) {
		// Shape is checked before the check digit. For 18-character text, the computed check
		// character is compared with the upper-cased last character, so 'x' and 'X' are treated
		// alike.
		if (!isNoCodeValid(text)) {
			return false;
		}
		if (text.length() > 17) {
			if (!this.keep.contains(IdKeep.IGNORE_CHECK.name())) {
				char code = OtherUtil.get18IdCardLastChar(text.substring(0,
						17));
				if (code != text.toUpperCase().charAt(17)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Structural check only. It requires 15 digits, or 17 digits followed by a digit, 'X' or 'x';
	 * any other length is rejected.
	 */
	protected boolean isNoCodeValid(String text) {
		if (StringUtils.isBlank(text))
			return false;
		if (text.length() != 15 && text.length() != 18)
			return false;
		if (text.length() == 15) {
			return StringUtils.isNumeric(text);
		} else {
			String lastChars = "0123456789Xx";
			if (!StringUtils.contains(lastChars, text.charAt(17))) {
				return false;
			}
			String num = "0123456789";
			for (int i = 0; i < 17; i++) {
				if (!StringUtils.contains(num, text.charAt(i))) {
					return false;
				}
			}
			return true;
		}

	}

	@Override
	protected String maskOrReverse(String text, boolean mask) {
		text = text.trim();
		// Random mode picks the generator by length. Lengths other than 15 and 18 fall back to a
		// plain digit string of the same length.
		if(mtype==MaskTypeEnum.RANDOM){
			if(text.length() == 18){
				return GenDataUtil.getId();
			}else{
				if(text.length() == 15){
					return GenDataUtil.get15Id();
				}else{
					return RandomUtil.getNumStr(text.length(), false);
				}
			}
		}else{
		String result = null;
		// When PROV or AREA is kept, the first six digits are treated as two independent
		// three-digit parts, each either copied or digit-masked.
		if (keep.contains(IdKeep.PROV.name())
				|| keep.contains(IdKeep.AREA.name())) {
			if (keep.contains(IdKeep.PROV.name())) {
				result = text.substring(0, 3);
			} else {
				result = MaskUtil.maskNumStr(seed,
						text.substring(0, 3), mask);
			}
			if (keep.contains(IdKeep.AREA.name())) {
				result = result + text.substring(3, 6);
			} else {
				result = result
						+ MaskUtil.maskNumStr(seed, text.substring(3, 6),
								mask);
			}
		} else {
			// map the province/city code onto another known code by its index
			String provCity = text.substring(0, 6);
			// binarySearch needs provCityCodeArr sorted and gives a negative index for codes not
			// in it, which sends the code to the second table.
			int curIndex = Arrays.binarySearch(VarUtil.provCityCodeArr, provCity);
			int len = VarUtil.provCityCodeArr.length;
			
			if(curIndex>=0){
			if (mask) {
				len--;
				
				
				// The region code is replaced by mapping its index to another index. In both
				// directions the bound passed is length minus one, the last valid index, so
				// masking and unmasking use the same range.
				int newIndex=Integer.parseInt(MaskUtil.minusMask(seed, curIndex+"", len));

				
				
				result = VarUtil.provCityCodeArr[newIndex];
			} else {
				int newIndex=Integer.parseInt(MaskUtil.unMinusMask(seed, curIndex+"",len-1));

				
				result = VarUtil.provCityCodeArr[newIndex];
			}
		}else{
			int index=Arrays.binarySearch(VarUtil.errorProvCityCodeArr,provCity);
			len=VarUtil.errorProvCityCodeArr.length;
			if(index>=0){
				if(mask){
					int newIndex=Integer.parseInt(MaskUtil.minusMask(seed, index+"", len-1));

					
					
					result=VarUtil.errorProvCityCodeArr[newIndex];
				}else{
					int newIndex=Integer.parseInt(MaskUtil.unMinusMask(seed, index+"", len-1));

					
					result=VarUtil.errorProvCityCodeArr[newIndex];
				}	
			}else{
				// Codes found in neither table are copied unchanged.
				result=provCity;
			}
		}
			
		}
		// For 15 characters the date span is indices 6 to 11 (six digits); for 18 it is indices 6
		// to 13 (eight digits).
		if (keep.contains(IdKeep.BIRTH.name())) {
			if (text.length() == 15) {
				result = result + text.substring(6, 12);
			} else {
				result = result + text.substring(6, 14);
			}
		} else {
			if (text.length() == 15) {
				result = result
						+ MaskUtil.maskNumStr(seed, text.substring(6, 12),
								mask);
			} else {
				result = result
						+ MaskUtil.maskNumStr(seed, text.substring(6, 14),
								mask);
			}
		}
		// The two sequence digits are always masked; no keep option covers them.
		if (text.length() == 15) {
			result = result
					+ MaskUtil.maskNumStr(seed, text.substring(12, 14), mask);
		} else {
			result = result
					+ MaskUtil.maskNumStr(seed, text.substring(14, 16), mask);
		}

		// The sex digit is the last digit before the check position: index 14 for 15 characters,
		// index 16 for 18.
		if (keep.contains(IdKeep.SEX.name())) {
			if (text.length() == 15) {
				result = result + text.substring(14, 15);
			} else {
				result = result + text.substring(16, 17);
			}
		} else {
			if (text.length() == 15) {
				result = result
						+ MaskUtil.maskNumStr(seed, text.substring(14, 15),mask);
			} else {
				result = result
						+ MaskUtil.maskNumStr(seed, text.substring(16, 17),mask);
			}
		}
		// At this point result holds 17 characters for an 18-character input (6+8+2+1). The check
		// character is computed from those 17 characters, so the output passes isValid.
		// 15-character IDs have no check character, and result is already 15 long.
		if (text.length() == 18) {
			if (!keep.contains(IdKeep.IGNORE_CHECK.name())) {
				result = result + OtherUtil.get18IdCardLastChar(result);
			} else {
				result = result
						+ MaskUtil.maskStr(seed,text.substring(17,18), "0123456789Xx".toCharArray(),mask);
			}
		}
		return result;
		}
	}

}
