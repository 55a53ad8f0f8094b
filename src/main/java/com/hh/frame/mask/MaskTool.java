/*
 * Selects and configures the built-in masking plugin for a business type and routes each masking
 * call through it. The constructor stores the seed and type, then initPlugin creates the plugin
 * matching the type, or for others the class named after -p in the argument line. It gives the
 * plugin the seed and, when arguments are present, lets it parse them. mask and reverse share one
 * gate: a plugin in RANDOM mode goes straight to random, blank input comes back unchanged, and
 * input the plugin rejects as invalid is also returned as is.
 */
package com.hh.frame.mask;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.mask.plugin.AbsMask;
import com.hh.frame.mask.plugin.Address;
import com.hh.frame.mask.plugin.Company;
import com.hh.frame.mask.plugin.Constant;
import com.hh.frame.mask.plugin.CreditCard;
import com.hh.frame.mask.plugin.Email;
import com.hh.frame.mask.plugin.Expression;
import com.hh.frame.mask.plugin.General;
import com.hh.frame.mask.plugin.GeneralId;
import com.hh.frame.mask.plugin.IdCard;
import com.hh.frame.mask.plugin.LicensePlates;
import com.hh.frame.mask.plugin.MaskDate;
import com.hh.frame.mask.plugin.Name;
import com.hh.frame.mask.plugin.Num;
import com.hh.frame.mask.plugin.StrKeep;
import com.hh.frame.mask.plugin.Tel;
import com.hh.frame.mask.plugin.Xmask;

import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

public class MaskTool {
	private AbsMask maskPlugin;
	private int seed = 0;
	private BuzType type;

	public MaskTool(BuzType type, int seed) throws Exception {
		this(type, seed, null);
	}
  

	public MaskTool(BuzType type, int seed, String argLine) throws Exception {
		// The seed field must be set before initPlugin, because initPlugin hands this.seed to the
		// plugin.
		this.seed = seed;
		this.type = type;
		initPlugin(type, argLine);
	}
	public Map<String,String>  getMaskParaMap()
	{
		 return maskPlugin.getParamMap();
	}
	public 	BuzType getBuzType()
	{
		return type;
	}


	public String mask(String str) throws Exception {
		// The mode comes from the plugin's -t option, so this check runs before the blank and
		// validity checks; random itself still returns blank input unchanged.
		if(maskPlugin.getMaskType()==MaskTypeEnum.RANDOM)
			return random(str);
		if(StringUtils.isBlank(str))
			return str;
		// Validity is judged on the trimmed value, but the plugin masks the untrimmed string.
		if(!maskPlugin.isValid(str.trim()))
			return str;
		return maskPlugin.mask(str);
	}


	public String reverse(String str) throws Exception 
	{
		if(maskPlugin.getMaskType()==MaskTypeEnum.RANDOM)
			return random(str);
		if(StringUtils.isBlank(str))
			return str;
		if(!maskPlugin.isValid(str.trim()))
			return str;
		return maskPlugin.reverse(str);
	}


	public String random(String str) throws Exception {
		if(StringUtils.isBlank(str))
			return str;
		return maskPlugin.random(str);
	}


	public String getHelp() throws Exception {
		return maskPlugin.getHelp();
	}

	private void initPlugin(BuzType type,String argLine) throws Exception {
		if (type == BuzType.others) {
			if (argLine == null)
				throw new Exception(BuzType.others
						+ "必须使用-p参数指定插件class类");
			String clazz="";
			// Scans whitespace-separated tokens for -p or --plugin and takes the next token as the
			// class name; for example "-p a.b.C -t MASK" gives a.b.C. Without that flag clazz
			// stays empty and Class.forName fails.
			StringTokenizer st = new StringTokenizer(argLine);
			int count = st.countTokens();
			String[] args = new String[count];
			for (int i = 0; i < count; i++) {
				args[i] = st.nextToken();
				if (args[i].equals("-p") || args[i].equals("--plugin"))
				{
					clazz=st.nextToken();
					break;
				}
			}
			maskPlugin=(AbsMask)Class.forName(clazz).newInstance();
		}
		if(type==BuzType.id){
			maskPlugin=(AbsMask)Class.forName(IdCard.class.getName()).newInstance();
		}
		if(type==BuzType.general_id){
			maskPlugin=(AbsMask)Class.forName(GeneralId.class.getName()).newInstance();
		}
		if(type==BuzType.address){
			maskPlugin=(AbsMask)Class.forName(Address.class.getName()).newInstance();
		}
		if(type==BuzType.name){
			maskPlugin=(AbsMask)Class.forName(Name.class.getName()).newInstance();
		}
		if(type==BuzType.constant){
			maskPlugin=(AbsMask)Class.forName(Constant.class.getName()).newInstance();
		}
		if(type==BuzType.general_num){
			maskPlugin=(AbsMask)Class.forName(Num.class.getName()).newInstance();
		}
		// Five types share StrKeep; the distinct type is kept only in this class's type field, not
		// in the plugin.
		if(type==BuzType.general_str || type==BuzType.car_serial || type==BuzType.org_code
			||type==BuzType.business_license||type==BuzType.taxpayer_id){
			maskPlugin=(AbsMask)Class.forName(StrKeep.class.getName()).newInstance();
		}
	  if(type==BuzType.xmask){
			maskPlugin=(AbsMask)Class.forName(Xmask.class.getName()).newInstance();
		}
		if(type==BuzType.credit_card){
			maskPlugin=(AbsMask)Class.forName(CreditCard.class.getName()).newInstance();
		}
		if(type==BuzType.auto){
			maskPlugin=(AbsMask)Class.forName(General.class.getName()).newInstance();
		}
		if(type==BuzType.tel){
			maskPlugin=(AbsMask)Class.forName(Tel.class.getName()).newInstance();
		}
		if(type==BuzType.email){
			maskPlugin=(AbsMask)Class.forName(Email.class.getName()).newInstance();
		}

    if(type==BuzType.expression){
			maskPlugin=(AbsMask)Class.forName(Expression.class.getName()).newInstance();
		}

		if(type==BuzType.company){
			maskPlugin=(AbsMask)Class.forName(Company.class.getName()).newInstance();
		}
		if(type==BuzType.date){
			maskPlugin=(AbsMask)Class.forName(MaskDate.class.getName()).newInstance();
		}
		if(type==BuzType.license_plates){
			maskPlugin=(AbsMask)Class.forName(LicensePlates.class.getName()).newInstance();
		}
		// Each BuzType used with this class needs a branch above so that maskPlugin is set before
		// this call.
		maskPlugin.setSeed(seed);
		// With a blank or null argument line init is skipped, so no -t mode or other option is
		// applied to the plugin.
		if(StringUtils.isNotBlank(argLine))
			maskPlugin.init(argLine);
	}

}
