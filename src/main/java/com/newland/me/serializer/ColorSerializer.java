/*
 * Converts a Color to and from its two-byte form, using the Color(byte[]) constructor for decoding
 * and toBytes for encoding.
 */
package com.newland.me.serializer;

import com.newland.mtype.module.common.lcd.Color;

public class ColorSerializer {
	public Object deserialize(byte[] data, int offset, int len) throws Exception {

		// Only exactly two bytes are accepted. Copying them into a fresh array keeps Color from
		// sharing the input buffer.
		if (len != 2) {
			throw new IllegalArgumentException("len should be 2");
		}

		byte[] tmp = new byte[2];
		System.arraycopy(data, offset, tmp, 0, 2);
		return new Color(tmp);
	}

	public byte[] serialize(Object obj) throws Exception {

		if (!(obj instanceof Color)) {
			throw new IllegalArgumentException("ColorSerializer not support type:" + obj.getClass());
		}
		Color date = (Color) obj;
		return date.toBytes();

	}

}
