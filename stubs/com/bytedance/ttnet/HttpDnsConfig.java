// Stand-in for the ByteDance TTNet SDK: HTTP DNS settings.
package com.bytedance.ttnet;

import java.util.List;

public class HttpDnsConfig {
    public boolean enable;
    public boolean httpdnsPrefer;
    public String authKey;
    public String authId;
    public int httpdnsTimeout;
    public int localdnsTimeout;
    public List<String> httpdnsWhiteListDomain;
}
