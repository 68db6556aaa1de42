/*
 * Serializable holder of a URL, an int urlType and a dealer id.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import java.io.Serializable;

public class NativeImAb implements Serializable {

    public String url;
    public int urlType;
    public String dealerId;
}
