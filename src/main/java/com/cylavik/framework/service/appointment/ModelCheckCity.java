/*
 * Holds the result and desc strings that fastjson parses from a city-check response.
 */
package com.cylavik.framework.service.appointment;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ModelCheckCity implements Serializable {

    @JSONField(name = "result")
    public String result;

    @JSONField(name = "desc")
    public String desc;

}
