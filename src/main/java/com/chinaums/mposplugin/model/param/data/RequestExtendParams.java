/*
 * Holds free-form string key/value extension parameters in one public map, null until assigned.
 */
package com.chinaums.mposplugin.model.param.data;

import java.util.Map;

public class RequestExtendParams {

    // 不定参

    public Map<String, String> extendParams;

    public RequestExtendParams() {

    }
}
