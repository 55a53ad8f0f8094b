/*
 * Loads a named class from a single jar and creates an instance through its public no-argument
 * constructor.
 */
package com.hh.frame.common.util;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

public class ClassLoadUtil {

	//从jar包中加载类并创建实例,父加载器为本库的加载器
	public static Object loadJar2Object(File jarFile, String className) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jarFile.toURI().toURL() },
				ClassLoadUtil.class.getClassLoader());
		return loader.loadClass(className).getDeclaredConstructor().newInstance();
	}
}
