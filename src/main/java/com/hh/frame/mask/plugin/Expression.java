/*
 * Replaces a value with a fixed expression given through the keep option when masking. It returns
 * null when unmasking or when no expression is set.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;

import org.apache.commons.lang3.StringUtils;

public class Expression extends Constant {
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.expression));
	
		sb.append("-k, --keep : 设置数据库表达式\n");
	
		sb.append("举例 :   -k sysdate ,返回结果为sysdate\n");
		sb.append("举例 :   -k md5(?) ,返回结果为md5(?)\n");
		return sb.toString();
	}
	@Override
	protected String maskOrReverse(String text, boolean doMask) {
		// Unmasking always yields null, so the original value cannot be recovered from this
		// plugin.
		if(doMask){
		if(StringUtils.isNotBlank(this.keep)){
			
			return this.keep;
		}
		}
		return null;
	}
	
}
