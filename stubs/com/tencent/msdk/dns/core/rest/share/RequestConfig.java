// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: per-request settings: the dns id, its key and the extra flags.
package com.tencent.msdk.dns.core.rest.share;

public class RequestConfig {
    public int id;
    public String key;
    public int ext;

    public RequestConfig() {
    }

    public RequestConfig(int id, String key, int ext) {
        this.id = id;
        this.key = key;
        this.ext = ext;
    }
}
