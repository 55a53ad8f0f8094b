/*
 * Random test-data generators built from fixed word lists and RandomUtil. Each method takes a
 * target length, but the result only approximates it where fixed heads, tails or minimum counts
 * are kept. All methods share one unseeded static Random, so output differs between runs.
 */
package com.hh.frame.common.util;

import java.util.List;
import java.util.Random;

/**
 * 随机生成各类业务数据,长度约为len
 */
public class GenDataUtil {

	private static Random r = new Random();

	//名字、地址和公司用字
	private static char[] nameChars = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超兰霞平刚桂华玉萍红玲建国志文辉鹏飞宇浩然婷雪梅琳晨阳欣怡佳慧博涵".toCharArray();

	private static String[] cities = { "北京市朝阳区", "上海市浦东新区", "广东省广州市天河区", "浙江省杭州市西湖区", "江苏省南京市鼓楼区",
			"四川省成都市武侯区", "湖北省武汉市洪山区", "山东省济南市历下区" };

	private static String[] companyHeads = { "北京", "上海", "广州", "深圳", "杭州", "南京", "成都", "武汉" };

	private static String[] companyEnds = { "科技有限公司", "贸易有限公司", "实业集团有限公司", "股份有限公司" };

	//银行卡前6位
	private static String[] cardBins = { "622202", "622848", "621700", "622588", "621483" };

	private static String[] mailDomains = { "qq.com", "163.com", "126.com", "sina.com", "gmail.com" };

	private static String[] mobilePrefixs = { "130", "131", "135", "138", "139", "150", "153", "158", "177", "186",
			"188", "199" };

	private static char[] stateChars = VarUtil.CHAR_MAP.get(VarUtil.CharType.STATE_ABBR).toCharArray();

	private static char[] plateChars = "ABCDEFGHJKLMNPQRSTUVWXYZ0123456789".toCharArray();

	public static String getName(int len) {
		List<String> surs = VarUtil.get1wordSurs();
		// The result is one surname plus len-1 name chars; when len is 1 or less no chars are
		// added, because getStr returns an empty string for non-positive counts.
		return surs.get(r.nextInt(surs.size())) + RandomUtil.getStr(nameChars, len - 1);
	}

	public static String getAddress(int len) {
		return fill(pick(cities), "路" + RandomUtil.getNumStr(3, false) + "号", len);
	}

	public static String getCompany(int len) {
		return fill(pick(companyHeads), pick(companyEnds), len);
	}

	public static String getCreditCard(int len) {
		// The result is a six-digit BIN plus len-6 digits; when len is 6 or less only the BIN is
		// returned.
		return pick(cardBins) + RandomUtil.getNumStr(len - 6, true);
	}

	public static String getEmail(int len) {
		String domain = pick(mailDomains);
		// Example: qq.com is 6 chars, so len 12 gives 5 local chars, @ and the domain, 12 in all;
		// at least one local char is always kept.
		return RandomUtil.getEngNumStr(Math.max(1, len - domain.length() - 1)) + "@" + domain;
	}

	//合法的18位身份证号
	public static String getId() {
		// The prefix is a region code, a birth date as yyyyMMdd and a three-digit sequence; the
		// check char is computed over this prefix.
		String id = pick(VarUtil.provCityCodeArr) + RandomUtil.getDate(1950, 2010).replace("-", "")
				+ RandomUtil.getNumStr(3, true);
		return id + OtherUtil.get18IdCardLastChar(id);
	}

	public static String get15Id() {
		// substring(2) drops the century to give yyMMdd, and no check char is appended.
		return pick(VarUtil.provCityCodeArr) + RandomUtil.getDate(1950, 1999).replace("-", "").substring(2)
				+ RandomUtil.getNumStr(3, true);
	}

	public static String getLicensePlates(int len) {
		return RandomUtil.getStr(stateChars, 1) + RandomUtil.getStr(plateChars, len - 1);
	}

	public static String getMobilePhone(int len) {
		return pick(mobilePrefixs) + RandomUtil.getNumStr(len - 3, true);
	}

	//不足10位的为本地号码,否则带区号
	public static String getTelePhone(int len) {
		if (len < 10) {
			return RandomUtil.getNumStr(len, false);
		}
		String area = pick(VarUtil.TEL_AREA);
		// The area code's length is subtracted so the total equals len.
		return area + RandomUtil.getNumStr(len - area.length(), false);
	}

	//head + 随机字 + tail,随机字至少两个
	private static String fill(String head, String tail, int len) {
		// Example: 北京 plus 科技有限公司 with len 10 adds 2 random chars; len 5 still adds 2, so 10 chars
		// are returned.
		return head + RandomUtil.getStr(nameChars, Math.max(2, len - head.length() - tail.length())) + tail;
	}

	private static String pick(String[] arr) {
		return arr[r.nextInt(arr.length)];
	}
}
