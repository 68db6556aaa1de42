/*
 * Holds a price read from JSON as three strings: the value, its unit and a description.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CarPrice implements Serializable {
    @JSONField(name = "value")
    public String value;

    @JSONField(name = "unit")
    public String unit;

    @JSONField(name = "priceDes")
    public String priceDes;
}
