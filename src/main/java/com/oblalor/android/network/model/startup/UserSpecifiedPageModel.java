/*
 * Fastjson model with one field, read from the JSON key "goToUrl" into mGoToUrl.
 */
package com.oblalor.android.network.model.startup;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSpecifiedPageModel {
    @JSONField(name = "goToUrl")
    public String mGoToUrl;
}
