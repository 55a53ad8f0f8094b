/*
 * Replaces every value with a fixed constant read from -k; reverse yields null.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;

import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

/**
 * 自定义常量
 * 
 */
public class Constant   extends AbsMask{
	
	protected String keep=null; // 需要保持不变的字符
	
	public void init(String argLine) throws ParseException {
		// super.init is not called, so -t is never parsed and the mode stays MASK. Only an
		// argument line that starts with "-k " after trimming sets keep; for example "-k 张三" gives
		// 张三.
		if(StringUtils.isNotBlank(argLine))
		{
			if(argLine.trim().startsWith("-k "))
			{
				keep=argLine.substring("-k ".length());
				if(keep.trim().equals(""))
					keep=null;
			}
		}
		paraMap.put("k", keep);
	}
	
	public String random(String str) {
		return null;
	}

	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.constant));
		sb.append("-k, --keep : 保持设置的常量值不变\n");
		sb.append("举例 :   -k 张三 ,返回结果为常量张三\n");
		sb.append("举例 :   -k  ,返回结果为NULL\n");
		sb.append("举例 :   -k '' ,返回结果为空字符串\n");
		sb.append("常量值为 我是中国人, 脱敏结果为 张三\n");
		return sb.toString();
	}

	
	protected String maskOrReverse(String str, boolean doMask) {

		if(doMask)
		{
			// The literal two quotes '' stand for an empty string; a null keep returns null.
			if(keep!=null && keep.equals("''"))
				return "";
			return keep;
		}else{
			return null;
		}
	
	}
	
	public boolean isValid(String str)
	{
		return true;
	}

}
