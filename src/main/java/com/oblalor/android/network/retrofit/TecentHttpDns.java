/*
 * Resolves host names for OkHttp through the Tencent MSDK HTTP DNS resolver, with the system
 * resolver as fallback. lookup asks MSDKDnsResolver for a semicolon-separated address string and
 * parses each entry into an InetAddress. If the resolver throws (the error is reported to Sentry),
 * returns an empty string or yields no parseable address, Dns.SYSTEM answers instead.
 */
package com.oblalor.android.network.retrofit;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.oblalor.android.utils.CollectionUtil;
import com.cylavik.framework.core.track.SentryTrack;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public class TecentHttpDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String address = null;
        try {
            address = MSDKDnsResolver.getInstance().getAddrByName(hostname);
        } catch (Exception e) {
            try {
                Map<String, String> map = new ArrayMap<>();
                map.put("message", e.getMessage());
                SentryTrack.trackEvent("TecentDNS异常", "dns", map);
            } catch (Exception exc) {
            }
        }

        if (TextUtils.isEmpty(address)) {
            return SYSTEM.lookup(hostname);
        }

        String[] array = address.split(";");
        if (array.length > 0) {
            List<InetAddress> ips = new ArrayList<>(array.length);

            for (String s : array) {
                if (!"0".equals(s)) {
                    try {
                        // An entry that cannot be parsed is dropped on its own, without failing
                        // the whole lookup.
                        ips.add(InetAddress.getByName(s));
                    } catch (UnknownHostException e) {
                    }
                }
            }

            if (!CollectionUtil.isEmpty(ips)) {
                return ips;
            }
        }

        return SYSTEM.lookup(hostname);
    }
}
