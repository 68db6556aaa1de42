/*
 * Maps three carrier code strings to the string values "1", "2" and "3", filled once in a static
 * initializer.
 */
package com.cylavik.framework.service.login;

import java.util.HashMap;
import java.util.Map;

class LoginConstant {
    static final Map<String, String> carrierCodes = new HashMap<String, String>();
    static{
        // 移动
        carrierCodes.put("CMCC", "1");
        // 联通
        carrierCodes.put("CUCC", "2");
        // 电信
        carrierCodes.put("CTCC", "3");
    }
}
