/*
 * Serializable string map that fastjson binds to the JSON key "other".
 */
package com.torsavex.cylavik.app.home.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;

public class HomeRecoveryModel implements Serializable {
    @JSONField(name = "other")
    public HashMap<String, String> extra;
}
