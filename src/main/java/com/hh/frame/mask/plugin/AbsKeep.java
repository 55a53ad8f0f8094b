/*
 * Adds an argumentless -k switch to AbsMask; init parses the shared options first, then sets keep
 * and records k with an empty value.
 */
package com.hh.frame.mask.plugin;

import org.apache.commons.cli.ParseException;

abstract class AbsKeep extends AbsMask {
	protected boolean keep = false;
	public AbsKeep() {
		options.addOption("k", "keep", false, getHelp());
	}

	public void init(String argLine) throws ParseException {
		super.init(argLine);
		if (line.hasOption('k')) {
			keep = true;
			paraMap.put("k", "");
		}
	}

	public String getHelp() {
		return "-k, --keep : 后面不需要跟任何参数\n不使用该参数，整个字符串都会脱敏\n";
	}

}
