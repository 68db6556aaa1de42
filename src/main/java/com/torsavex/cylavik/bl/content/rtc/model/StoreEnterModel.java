/*
 * Serializable holder for the store IM user id from the JSON key storeImUid.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StoreEnterModel implements Serializable {
    @JSONField(name = "storeImUid")
    public String storeImUid;
}
