/*
 * Resolves host names for OkHttp by first asking MSDKDnsResolver for a semicolon-separated list of
 * IPs, and falls back to Dns.SYSTEM whenever that yields no usable address.
 */
package com.torsavex.cylavik.bls.common.base.network;

import android.text.TextUtils;

import com.torsavex.awesome.utils.CollectionUtil;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class TecentHttpDns implements Dns {
    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        String hostIps = "";
        // Any resolver exception is swallowed, so hostIps stays empty and the system lookup below
        // handles the host.
        try {
            hostIps = MSDKDnsResolver.getInstance().getAddrByName(host);
        } catch (Exception e) {
        }
        List<InetAddress> inetAddresses;
        if (TextUtils.isEmpty(hostIps)) {
            inetAddresses = Dns.SYSTEM.lookup(host);
        } else {
            String[] hostIp = hostIps.split(";");
            if (hostIp.length > 0) {
                inetAddresses = new ArrayList<>(hostIp.length);
                for (String address : hostIp) {
                    if (!"0".equals(address)) {
                        try {
                            inetAddresses.add(InetAddress.getByName(address));
                        } catch (UnknownHostException e) {
                        }
                    }
                }

                // If every entry was dropped, the system resolver is used, and it throws
                // UnknownHostException when it also fails.
                if (CollectionUtil.isEmpty(inetAddresses)) {
                    inetAddresses = Dns.SYSTEM.lookup(host);
                }
            } else {
                inetAddresses = Dns.SYSTEM.lookup(host);

            }
        }

        return inetAddresses;
    }
}
