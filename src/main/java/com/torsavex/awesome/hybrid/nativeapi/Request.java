package com.torsavex.awesome.hybrid.nativeapi;

import java.io.Serializable;

/**
 * Base of the parameters a page passes to a native API; parsed from JSON, then checked by verify.
 */
public class Request implements Serializable {

    /**
     * Whether the parsed parameters are usable; true unless a request says otherwise.
     */
    public boolean verify() {
        return true;
    }
}
