package com.newland.mtype.module.common.emv;

/**
 * The EMV transaction data the card reader returns (EmvTransModule, EmvTransLogModule, EmvModule2,
 * EmvCardModule read it through TlvObjectMapper). The tag-to-field mapping of the reader is not
 * part of this app, so no tag is kept here.
 */
public class EmvTransInfo {
}
