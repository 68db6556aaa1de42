/*
 * Holds a constant, a batch size of 10 and an insertion-ordered map; nothing outside can
 * instantiate it.
 */
package com.torsavex.awesome.growing;

import java.util.LinkedHashMap;

public class KmpTrackHelper {
    public static final String TK_KMP = "tk_kmp";


    private int batchSize = 10;
    private LinkedHashMap<String, String> params = new LinkedHashMap();


    private KmpTrackHelper() {

    }
}
