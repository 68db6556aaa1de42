/*
 * Holds the bizToken parsed from the server's token response.
 */
package com.torsavex.cylavik.mp.verify.meglive;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 活体核验的ID解析实体类。
 */
public class MegLiveTokenModel {
    @JSONField(name = "bizToken")
    public String bizToken;
}
