/*
 * Decodes a swipe response's account field into a string; encoding always throws.
 */
package com.newland.me.swipe;

import com.newland.mtype.util.ISOUtils;

/**
 * 刷卡主账号解析
 *
 */
public class AccountDecoder {

	public Object parseAccount(byte[] buf, int off, int length) throws Exception {
		String acct = ISOUtils.a(buf, off, length*2, false);
		acct = acct.replace('E', '*');
		// Cuts at the first F unless it is at index 0, so 12EE34FF becomes 12**34.
		int pos = acct.indexOf('F');
		return pos > 0 ? acct.substring(0, pos) : acct;
	}

	public byte[] encodeAccount(Object accountObj) throws Exception {
		throw new UnsupportedOperationException("not supported this method!");
	}
}
