package com.torsavex.awesome.utils.model;

/**
 * 操作完成的结果
 */
public class ResultModel {
    /**
     * 是否成功
     */
    public boolean mFlag;
    /**
     * 出错信息
     */
    public String mMessage;
}
