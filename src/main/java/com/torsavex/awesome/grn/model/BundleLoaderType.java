/*
 * Lists the three places a bundle can load from, each tied to a string code, and converts codes to
 * constants with FILE as the fallback.
 */
package com.torsavex.awesome.grn.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a GRN bundle is loaded from.
 */
public enum BundleLoaderType {
    /** it's builtIn bundle */
    ASSETS("ASSETS"),

    /** it's luna bundle */
    FILE("FILE"),

    /** it's devIp mode */
    IP("IP");

    // bundleType
    private final String code;

    BundleLoaderType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the codes in declaration order: ASSETS, FILE, IP.
     */
    public static List<String> codeList() {
        List<String> codeList = new ArrayList<>();
        for (BundleLoaderType type : values()) {
            codeList.add(type.getCode());
        }

        return codeList;
    }

    public static BundleLoaderType defaultType() {
        return FILE;
    }

    /**
     * Matches exactly and is case-sensitive. An unknown or null code returns FILE, so "ip" gives
     * FILE, not IP.
     */
    public static BundleLoaderType fromCode(String code) {
        for (BundleLoaderType type : values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }

        return defaultType();
    }
}
