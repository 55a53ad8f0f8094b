/*
 * Address masking built on StrKeep. By default it keeps the listed Chinese address characters,
 * supplies English address keywords, and derives the character dictionary from that default keep
 * set. Random mode returns a generated address of the input's length, and the help text shows the
 * current keep value.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.VarUtil;

import org.apache.commons.cli.ParseException;

/**
 * 地址脱敏
 * 
 */
public class Address extends  StrKeep{
	
	private String  defaultKeep="省市县乡镇区村街道路楼大厦号层号小区单元";

	public Address() {
		keep = defaultKeep;
		engKeyWords=new String[]{"province","city","county","village","town","road","street","district"
		,"floor","building","unit","Residential","room","Lane","Boulvard","Cirle","East","West","South","North"
		,"Ln","St","Blvd","Cir","Rd","ADD"};
		dict = VarUtil.getChDict(keep);
	}

	public void init(String argLine) throws ParseException {
		super.init(argLine);
	}




	@Override
	public String random(String str) {
		return GenDataUtil.getAddress(str.length());
	}


	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.address));
		sb.append(getGeneralHelp());
		sb.append("如果不使用-k参数，默认为 -k " + keep);
		return sb.toString();
	}

}
