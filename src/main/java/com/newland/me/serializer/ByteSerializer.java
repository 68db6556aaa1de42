/*
 * Reads and writes exactly one byte as a Byte value.
 */
package com.newland.me.serializer;

public class ByteSerializer {

	public Object deserialize(byte[] data, int offset, int len) throws Exception {
		// Any length other than 1 is rejected before reading, so a field declared with another
		// width fails here.
		if (len != 1) {
			throw new IllegalArgumentException("len should be 1");
		}
		return data[offset];
	}

	public byte[] serialize(Object obj) throws Exception {
		if (!(obj instanceof Byte)) {
			throw new IllegalArgumentException("ByteSerializer not support type:" + obj.getClass());
		}
		byte[] result = new byte[1];
		result[0] = (Byte) obj;
		return result;
	}

}
