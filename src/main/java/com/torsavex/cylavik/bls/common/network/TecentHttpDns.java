/*
 * OkHttp Dns that resolves host names through MSDKDnsResolver first. It falls back to the system
 * resolver whenever that lookup yields nothing usable.
 */
package com.torsavex.cylavik.bls.common.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.CollectionUtil;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 启用腾讯dns解析
 */
public class TecentHttpDns implements Dns {
    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostName) throws UnknownHostException {
        // Any exception from the resolver is swallowed and leaves ip null, which leads to the
        // system lookup just below.
        String ip = null;
        try {
            ip = MSDKDnsResolver.getInstance().getAddrByName(hostName);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(ip)) {
            return Dns.SYSTEM.lookup(hostName);
        }
        // The resolver answer is split on semicolons. Entries equal to "0" and entries that fail
        // to parse are dropped, so for "0;0" the list ends up empty and the system resolver is
        // used.
        String[] ips = ip.split(";");
        if (ips.length > 0) {
            List<InetAddress> inetAddressList = new ArrayList<>(ips.length);
            for (String stringIp : ips) {
                if (!"0".equals(stringIp)) {
                    try {
                        inetAddressList.add(InetAddress.getByName(stringIp));
                    } catch (UnknownHostException ignore) {
                    }
                }
            }
            if (!CollectionUtil.isEmpty(inetAddressList)) {
                return inetAddressList;
            }
        }
        return Dns.SYSTEM.lookup(hostName);
    }
}
