/*
 * Tests that the mask tools run plugins supplied by the caller: a class named by -p under the
 * others type, a class loaded from a freshly compiled jar, and a LOB masker. Each test builds a
 * tool around its plugin and checks the exact output, so the plugin's own logic fixes the expected
 * strings.
 */
package com.hh.frame.mask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.mask.plugin.AbsHHMask;
import com.hh.frame.mask.plugin.AbsLobMask;
import com.hh.frame.mask.plugin.AbsMask;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//调用方自己的插件: others类型、jar包插件、LOB插件
public class CallerPluginTest {

	/**
	 * Masking appends the -s value plus the inherited seed, and reversing strips that same text,
	 * so with -s _x and seed 3 "a" becomes "a_x3" and back.
	 */
	public static class SuffixMask extends AbsMask {
		public SuffixMask() {
			options.addOption("s", "suffix", true, "后缀");
		}

		public String random(String str) {
			return str;
		}

		public String getHelp() {
			return "";
		}

		protected String maskOrReverse(String str, boolean doMask) {
			String suffix = line.getOptionValue('s') + seed;
			return doMask ? str + suffix : StringUtils.removeEnd(str, suffix);
		}
	}

	public static class EchoLob extends AbsLobMask {
		/**
		 * Returns its inputs joined instead of writing a file, so the test sees what the tool
		 * passed on.
		 */
		public String mask(int seed, File datFile, File maskDatFile, String posTxt, boolean blob) {
			return seed + ":" + blob + ":" + posTxt;
		}

		public Reader expReaderMask(int seed, Reader reader) {
			return reader;
		}

		public InputStream expInputStreamMask(int seed, InputStream is) {
			return is;
		}
	}

	@Test
	public void othersTypeRunsThePluginNamedByP() throws Exception {
		MaskTool tool = new MaskTool(BuzType.others, 3, "-p " + SuffixMask.class.getName() + " -s _x");
		assertEquals("a_x3", tool.mask("a"));
		assertEquals("a", tool.reverse("a_x3"));
	}

	@Test
	public void jarPluginIsLoadedFromItsJar(@TempDir Path dir) throws Exception {
		Path src = dir.resolve("JarMask.java");
		Files.write(src, ("public class JarMask extends " + AbsHHMask.class.getName() + " {"
				+ " public String mask(String s) { return s + param; }"
				+ " public String unmask(String s) { return s; } }").getBytes("UTF-8"));
		// Compiles against the directory or jar that holds AbsHHMask.
		String classes = Paths.get(AbsHHMask.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classes, "-d", dir.toString(), src.toString()));
		Path jar = dir.resolve("plugin.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			// The class has no package, so it sits at the jar root under the bare name given to
			// HHMaskTool.
			out.putNextEntry(new JarEntry("JarMask.class"));
			out.write(Files.readAllBytes(dir.resolve("JarMask.class")));
		}
		// The third argument reaches param, giving "a-x"; a jar path that does not exist fails at
		// construction.
		assertEquals("a-x", new HHMaskTool(jar.toString(), "JarMask", "-x").mask("a"));
		assertThrows(Exception.class, () -> new HHMaskTool(dir.resolve("none.jar").toString(), "JarMask"));
	}

	@Test
	public void lobPluginGetsSeedAndBlobFlag() throws Exception {
		// Seed 5 and blob true reach the plugin with the position text; both files are null
		// because EchoLob never opens them.
		assertEquals("5:true:1=[0;10]", new LobMaskTool(EchoLob.class.getName(), true, 5).mask(null, null, "1=[0;10]"));
	}
}
