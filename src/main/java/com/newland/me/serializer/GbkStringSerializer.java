/*
 * Converts Java strings to and from GBK-encoded bytes.
 */
package com.newland.me.serializer;

public class GbkStringSerializer {

    /**
     * Decodes with GBK, matching serialize which always encodes with GBK.
     */
    public Object deserialize(byte[] data, int offset, int len) throws Exception {
        // Copies exactly len bytes from offset into a fresh array before decoding.
        byte[] tmp = new byte[len];
        System.arraycopy(data, offset, tmp, 0, len);
        return new String(tmp, "GBK");
    }

    public byte[] serialize(Object obj) throws Exception {
        if (!(obj instanceof String)) {
            throw new IllegalArgumentException("StringSerializer not support type:" + obj.getClass());
        }
        String src = obj.toString();
        // The byte length varies with content: ASCII characters take one byte and Chinese
        // characters two, so a three-character string can be three to six bytes long.
        byte[] datas = src.getBytes("GBK");
        return datas;
    }

}
