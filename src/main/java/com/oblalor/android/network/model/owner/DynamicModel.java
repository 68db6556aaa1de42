/*
 * One dynamic entry: the JSON key time fills mDesc, and the key context fills mContent.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

public class DynamicModel {

    @JSONField(name = "time")
    public String mDesc;

    @JSONField(name = "context")
    public String mContent;

}
