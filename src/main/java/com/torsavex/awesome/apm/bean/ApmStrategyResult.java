/*
 * Holds one APM strategy, and the JSON key "switch" is mapped onto the enabled field.
 */
package com.torsavex.awesome.apm.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * APM策略返回结果
 */
public class ApmStrategyResult {

    public String appKey;
    public String strategyName;
    @JSONField(name = "switch")
    public boolean enabled;

}
