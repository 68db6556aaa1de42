/*
 * Serializable base for response models, giving each one a message field for the API's error text.
 */
package com.torsavex.awesome.file.upload.spectre.network;

import java.io.Serializable;

/**
 * 网络基类
 */
public class BaseResponse implements Serializable {
    public String message;       // 接口错误信息


    public BaseResponse() {

    }
}
