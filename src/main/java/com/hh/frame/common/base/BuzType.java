/*
 * Business types, each selecting one masking plugin, looked up by its exact constant name.
 */
package com.hh.frame.common.base;

//业务类型,每种类型对应一个脱敏插件
public enum BuzType {
	others,
	id,
	general_id,
	address,
	name,
	constant,
	general_num,
	general_str,
	car_serial,
	org_code,
	business_license,
	taxpayer_id,
	xmask,
	credit_card,
	auto,
	tel,
	email,
	expression,
	company,
	date,
	license_plates
}
