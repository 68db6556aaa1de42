/*
 * Maps the bizState JSON object of a captcha result, with its appCode and appScene keys.
 */
package com.torsavex.awesome.personmachine.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BizStateModel implements Serializable {

    @JSONField(name = "appCode")
    public String appCode;

    @JSONField(name = "appScene")
    public String appScene;

}
