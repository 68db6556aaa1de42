/*
 * An OkHttp Dns that asks MSDKDnsResolver for addresses when no system HTTP proxy is configured.
 * It parses the semicolon-separated result into InetAddress values. Whenever that step yields
 * nothing usable (skipped, failed, empty or all entries rejected), it falls back to Dns.SYSTEM.
 */
package tech.cylavik.component.network;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class TecentHttpDNS implements Dns {
    private final static String TAG = TecentHttpDNS.class.getSimpleName();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ips = null;

        // When http.proxyHost and http.proxyPort are both set, the HttpDNS lookup is skipped.
        if (!isOpenProxy() && !TextUtils.isEmpty(hostname)) {
            try {
                Log.e(TAG, "before http dns get ips");
                // Any exception is swallowed and leaves ips null, which leads to the system
                // resolver.
                ips = MSDKDnsResolver.getInstance().getAddrByName(hostname);
                Log.e(TAG, "after http dns get ips: " + ips);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (TextUtils.isEmpty(ips)) {
            return Dns.SYSTEM.lookup(hostname);
        } else {
            String[] ipArray = ips.split(";");
            int length = ipArray.length;
            if (length > 0) {
                final List<InetAddress> inetAddresses = new ArrayList<>(length);
                for (String ip : ipArray) {
                    if (!"0".equals(ip)) {
                        InetAddress ipAddress;
                        try {
                            ipAddress = InetAddress.getByName(ip);
                            inetAddresses.add(ipAddress);
                        } catch (UnknownHostException e) {
                        }
                    }
                }
                // If no entry survived, control falls through to the system lookup below.
                if (inetAddresses.size() > 0) {
                    return inetAddresses;
                }
            }
        }
        // http dns 的时候没有取到
        return Dns.SYSTEM.lookup(hostname);
    }

    private boolean isOpenProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // The non-short-circuit & evaluates both checks but gives the same result as &&: true only
        // when both properties are set.
        return host != null & port != null;
    }
}
