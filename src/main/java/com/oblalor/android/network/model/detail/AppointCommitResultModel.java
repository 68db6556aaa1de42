/*
 * Response of an appointment submit: task id and result-page link.
 */
package com.oblalor.android.network.model.detail;

/**
 * 详情页提交预约按钮返回
 */
public class AppointCommitResultModel {

    public String taskId;

    /** 提交结果页跳转链接 */
    public String successUrl;
}
