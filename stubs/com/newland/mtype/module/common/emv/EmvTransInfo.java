// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.emv;

/**
 * The EMV transaction data the card reader returns (EmvTransModule, EmvTransLogModule, EmvModule2,
 * EmvCardModule read it through TlvObjectMapper). The tag-to-field mapping of the reader is not
 * part of this app, so no tag is kept here.
 */
public class EmvTransInfo {

    /**
     * The EMV tags the fields of type are mapped to, in a stable order (EmvModuleImpl.buildTagBytes joins them).
     * No tag mapping is kept here (see above), so the set is empty.
     */
    public static java.util.Set<Integer> a(Class<?> type) {
        return new java.util.LinkedHashSet<Integer>();
    }
}
