/*
 * Encodes a Boolean as one byte: 0x01 for true and 0x00 for false.
 */
package com.newland.me.serializer;

public class BooleanSerializer {

	public Object deserialize(byte[] data, int offset, int len) throws Exception {
		// Only the byte at offset is read and len is ignored. Only 0x01 counts as true, so 0x02
		// reads as false.
		return (data[offset] == (byte) 0x1);
	}

	public byte[] serialize(Object obj) throws Exception {
		if (!(obj instanceof Boolean)) {
			throw new IllegalArgumentException("BooleanSerializer not support type:" + obj.getClass());
		}
		Boolean bool = (Boolean) obj;
		// A new byte array starts at 0x00, so false needs no explicit write.
		byte[] data = new byte[1];
		if (bool) {
			data[0] = (byte) 0x1;
		}
		return data;
	}
}
