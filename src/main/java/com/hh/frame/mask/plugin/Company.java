/*
 * Company-name masking built on StrKeep, set up like the address plugin with company-specific keep
 * characters, English company keywords and a dictionary derived from them. Random mode generates a
 * company name of the same length. The help text always shows the default keep set, even after -k.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.GenDataUtil;
import com.hh.frame.common.util.VarUtil;

import org.apache.commons.cli.ParseException;

/**
 * 公司脱敏
 * 
 */
public class Company  extends StrKeep{
	private String  defaultKeep="中国省市公司股份有限集团有限责任支行分理处";

	public Company() {
		keep = defaultKeep;
		engKeyWords=new String[]{"UnLimited","Liability","Company","Co","Unltd","Ultd","Limited","Ltd"
		,"LLC","Incorporated","INC","LTD","Corporation","KG","Group"};
		dict = VarUtil.getChDict(keep);
	}

	public void init(String argLine) throws ParseException {
		super.init(argLine);
	}




	@Override
	public String random(String str) {
		return GenDataUtil.getCompany(str.length());
	}


	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.company));
		sb.append(getGeneralHelp());
		sb.append("如果不使用-k参数，默认为 -k " + defaultKeep);
		return sb.toString();
	}

}
