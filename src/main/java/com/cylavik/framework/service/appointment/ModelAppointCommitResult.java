/*
 * Holds the taskId and successUrl that fastjson parses from an appointment commit response.
 */
package com.cylavik.framework.service.appointment;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ModelAppointCommitResult implements Serializable {

    @JSONField(name = "taskId")
    public String taskId;


    @JSONField(name = "successUrl")
    public String successUrl;
}
