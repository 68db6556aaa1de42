/*
 * Carries an APM strategy: an on/off flag read from the JSON key "switch", a timestamp and
 * content.
 */
package com.torsavex.awesome.apm.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * apm策略
 */

public class ApmStrategyResult implements Serializable {
    @JSONField(name = "switch")
    public boolean enable;
    public String timestamp;
    public String content;
}
