/*
 * Masks date and time strings by splitting them into digit and non-digit runs and mapping each
 * short digit run within a value band. The band is chosen from the run's length and value.
 * Separators and runs of five or more digits pass through unchanged. In random mode a fresh date
 * is produced, with a time appended when the input has more than five runs.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.RandomUtil;
import com.hh.frame.common.util.SplitUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MaskDate extends AbsMask {
	public String random(String text) {
		// Unlike maskOrReverse's random mode, which uses 1900 to 2020, this method draws years
		// from 1900 to 2018.
		return RandomUtil.getDate(1900, 2018);
	}
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.date));
		sb.append("本插件无需命令行参数\n");
		return sb.toString();
	}
	@Override
	protected String maskOrReverse(String text, boolean doMask) {
		text=text.trim();
		List<String> list = SplitUtil.splitByNumGroup(text);
		if(this.mtype==MaskTypeEnum.RANDOM){
			// More than five runs, such as "2019-03-15 10:20", is taken to include a time.
			if(list.size()>5){
			    return RandomUtil.getDate(1900, 2020)+" "+RandomUtil.getTime();
			}else{
			    return RandomUtil.getDate(1900, 2020);
			}
		}else{
		StringBuffer sb = new StringBuffer();
		for (String s : list) {
			// Only digit runs of at most four characters are mapped; for "2019-03-15", "2019" maps
			// within 1900..2099 and "15" maps within 13..23.
			if (StringUtils.isNumeric(s)&&s.length()<5) {
				List<String> dict = this.getDict(s);
				s = MaskUtil.mapMask(seed, s, dict, doMask);
				sb.append(s);
			} else {
				sb.append(s);
			}
		}
		return sb.toString();
		}
	}
	/**
	 * Two-digit values 00 to 12, 29 to 31 and 60 fall in no band, and neither do one-digit runs or
	 * three-digit runs below 900. All of these get an empty list.
	 */
	private List<String> getDict(String strNum){
		int value = Integer.parseInt(strNum);
		if (strNum.length() == 2) {
			if (this.inScope(value, 13, 23)) {
				return getDict(13, 23);
			}
			if (this.inScope(value, 24, 28)) {
				return getDict(24, 28);
			}
			if (this.inScope(value, 32, 59)) {
				return getDict(32, 59);
			}
			if (this.inScope(value, 61, 99)) {
				return getDict(61, 99);
			}
		}
		if (strNum.length() == 3) {
			if (this.inScope(value, 900, 999)) {
				return getDict(900, 999);
			}
		}
		if (strNum.length() == 4) {
			if (this.inScope(value, 1900, 2099)) {
				return getDict(1900, 2099);
			}
		}
		return new ArrayList<>();
	}

	private boolean inScope(int value, int min, int max) {
		return value >= min && value <= max;
	}

	/**
	 * Builds the band as strings zero-padded to max's width; for the bands used here both bounds
	 * have the same width, so "13".."23" stay two digits.
	 */
	private List<String> getDict(int min, int max) {
		List<String> list = new ArrayList<>();
		int width = String.valueOf(max).length();
		while (min <= max) {
			String s = String.valueOf(min);
			while (s.length() < width) {
				s = "0" + s;
			}
			list.add(s);
			min++;
		}

		return list;
	}
	
	
}
