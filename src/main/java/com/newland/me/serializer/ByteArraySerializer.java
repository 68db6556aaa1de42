/*
 * Passes raw byte arrays through unchanged in both directions.
 */
package com.newland.me.serializer;

public class ByteArraySerializer {

	public Object deserialize(byte[] data, int offset, int len) throws Exception {
		// Copies len bytes from offset so the result does not share the caller's buffer.
		byte[] tmp = new byte[len];
		System.arraycopy(data, offset, tmp, 0, len);
		return tmp;
	}

	public byte[] serialize(Object obj) throws Exception {
		if (!(obj instanceof byte[])) {
			throw new IllegalArgumentException("ByteArrSerializer not support type:" + obj.getClass());
		}
		byte[] srcData = (byte[]) obj;
		// Returns the caller's own array, not a copy.
		return srcData;
	}

}
