/*
 * Carries one integer parsed by fastjson from the "abValue" JSON key.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class SingleAbModel {

    @JSONField(name = "abValue")
    public int abValue;
}
