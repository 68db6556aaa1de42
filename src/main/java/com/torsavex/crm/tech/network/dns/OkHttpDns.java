/*
 * OkHttp Dns that tries HttpDnsService first and falls back to the system resolver when it returns
 * null or an empty string. A result with several IPs separated by ';' is expanded into one list in
 * the same order.
 */
package com.torsavex.crm.tech.network.dns;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {
    private static volatile OkHttpDns instance = null;

    private OkHttpDns() {

    }

    public static OkHttpDns getInstance() {
        if (instance == null) {
            instance = new OkHttpDns();
        }
        return instance;
    }

    private static final Dns SYSTEM = Dns.SYSTEM;

    private static final String LOG_TAG = "OkHttpDns";

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Log.i(LOG_TAG, "hostname: " + hostname);
        String ips = HttpDnsService.getInstance().getAddressByHost(hostname);
        Log.i(LOG_TAG, "ips: " + ips);

        // Covers the proxy case, where HttpDnsService returns null, as well as an empty resolver
        // answer.
        if (TextUtils.isEmpty(ips)) {
            return SYSTEM.lookup(hostname);
        }

        if (ips.contains(";")) {
            List<InetAddress> inetAddresses = new ArrayList<>();
            // Two IPs joined by ';' give a list of two addresses; each entry is an IP literal, so
            // getAllByName parses it rather than querying DNS.
            String[] ipArray = ips.split(";");
            for (String ip : ipArray) {
                // An entry that fails to parse throws UnknownHostException out of lookup; there is
                // no fallback to system DNS at that point.
                inetAddresses.addAll(Arrays.asList(InetAddress.getAllByName(ip)));
            }

            return inetAddresses;
        } else {
            return Arrays.asList(InetAddress.getAllByName(ips));
        }
    }
}
