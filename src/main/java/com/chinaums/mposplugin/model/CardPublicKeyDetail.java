package com.chinaums.mposplugin.model;

/**
 * One key the server gives for the card reader: type "1" is an RID (CA public key), any other an
 * AID (application parameters); value is the key data loaded into the reader.
 */
public class CardPublicKeyDetail {
    public String type;
    public String value;
}
