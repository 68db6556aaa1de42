/*
 * Resolves host names through MSDKDnsResolver's HTTP DNS and falls back to okhttp's system
 * resolver. With no HTTP proxy set, it asks the resolver for a ";"-separated IP string and turns
 * each entry into an InetAddress. Dns.SYSTEM is used instead when a proxy is set, when the
 * resolver throws or returns nothing, or when no entry parses.
 */
package com.torsavex.awesome.network;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class TecentHttpDNS implements Dns {

    private static final String TAG = TecentHttpDNS.class.getSimpleName();

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        String ipsStr = null;
        // When a proxy is set, HTTP DNS is skipped and ipsStr stays null.
        if (!isProxyEnabled()) {
            if (!TextUtils.isEmpty(host)) {
                try {
                    Log.e(TAG, "before http dns get ips");
                    MSDKDnsResolver resolver = MSDKDnsResolver.getInstance();
                    ipsStr = resolver.getAddrByName(host);
                    Log.e(TAG, "after http dns get ips: " + ipsStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (TextUtils.isEmpty(ipsStr)) {
            return SYSTEM.lookup(host);
        } else {
            String[] ips = ipsStr.split(";");
            if (ips.length > 0) {
                List<InetAddress> inetAddresses = new ArrayList<>(ips.length);
                for (String ip : ips) {
                    // Entries equal to "0" are skipped and not parsed.
                    if ("0".equals(ip)) {
                        continue;
                    }
                    try {
                        InetAddress address = InetAddress.getByName(ip);
                        inetAddresses.add(address);
                    } catch (UnknownHostException e) {
                    }
                }

                if (inetAddresses.size() > 0) {
                    return inetAddresses;
                }
            }

            return SYSTEM.lookup(host);
        }

    }

    /**
     * A proxy counts as set only when both the http.proxyHost and http.proxyPort system properties
     * exist.
     */
    private boolean isProxyEnabled() {
        String hostIp = System.getProperty("http.proxyHost");
        String host = System.getProperty("http.proxyPort");
        return hostIp != null && host != null;
    }

}
