/*
 * Carries a filter-option change between parts of the app: the source that raised it and its
 * parameters. The LinkedHashMap keeps the keys in insertion order.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.torsavex.cylavik.bls.common.model.NValue;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class FilterPageOptionChangeBusModel implements Serializable {
    public static String KEY_FILTER_OPTION_UPDATE = "kFilterOptionUpdate";
    public String source; // 发起源
    public LinkedHashMap<String, NValue> params; // 参数信息
}
