/*
 * Holds two static lookup tables keyed by BuzType: display names for the masking types, and help
 * text built by creating each named type's plugin once through MaskTool with seed 0 and no
 * arguments. The name table is filled first because plugin help text reads it through getInfo, and
 * static blocks run in source order. Both getters return the shared maps themselves.
 */
package com.hh.frame.mask;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.EnumUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MaskToolUtil {

	//脱敏类型
	private static Map<BuzType,String> map=new HashMap<BuzType,String>(); 
	static{
		//业务类型中文名
		map.put(BuzType.address, "地址脱敏插件");
		map.put(BuzType.date, "日期脱敏插件");
		map.put(BuzType.company, "公司脱敏插件");
		map.put(BuzType.credit_card, "银行卡号脱敏插件");
		map.put(BuzType.email, "邮件脱敏插件");
		map.put(BuzType.id, "身份证号脱敏插件");
		map.put(BuzType.general_id, "通用身份证件脱敏");
		map.put(BuzType.name, "姓名脱敏插件");
		map.put(BuzType.license_plates, "车牌脱敏插件");
		map.put(BuzType.others, "扩展脱敏插件");
		map.put(BuzType.tel, "联系方式脱敏插件");
		map.put(BuzType.auto, "自适应脱敏插件");
		map.put(BuzType.car_serial, "车架号脱敏插件");
		map.put(BuzType.business_license, "工商注册号脱敏插件");
		map.put(BuzType.org_code, "组织机构代码脱敏插件");
		map.put(BuzType.taxpayer_id, "纳税人识别号脱敏插件");
		map.put(BuzType.general_num, "通用数字脱敏插件");
		map.put(BuzType.general_str, "通用文本脱敏插件");
		map.put(BuzType.xmask, "掩码脱敏插件");
		map.put(BuzType.constant, "常量插件");
		map.put(BuzType.expression, "表达式脱敏插件");
	}
	//脱敏类型
	private static Map<BuzType,String> helpMap=new HashMap<BuzType,String>(); 
	static{
		MaskTool mt=null;
		Set<BuzType> set=EnumUtil.toEnumSet(BuzType.class);
		for(BuzType type :set)
		{
			if(type==BuzType.others)
			{
				helpMap.put(type, "用于扩展插件");
				continue;
			}
			// Types without a display name get no help entry; a plugin that fails to build has its
			// stack trace printed and is likewise left out.
			if(!map.containsKey(type))
				continue;
			try {
				mt=new MaskTool(type,0);
				helpMap.put(type, mt.getHelp());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public static Map<BuzType,String> getMaskName()
	{
		return map;
	}

	public static Map<BuzType,String> getMaskHelp()
	{
		return helpMap;
	}

}
