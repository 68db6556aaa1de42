/*
 * Turns a map of keys to NValue entries into a map of the same keys to each entry's name,
 * returning an empty map for null or empty input.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CarDataUtils {

    public static Map<String, String> toNameMap(HashMap<String, NValue> nValueParam) {
        Map<String, String> params = new HashMap<String, String>();
        if (nValueParam == null || nValueParam.isEmpty()) {
            return params;
        }
        Set<Map.Entry<String, NValue>> entrys = nValueParam.entrySet();
        Iterator<Map.Entry<String, NValue>> iterator = entrys.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> pairs = iterator.next();
            // An entry with a null NValue throws NullPointerException here.
            params.put(pairs.getKey(), pairs.getValue().name);
        }
        return params;
    }
}
