package com.oblalor.android.network.model;

import java.io.Serializable;

/**
 * 该模型为原生 发布IM AB实验相关字段
 */
public class NativeImAb implements Serializable {
    /**
     * 新IM入口 0 和 1 分别为跳转到两个IM的入口
     */
    public boolean newIm;
    // 新IM入口URL
    public String url;
    // 经销商号码
    public String dealerId;
}
