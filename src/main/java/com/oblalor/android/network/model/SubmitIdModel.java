package com.oblalor.android.network.model;

/**
 * 提交时获取到的id
 *
 */
public class SubmitIdModel {
    /**
     * 保存的id
     */
    public String id;
}
