/*
 * Holds one URL that fastjson reads from the JSON key open_url.
 */
package com.torsavex.beetle.mp.bsl.socialize.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OpenLaunchAppModel {

    @JSONField(name = "open_url")
    public String openApiUrl;
    
}
