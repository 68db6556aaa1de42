/*
 * Static lookup from three operator keys to the codes "1", "2" and "3", filled once by the static
 * initializer.
 */
package com.torsavex.cylavik.mp.uc;

import java.util.HashMap;
import java.util.Map;

class LoginConstant {
    static final Map<String, String> operatorCodes = new HashMap<String, String>();

    static {
        operatorCodes.put("CMCC", "1");
        operatorCodes.put("CUCC", "2");
        operatorCodes.put("CTCC", "3");
    }
}
