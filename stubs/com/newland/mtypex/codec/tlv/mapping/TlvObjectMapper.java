// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.codec.tlv.mapping;

/**
 * Maps TLV data read from the card reader onto the EMV info classes. The tag-to-field mapping of
 * those classes is not part of this app, so the mapping is not available and toObject fails.
 */
public class TlvObjectMapper {

    public <T> T toObject(byte[] data, Class<T> type) {
        throw new UnsupportedOperationException("TLV mapping not available for " + type.getName());
    }
}
