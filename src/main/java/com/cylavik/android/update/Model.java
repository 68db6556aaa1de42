/*
 * Holds a remote reply: a numeric code, a message and an UpdateInfo payload.
 */
package com.cylavik.android.update;

/**
 * 远程数据实体
 */
class Model {
    public int code;
    public String message;
    public UpdateInfo data;
}
