/*
 * Base for plugins that register options and then parse a one-line argument string into line;
 * every plugin accepts -p/--plugin with a value.
 */
package com.hh.frame.common.base;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

//插件基类:解析插件的命令行参数
public abstract class BasePlugin {
	/**
	 * Subclasses must add their options before init, because parsing only knows the options
	 * registered by then; line stays null until init runs.
	 */
	protected Options options = new Options();
	protected CommandLine line;

	public BasePlugin() {
		//others类型的参数行带有-p指定的插件类
		options.addOption("p", "plugin", true, "扩展插件class类");
	}

	//按空白切分参数行,不处理引号
	public void init(String argLine) throws ParseException {
		line = new DefaultParser().parse(options, argLine.trim().split("\\s+"));
	}
}
