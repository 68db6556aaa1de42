/*
 * Holds a single string bound to the JSON field named check.
 */
package com.oblalor.android.network.model.video;

import com.alibaba.fastjson.annotation.JSONField;

public class PushVideoKillModel {

    @JSONField(name = "check")
    public String check;
}
