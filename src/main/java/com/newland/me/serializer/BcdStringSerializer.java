/*
 * Converts between packed BCD bytes and digit strings through ISOUtils, passing the same true flag
 * in both directions.
 */
package com.newland.me.serializer;

import com.newland.mtype.util.ISOUtils;

public class BcdStringSerializer {

    public Object deserialize(byte[] data, int offset, int len) throws Exception {
        byte[] tmp = new byte[len];
        System.arraycopy(data, offset, tmp, 0, len);
        // Each BCD byte holds two digits, so for example len 10 asks for 20 digits.
        int bitLen = len * 2;
        return ISOUtils.bcdToString(tmp, 0, bitLen, true);
    }

    /**
     * A non-String throws IllegalArgumentException. A null obj instead throws NullPointerException
     * when getClass is called for the message.
     */
    public byte[] serialize(Object obj) throws Exception {
        if (!(obj instanceof String)) {
            throw new IllegalArgumentException("StringSerializer not support type:" + obj.getClass());
        }
        String src = obj.toString();
        byte[] datas = ISOUtils.stringToBcd(src, true);
        return datas;
    }
}
