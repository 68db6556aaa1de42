/*
 * Holds a client IP, up to five addresses of one IP family and a TTL. The package-private
 * constructor validates and filters its input and throws IllegalArgumentException on bad values.
 * The private constructor builds the two preset instances with no checks.
 */
package com.tencent.msdk.dns.core.rest.share.request;

import android.text.TextUtils;

import com.tencent.msdk.dns.common.utils.ArrayUtils;
import com.tencent.msdk.dns.common.utils.IpValidator;
import com.tencent.msdk.dns.core.DnsDefaults;

public final class ResolveRequest {
    public static final ResolveRequest DEFAULT_V4 = new ResolveRequest("0", DnsDefaults.DEFAULT_IPS, 0);
    public static final ResolveRequest DEFAULT_V6 = new ResolveRequest("0", DnsDefaults.DEFAULT_IPS, 0);

    public final String clientIp;
    public final String[] ips;
    public final int ttl;

    /**
     * An ipStack of 2 selects IPv6 checks, and any other value is treated as 1, which selects IPv4
     * checks. The input array is changed by filterIps, so callers must not rely on its contents
     * afterwards.
     */
    ResolveRequest(int ipStack, String clientIp, String[] ips, int ttl) {
        if (2 != ipStack) {
            ipStack = 1;
        }
        if (TextUtils.isEmpty(clientIp)) {
            throw new IllegalArgumentException("clientIp" + " can not be empty");
        }
        if (ArrayUtils.isEmpty(ips)) {
            throw new IllegalArgumentException("ips" + " can not be empty");
        }
        // This check applies to the filtered result, not to the raw input tested above.
        String[] validIps = filterIps(ipStack, ips);
        if (ArrayUtils.isEmpty(validIps)) {
            throw new IllegalArgumentException("ips" + " can not be empty");
        }
        if (isInvalidTtl(ttl)) {
            throw new IllegalArgumentException("ttl" + " is invalid");
        }

        this.clientIp = clientIp;
        // Keeps at most the first five valid addresses in input order. For example, seven valid
        // entries become the first five, while four are kept as the same array.
        int maxLength = 5;
        if (maxLength < validIps.length) {
            this.ips = new String[maxLength];
            System.arraycopy(validIps, 0, this.ips, 0, maxLength);
        } else {
            this.ips = validIps;
        }
        this.ttl = ttl;
    }

    // marks invalid entries of originIps with "0" in place and returns the valid ones
    private static String[] filterIps(int ipStack, String[] originIps) {
        String ips[] = originIps;
        int origin = originIps.length;
        // valid starts at the full length and drops by one for each rejected entry.
        int valid = origin;

        for (int i = 0; i < origin; i++) {
            String ip = originIps[i];
            if (2 == ipStack) {
                if (!IpValidator.isIpv6(ip)) {
                    ips[i] = "0";
                    valid--;
                }
            } else {
                if (!IpValidator.isIpv4(ip)) {
                    ips[i] = "0";
                    valid--;
                }
            }
        }

        // When nothing was rejected, the caller's array itself is returned.
        if (valid == origin) {
            return ips;
        }

        // When every entry was rejected, the shared default list is returned in place of an empty
        // array.
        if (valid <= 0) {
            return DnsDefaults.DEFAULT_IPS;
        }

        // Example with IPv4 input {v1, bad, v2}: the loop above leaves {v1, "0", v2} and valid 2.
        // Walking backwards puts v2 at j=1 and then v1 at j=0, so input order is kept.
        ips = new String[valid];
        for (int i = origin - 1, j = valid - 1; i >= 0 && j >= 0; i--) {
            String ip = originIps[i];
            if (!"0".equals(ip)) {
                ips[j] = ip;
                j--;
            }
        }
        return ips;
    }

    private ResolveRequest(String clientIp, String[] ips, int ttl) {
        this.clientIp = clientIp;
        this.ips = ips;
        this.ttl = ttl;
    }

    /**
     * Only negative values count as invalid, so a TTL of 0 is accepted.
     */
    public static boolean isInvalidTtl(int ttl) {
        return ttl < 0;
    }
}
