/*
 * Material and service-guarantee copy: a generic string list, a service title, description and
 * list, and a credentials title, description and reminder text. Both list fields default to
 * Collections.emptyList(), so they are non-null when their keys are missing, but they are
 * immutable and cannot be added to.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class MaterialModel {

    @JSONField(name = "list")
    public List<String> list = Collections.emptyList();

    // 服务保证
    @JSONField(name = "service_title")
    public String serviceTitle;

    @JSONField(name = "service_desc")
    public String serviceDesc;

    @JSONField(name = "service_list")
    public List<String> serviceList = Collections.emptyList();

    // 备车材料
    @JSONField(name = "credentials_title")
    public String credentialsTitle;

    @JSONField(name = "credentials_desc")
    public String credentialsDesc;

    @JSONField(name = "friendly_reminders")
    public String friendlyReminders;
}
