/*
 * Holds a single goToUrl string, which fastjson maps to and from the JSON key "goToUrl".
 */
package com.torsavex.cylavik.mp.growth;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSpecifiedPageModel {
    @JSONField(name = "goToUrl")
    public String goToUrl;
}
