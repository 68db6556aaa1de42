// Stand-in for the ByteDance live DNS optimizer: picks an address for a host from the given IDns.
package com.ss.optimizer.live.sdk.dns;

import java.util.List;

public class DnsUtil {
    /** The first post result, else the first DNS result, else null. */
    public static String lookup(String host, IDns dns) {
        if (host == null || dns == null) {
            return null;
        }
        List<String> ips = dns.getPostResults(host);
        if (ips == null || ips.isEmpty()) {
            ips = dns.getAllDnsResult(host);
        }
        return ips == null || ips.isEmpty() ? null : ips.get(0);
    }
}
