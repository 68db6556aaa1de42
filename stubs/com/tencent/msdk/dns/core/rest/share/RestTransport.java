// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: the HTTP transport to the HTTPDNS server. The server is not
// reachable here, so a request answers an empty string (no answer).
package com.tencent.msdk.dns.core.rest.share;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class RestTransport {
    public String request(String host, String query) {
        return "";
    }

    public SocketAddress resolve(String uri, int timeout) {
        return InetSocketAddress.createUnresolved(uri, 80);
    }
}
