/*
 * Converts a Date to and from 14 ASCII digits in yyyyMMddHHmmss form. Both directions use the
 * default time zone and the default charset.
 */
package com.newland.me.serializer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSerializer {

	public Object deserialize(byte[] data, int offset, int len) throws Exception {
		// The pattern produces exactly 14 characters, so any other width is rejected before
		// parsing.
		if (len != 14) {
			throw new IllegalArgumentException("len should be 14");
		}
		byte[] tmp = new byte[len];
		System.arraycopy(data, offset, tmp, 0, len);
		// Creating a formatter on each call means no SimpleDateFormat instance, which is not
		// thread-safe, is shared. parse throws ParseException on text that does not match the
		// pattern.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.parse(new String(tmp));
	}

	public byte[] serialize(Object obj) throws Exception {
		if (!(obj instanceof Date)) {
			throw new IllegalArgumentException("DateSerializer not support type:" + obj.getClass());
		}
		Date date = (Date) obj;
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		return sdf.format(date).getBytes();
	}

}
