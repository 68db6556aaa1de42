/*
 * Holds a phone number mapped from JSON, and is Serializable so it can be stored or passed as a
 * whole.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 400业务
 */
public class ModelAlivePhone implements Serializable {

    @JSONField(name = "phone")
    public String phone;
}
