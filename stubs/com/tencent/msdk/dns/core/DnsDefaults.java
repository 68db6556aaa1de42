// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: default values.
package com.tencent.msdk.dns.core;

public class DnsDefaults {
    /** The "no address" answer: one entry "0". */
    public static final String[] DEFAULT_IPS = {"0"};
}
