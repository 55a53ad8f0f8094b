/*
 * Base for the built-in masking plugins: it registers the -t mode option, and init parses the
 * argument line through BasePlugin and records the mode. mask and reverse both call maskOrReverse
 * with only the flag differing, so one subclass method serves both directions. isValid by default
 * rejects only blank input.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BasePlugin;
import com.hh.frame.common.base.BuzType;
import com.hh.frame.mask.MaskToolUtil;
import com.hh.frame.mask.MaskTypeEnum;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

public abstract class AbsMask extends BasePlugin{

	// 随机数种子
	protected int seed = 0;
	protected MaskTypeEnum mtype = MaskTypeEnum.MASK;

	public AbsMask() {
		options.addOption("t", "mask_type", true,getHelp());
	}

	protected Map<String,String> paraMap=new HashMap<String,String>();

	public void init(String argLine) throws ParseException {
		super.init(argLine);
		if(line.hasOption('t')){
			// The trimmed value must exactly match a MaskTypeEnum name, for example RANDOM; any
			// other text makes valueOf throw IllegalArgumentException.
			mtype=MaskTypeEnum.valueOf(line.getOptionValue('t').trim());
		}
		paraMap.put("t", mtype.name());
	}

	public Map<String,String> getParamMap()
	{
		return paraMap;
	}

	//脱敏实现
	public String mask(String str){
		return maskOrReverse(str,true);
	}
	
	//脱敏的逆过程，解脱敏
	public String reverse(String str){
		return maskOrReverse(str,false);
	}

	public abstract String random(String str);

	//帮助
	public abstract String getHelp();


	protected String getInfo(BuzType  type)
	{
		// Yields the display name, a colon, the enum name and a newline.
		return MaskToolUtil.getMaskName().get(type) + ":"+ type.name() + "\n";
	}


	public boolean isValid(String str)
	{
		if(StringUtils.isBlank(str))
			return false;
		return true;
	}

	//核心方法
	protected abstract String maskOrReverse(String str,boolean doMask);


	public void setSeed(int seed) {
		this.seed = seed;
	}

	public MaskTypeEnum getMaskType()
	{
		return mtype;
	}

}
