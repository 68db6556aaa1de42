/*
 * Holds a single URL string that fastjson binds from the JSON key open_url.
 */
package com.torsavex.cylavik.mp.socialize.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OpenLaunchAppModel {
    @JSONField(name = "open_url")
    public String openApiUrl;
}
