package com.hh.frame.mask;

/**
 * Chosen with -t. AbsMask parses it with valueOf, so the name must match exactly.
 */
public enum MaskTypeEnum {
	//根据脱敏规则和密钥生成的新字符串，不可逆，如：名字，单位
	MASK,
  //根据脱敏规则和密钥生成的新字符串，可逆，如：卡号
	RESERVE,
	//不根据脱敏规则，随机取值，不可逆
	RANDOM
}
