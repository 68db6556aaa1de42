/*
 * Holds a message-center domain number and a business-data string, mapped to JSON by fastjson.
 */
package com.oblalor.android.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MsgCenterBusinessDataModel implements Serializable {

    @JSONField(name = "domain")
    public int domain;

    @JSONField(name = "businessData")
    public String businessData;
}
