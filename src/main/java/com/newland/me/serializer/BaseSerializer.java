package com.newland.me.serializer;

/**
 * Field serializer that passes the bytes through unchanged; subclasses name the field kind.
 */
public class BaseSerializer {

    /** Returns a copy of len bytes from offset. */
    public Object deserialize(byte[] data, int offset, int len) throws Exception {
        byte[] tmp = new byte[len];
        System.arraycopy(data, offset, tmp, 0, len);
        return tmp;
    }

    public byte[] serialize(Object obj) throws Exception {
        if (!(obj instanceof byte[])) {
            throw new IllegalArgumentException(getClass().getSimpleName() + " not support type:"
                    + (obj == null ? null : obj.getClass()));
        }
        return (byte[]) obj;
    }
}
