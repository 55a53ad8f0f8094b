/*
 * Masks a value of unknown kind by probing specialised plugins in a fixed order and delegating to
 * the first whose isValid accepts the text. Text that no plugin accepts is returned unchanged.
 * Because isValid always returns true, every value reaches maskOrReverse.
 */
package com.hh.frame.mask.plugin;

import com.hh.frame.common.base.BuzType;
import com.hh.frame.common.util.RandomUtil;

public class General extends AbsMask {
	
	public void init(String argLine) {

	}
	
	public String random(String text) {
		return RandomUtil.getEngNumStr(text.length());
	}
	
	
	public String getHelp() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.getInfo(BuzType.auto));
		sb.append("本插件无需命令行参数\n");
		return sb.toString();
	}

	@Override
	public boolean isValid(String text) {
		return true;
	}

	@Override
	protected String maskOrReverse(String text, boolean mask) {
		// Each probe is a freshly constructed plugin on which init is never called, so this
		// instance's options are not passed on. Order decides ties: a 15-digit string is taken by
		// IdCard before Tel sees it, and any text with '@' that no earlier plugin accepts goes to
		// Email.
		IdCard idCard = new IdCard();
		if (idCard.isValid(text)) {
			return idCard.maskOrReverse(text, mask);
		}
		Name name = new Name();
		if (name.isValid(text)) {
			return name.maskOrReverse(text, mask);
		}
		MaskDate maskDate = new MaskDate();
		if (maskDate.isValid(text)) {
			return maskDate.maskOrReverse(text, mask);
		}
		Address address = new Address();
		if (address.isValid(text)) {
			return address.maskOrReverse(text, mask);
		}
		Company company = new Company();
		if (company.isValid(text)) {
			return company.maskOrReverse(text, mask);
		}
		CreditCard creditCard = new CreditCard();
		if (creditCard.isValid(text)) {
			return creditCard.maskOrReverse(text, mask);
		}
		LicensePlates licensePlates = new LicensePlates();
		if (licensePlates.isValid(text)) {
			return licensePlates.maskOrReverse(text, mask);
		}
		Email email = new Email();
		if (email.isValid(text)) {
			return email.maskOrReverse(text, mask);
		}
		Tel tel = new Tel();
		if (tel.isValid(text)) {
			return tel.maskOrReverse(text, mask);
		}
		// No plugin matched, so the value passes through as is.
		return text;
	}
}
