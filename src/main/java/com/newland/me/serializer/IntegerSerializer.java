package com.newland.me.serializer;

import com.newland.mtype.util.ISOUtils;

public class IntegerSerializer {
	
	/**
	 * Byte width of the encoded integer, one byte as every field that names this serializer is;
	 * both directions use it.
	 */
	private int length = 1;

	public Object deserialize(byte[] data, int offset, int len) throws Exception {

		// The incoming field must have exactly the configured width.
		if (len != length) {
			throw new IllegalArgumentException("len should be " + this.length);
		}
		byte[] tmp = new byte[length];
		System.arraycopy(data, offset, tmp, 0, length);
		int result = ISOUtils.bytesToInt(tmp, 0, len, true);

		return result;
	}

	public byte[] serialize(Object obj) throws Exception {
		if (!(obj instanceof Integer)) {
			throw new IllegalArgumentException("IntegerSerializer not support type:" + obj.getClass());
		}
		return ISOUtils.intToBytes((Integer) obj, this.length, true);
	}

}
