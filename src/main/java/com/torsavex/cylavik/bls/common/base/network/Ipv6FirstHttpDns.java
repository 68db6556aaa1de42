/*
 * Resolves a host with the system resolver and, when there is at least one IPv6 address, returns
 * only those in resolver order. Otherwise, or if resolution throws, it hands the name to the
 * parent lookup.
 */
package com.torsavex.cylavik.bls.common.base.network;

import com.torsavex.awesome.utils.log.LogHelper;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class Ipv6FirstHttpDns extends TecentHttpDns {
    public static final String TAG = "Ipv6FirstHttpDns";

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> inetAddresses = null;
        try {
            // UnknownHostException and any other failure here are caught and printed, so the
            // parent lookup always gets a second try.
            InetAddress[] inetAddressArr = InetAddress.getAllByName(hostname);
            inetAddresses = new ArrayList<>();
            for (InetAddress address : inetAddressArr) {
                //仅ipv6支持
                if (address instanceof Inet6Address) {
                    inetAddresses.add(address);
                }
            }
            if (!inetAddresses.isEmpty()) {
                LogHelper.withTag(TAG).d("it is an ipv6 list");
                return inetAddresses;
            } else {
                LogHelper.withTag(TAG).d("i have an empty ipv6 list");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.lookup(hostname);
    }
}
