/*
 * Turns a packed account number into display text. Each 'E' nibble is shown as '*', and the 'F'
 * padding and everything after it are cut off.
 */
package com.newland.me.swipe;

import com.newland.mtype.util.ISOUtils;

public class MaskedPanSerializer {

	public Object parse(byte[] data, int offset, int len) throws Exception {
		String orgin = ISOUtils.hexToString(data, offset, len * 2, false);

        //把卡号中的"E"全转成"*"，并截去第一个"F"及其后的内容
        String maskedPan = orgin.replace('E', '*');
        int indexOfF = maskedPan.indexOf('F');
        // The check is > 0, not >= 0, so an 'F' in the first position leaves the string uncut. For
        // example, hex 6222EE1234FF becomes 6222**1234FF, the first F is at 10, and the result is
        // 6222**1234.
        if (indexOfF > 0) {
            return maskedPan.substring(0, indexOfF);
        }else{
            return maskedPan;
        }
	}

	/**
	 * Only decoding is supported, and serialize throws on every call.
	 */
	public byte[] serialize(Object obj) throws Exception {
		throw new UnsupportedOperationException("not supported this method!");
	}

}
