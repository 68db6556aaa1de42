/*
 * Holds the "tk_kmp" key constant; the private constructor keeps the class from being instantiated
 * elsewhere.
 */
package com.torsavex.awesome.growing2.kmp;

import java.util.LinkedHashMap;

public class KmpTrackHelper {
    private KmpTrackHelper() {
    }
    public static final String TK_KMP = "tk_kmp";
    private int max_size = 10;
    private LinkedHashMap<String, String> cache = new LinkedHashMap<>();


}
