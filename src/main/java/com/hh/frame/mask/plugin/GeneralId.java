/*
 * Masks identity numbers of any format. It reuses IdCard's logic for strings shaped like IDs. For
 * all other input it masks only the digit runs and leaves everything else as is. isValid accepts
 * any non-blank text, so this plugin never rejects a value.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.MaskUtil;
import com.hh.frame.common.util.SplitUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GeneralId extends IdCard {
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.general_id));
		sb.append("通用脱敏插件:身份证脱敏支持-k选项，其他证件脱敏不支持-k选项");
		sb.append("-k, --keep : 保留身份证局部不变,如果没有该选项,任何部分都可以变化 \n");
		sb.append("支持选项:\n");
		sb.append("选项不区分大小写\n");
		sb.append(IdKeep.PROV + ":保持头三位省不变\n");
		sb.append(IdKeep.AREA + ":保持4-6位地域不变\n");
		sb.append(IdKeep.BIRTH + ":保持出生日期不变\n");
		sb.append(IdKeep.SEX + ":保持男女性别不变\n");

		sb.append("举例:\n");
		sb.append("保持省和出生日期不变使用如下\n");
		sb.append("-k　prov,BIRTH");
		return sb.toString();
	}

	@Override
	protected String maskOrReverse(String text, boolean mask) {
		// The trimmed text is checked first, then the untrimmed text is handed on, because
		// IdCard.maskOrReverse trims on its own.
		if (super.isValid(text.trim())) {
			return super.maskOrReverse(text, mask);
		} else {
			// This catches 18-character IDs whose check character is wrong. isValid rejected them,
			// but the structural check passes, so they still get ID-style handling. Unlike the
			// first test, this check runs on the untrimmed text.
			if (this.isNoCodeValid(text)) {
				return super.maskOrReverse(text, mask);
			}
			// The text is split into runs so that letters and separators keep their positions; for
			// example, "AB-12345" keeps "AB-" and masks "12345".
			List<String> strList = SplitUtil.splitByNumGroup(text);

			StringBuffer sb = new StringBuffer();

			// mask only the numeric groups, keep everything else as is
			for (String s : strList) {
				if (StringUtils.isNumeric(s)) {
					s = MaskUtil.maskNumStr(seed, s, mask);
				}
				sb.append(s);
			}
			return sb.toString();
		}
	}

	public boolean isValid(String text) {
		if (StringUtils.isBlank(text)) {
			return false;
		}
		return true;
	}
}
