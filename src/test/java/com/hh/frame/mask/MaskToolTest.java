/*
 * Checks MaskTool for each BuzType: reversible types restore the input, the seed acts as the key,
 * -k keeps chosen parts, non-reversible types give what their help describes, -t RANDOM yields
 * valid values of the same kind, and refused input comes back unchanged. Each test builds a fresh
 * tool from a type, a seed and an option line, then compares exact strings or regex patterns.
 */
package com.hh.frame.mask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.mask.plugin.IdCard;
import com.hh.frame.mask.plugin.Xmask;

import java.util.Map;

import org.junit.jupiter.api.Test;

public class MaskToolTest {

	/**
	 * Always uses seed 1; a null argLine is passed on as given.
	 */
	private static String mask(BuzType type, String argLine, String value) throws Exception {
		return new MaskTool(type, 1, argLine).mask(value);
	}

	@Test
	public void reversibleTypesGiveTheValueBack() throws Exception {
		// auto appears twice so both an ID number and a name go through type detection.
		Object[][] cases = { { BuzType.id, "11010519491231002X" }, { BuzType.id, "110105491231002" },
				{ BuzType.id, "110103194912310027" }, { BuzType.general_id, "护照E12345678" },
				{ BuzType.name, "张三" }, { BuzType.address, "上海市浦东新区世纪大道100号" },
				{ BuzType.company, "北京某某科技有限公司" }, { BuzType.tel, "15300001234" },
				{ BuzType.email, "zhang.san@qq.com" }, { BuzType.credit_card, "6222021234567890123" },
				{ BuzType.date, "2020-05-25 13:45:59" }, { BuzType.general_num, "abc123def456" },
				{ BuzType.general_str, "Hello 你好 123" }, { BuzType.license_plates, "京A12345" },
				{ BuzType.auto, "11010519491231002X" }, { BuzType.auto, "张三" } };
		for (Object[] c : cases) {
			MaskTool tool = new MaskTool((BuzType) c[0], 1, "");
			String masked = tool.mask((String) c[1]);
			// The type name in the message identifies which case failed.
			assertNotEquals(c[1], masked, c[0].toString());
			assertEquals(c[1], tool.reverse(masked), c[0] + " " + masked);
		}
	}

	@Test
	public void seedIsTheKey() throws Exception {
		String id = "11010519491231002X";
		// Equal seeds give equal output and seed 2 gives another, so the result depends on the
		// seed; auto on an ID still yields a checksum-valid ID.
		assertEquals(mask(BuzType.id, null, id), mask(BuzType.id, null, id));
		assertNotEquals(mask(BuzType.id, null, id), new MaskTool(BuzType.id, 2).mask(id));
		assertTrue(new IdCard().isValid(mask(BuzType.auto, null, id)));
	}

	@Test
	public void keepOptionsKeepTheirParts() throws Exception {
		String id = mask(BuzType.id, "-k PROV,BIRTH", "11010519491231002X");
		// PROV keeps the first three digits and BIRTH keeps characters 6 to 13, the birth date.
		assertTrue(id.startsWith("110") && id.substring(6, 14).equals("19491231"), id);
		assertTrue(new IdCard().isValid(id), id);
		assertTrue(mask(BuzType.name, "-k SURNAME", "张三丰").matches("张[^三][^丰]"));
		assertTrue(mask(BuzType.name, "-k NAME", "张三丰").matches("[^张]三丰"));
		// Bare -k keeps the country code and "153"; the negative lookahead proves the other eight
		// digits changed.
		assertTrue(mask(BuzType.tel, "-k", "+86-15300001234").matches("\\+86-153(?!00001234)\\d{8}"));
		assertTrue(mask(BuzType.email, "-k", "zhang@qq.com").matches("(?!zhang)\\w{5}@qq\\.com"));
		assertTrue(mask(BuzType.credit_card, "-k", "6222021234567890").matches("622202(?!1234567890)\\d{10}"));
		assertTrue(mask(BuzType.general_num, "-k 1", "abc123def456").matches("abc123def(?!456)\\d{3}"));
		// Without options the 省, 市, 路 and 号 markers stay and the text between them is replaced.
		assertTrue(mask(BuzType.address, null, "广东省广州市中山路8号").matches("[^广东]{2}省[^广州]{2}市[^中山]{2}路[^8]号"));
		assertTrue(mask(BuzType.general_str, "-k 你", "你好").matches("你[^好]"));
		MaskTool tel = new MaskTool(BuzType.tel, 1, "-k");
		// A 13-digit number keeps its "0530" prefix and still reverses exactly.
		String masked = tel.mask("0530123456789");
		assertTrue(masked.matches("0530(?!123456789)\\d{9}"), masked);
		assertEquals("0530123456789", tel.reverse(masked));
	}

	@Test
	public void nonReversibleTypesGiveWhatTheirHelpSays() throws Exception {
		MaskTool xmask = new MaskTool(BuzType.xmask, 1, "-k 1 -l 2 -r *");
		// One leading character is kept and the next two become "*"; reverse returns the value as
		// is, and with no options every character becomes X.
		assertEquals("a**def", xmask.mask("abcdef"));
		assertEquals("a**def", xmask.reverse("a**def"));
		assertEquals("XXXXXX", mask(BuzType.xmask, null, "abcdef"));
		assertEquals("", new Xmask().random(""));
		// constant returns the -k text itself; "''" yields an empty string and a bare -k yields
		// null.
		assertEquals("张三", mask(BuzType.constant, "-k 张三", "我是中国人"));
		assertEquals("", mask(BuzType.constant, "-k ''", "我是中国人"));
		assertNull(mask(BuzType.constant, "-k", "我是中国人"));
		assertEquals("sysdate", mask(BuzType.expression, "-k sysdate", "x"));
	}

	@Test
	public void randomGivesAValueOfTheSameKind() throws Exception {
		String id = mask(BuzType.id, "-t RANDOM", "11010519491231002X");
		assertTrue(new IdCard().isValid(id), id);
		// A 15-digit ID randomises to another 15 digits.
		assertTrue(new MaskTool(BuzType.id, 1).random("110105491231002").matches("\\d{15}"));
		assertTrue(mask(BuzType.tel, "-t RANDOM", "15300001234").matches("1\\d{10}"));
	}

	@Test
	public void helpCoversEveryType() throws Exception {
		Map<BuzType, String> help = MaskToolUtil.getMaskHelp();
		for (BuzType type : MaskToolUtil.getMaskName().keySet()) {
			assertFalse(help.get(type).trim().isEmpty(), type.name());
		}
		// Help has one entry per BuzType, and the option map shows t as MASK even though no -t was
		// given.
		assertEquals(BuzType.values().length, help.size());
		assertEquals("{r=*, t=MASK, k=1, l=2}", new MaskTool(BuzType.xmask, 1, "-k 1 -l 2 -r *").getMaskParaMap().toString());
		assertTrue(new MaskTool(BuzType.id, 1).getHelp().contains("PROV"));
	}

	@Test
	public void refusedValuesComeBackAsTheyAre() throws Exception {
		// A blank name, an ID that fails its check, a short card number and an email without "@"
		// are all returned untouched; IGNORE_CHECK makes the ID masked anyway.
		assertEquals(" ", mask(BuzType.name, null, " "));
		assertEquals("110105194912310021", mask(BuzType.id, null, "110105194912310021"));
		assertEquals("123456", mask(BuzType.credit_card, null, "123456"));
		assertEquals("zhang.qq.com", mask(BuzType.email, null, "zhang.qq.com"));
		assertFalse(mask(BuzType.id, "-k IGNORE_CHECK", "110105194912310021").equals("110105194912310021"));
		MaskTool generalId = new MaskTool(BuzType.general_id, 1, "-k PROV");
		String masked = generalId.mask("110105194912310021");
		assertTrue(masked.startsWith("110") && new IdCard().isValid(masked), masked);
		// general_id accepts the same ID; only its first 17 characters are compared after reverse.
		assertEquals("11010519491231002", generalId.reverse(masked).substring(0, 17));
		// others fails at construction when no -p plugin is given, with or without other options.
		assertThrows(Exception.class, () -> new MaskTool(BuzType.others, 1));
		assertThrows(Exception.class, () -> new MaskTool(BuzType.others, 1, "-k 1"));
	}
}
