// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.emv;

/**
 * The EMV card data the card reader returns (EmvCardModule reads it through TlvObjectMapper). The
 * tag-to-field mapping of the reader is not part of this app, so no tag is kept here.
 */
public class EmvCardInfo {
}
