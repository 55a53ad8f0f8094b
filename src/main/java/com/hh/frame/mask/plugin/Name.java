/*
 * Masks Chinese personal names. The text is split into Chinese and non-Chinese runs. Chinese runs
 * are masked over a Chinese character dictionary, and other runs go through PlugUtil.maskNumEng.
 * The keep option can leave the surname or the given name unchanged. In random mode only Chinese
 * runs are replaced with generated names.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.SplitUtil;
import com.hh.frame.common.util.VarUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.List;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

public class Name extends AbsMask{
	public enum Keep{
		SURNAME,
		NAME
		
	}
	private Keep keep=null;
	/**
	 * Dictionary of surname characters used when only the surname is masked. The constructor
	 * extends it with the first character of each two-character surname not already present.
	 */
	private List<String> sur1Dict=VarUtil.get1wordSurs();
	
	public Name(){
		options.addOption("k", "keep", true, getHelp());
		for(String name:VarUtil.TWO_LAST_NAME){
			if(!sur1Dict.contains(String.valueOf(name.charAt(0)))){
				sur1Dict.add(String.valueOf(name.charAt(0)));
			}
		}
		dict=VarUtil.getChDict(null);
	}
	/**
	 * Field initializers run before the constructor body, so this null is overwritten by the
	 * dictionary assigned in the constructor.
	 */
	private char[] dict = null;

	public void init(String argLine) throws ParseException {
		super.init(argLine);
		if (line.hasOption('k')) {
			paraMap.put("k", line.getOptionValue('k'));
			// The comparison trims and ignores case. Any value other than SURNAME or NAME leaves
			// keep null, which masks the whole name.
			if (line.getOptionValue('k').trim()
					.equalsIgnoreCase(Keep.NAME.name())) {
				keep = Keep.NAME;
			}
			if (line.getOptionValue('k').trim()
					.equalsIgnoreCase(Keep.SURNAME.name())) {
				keep = Keep.SURNAME;
			}
		}
	}
	
	public String random(String text) {
		return GenDataUtil.getName(text.length());
	}
	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.name));
		sb.append("-k, --keep : 保留中文名字局部不变,如果没有该选项,任何部分都可以变化 \n");
		sb.append("支持选项:"+Keep.SURNAME+","+Keep.NAME+"\n");
		sb.append("举例:\n");
		sb.append("-k　"+Keep.SURNAME+" : 保持姓氏不变\n");
		sb.append("-k　"+Keep.NAME+" : 保持名字不变\n");
		return sb.toString();
	}
	@Override
	protected String maskOrReverse(String text, boolean doMask) {
		List<String> strList=SplitUtil.splitByChineseGroup(text);
		String result="";
		for(String s:strList){
		// In random mode, non-Chinese runs are kept unchanged, not masked.
		if(this.mtype==MaskTypeEnum.RANDOM){
			if(SplitUtil.isChineseStr(s)){
				s= GenDataUtil.getName(s.length());
			}
		}else{
			if(SplitUtil.isChineseStr(s)){
				
				s=this.singleMaskOrReverse(s, doMask);
			}else{
				s=PlugUtil.maskNumEng(seed, s, null, doMask);
			}
		}
		result=result+s;
		}
		return result;
	}
	private String singleMaskOrReverse(String text, boolean doMask){
		if(StringUtils.isBlank(text))return "";
		if (this.keep == null) {
			text = MaskUtil.maskStr(seed, text, dict, doMask);
			return PlugUtil.maskNumEng(seed, text, null, doMask);
		} else {
			String surName = text.substring(0, 1);
			// Since surName is the first character, substringAfter yields everything from index 1
			// on, so a two-character name splits into one surname and one given-name character.
			String name = StringUtils.substringAfter(text, surName);
			if (keep == Keep.SURNAME) {
				name = MaskUtil.maskStr(seed, name, dict, doMask);
			} else {
				// With keep NAME, the single surname character is mapped only within sur1Dict, so
				// it stays a surname character.
				surName = MaskUtil.mapMask(seed, surName, sur1Dict, doMask);
			}
			return surName + name;
		}
	}
	
}
