/*
 * Download parameters bound by fastjson. The JSON key "file" fills fileUrl, and loginType defaults
 * to 2 when absent.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.transfer;

import com.alibaba.fastjson.annotation.JSONField;

public class DownloadParams {
    @JSONField(name = "file")
    public String fileUrl;

    @JSONField(name = "isPrivate")
    public boolean isPrivate;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "bizId")
    public String bizId;
    @JSONField(name = "loginType")
    public int loginType = 2;
}
