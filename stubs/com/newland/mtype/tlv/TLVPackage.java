// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.tlv;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A list of BER-TLV items (tag, length, value) as the device sends them.
 */
public class TLVPackage {

    private final Map<Integer, byte[]> values = new LinkedHashMap<>();

    public void unpack(byte[] data) {
        values.clear();
        if (data == null) {
            return;
        }
        int i = 0;
        while (i < data.length) {
            int tag = data[i++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                int b;
                do {
                    b = data[i++] & 0xFF;
                    tag = (tag << 8) | b;
                } while ((b & 0x80) != 0);
            }
            int len = data[i++] & 0xFF;
            if ((len & 0x80) != 0) {
                int n = len & 0x7F;
                len = 0;
                for (int k = 0; k < n; k++) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            }
            byte[] v = new byte[len];
            System.arraycopy(data, i, v, 0, len);
            i += len;
            values.put(tag, v);
        }
    }

    public byte[] getValue(int tag) {
        return values.get(tag);
    }

    public int size() {
        return values.size();
    }
}
