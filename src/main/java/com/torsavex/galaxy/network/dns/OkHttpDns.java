/*
 * Implements OkHttp's Dns by asking MSDKDnsResolver first and falling back to Dns.SYSTEM. The
 * resolver replies with a semicolon-separated list, and each entry except "0" is turned into an
 * InetAddress. System lookup is used whenever the reply is empty, the resolver throws, or no entry
 * parses.
 */
package com.torsavex.galaxy.network.dns;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.galaxy.utils.CollectionUtil;
import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * okhttp使用HttpDns
 */
public class OkHttpDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;
    private static volatile OkHttpDns instance = null;

    private OkHttpDns(){}

    public static OkHttpDns getInstance(){
        if(instance == null){
            instance = new OkHttpDns();
        }
        return instance;
    }

    /**
     * tencent httpDns实现的okhttp的Dns接口
     * @param hostname hostname
     * @return List<InetAddress>
     * @throws UnknownHostException 异常
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String ip = null;
        try {
            // An exception here leaves ip null, which sends the lookup to the system resolver
            // below.
            ip = MSDKDnsResolver.getInstance().getAddrByName(hostname);
        } catch (Exception e){
            try{
                ArrayMap<String, String> data = new ArrayMap<>();
                data.put("message", e.getMessage());
            }catch (Exception ignored){}
        }
        if(TextUtils.isEmpty(ip)){
            return SYSTEM.lookup(hostname);
        }
        String[] ips = ip.split(";");
        if (ips.length > 0) {
            List<InetAddress> inetAddresses = new ArrayList<>(ips.length);
            for (String address : ips) {
                //解析失败或者不走httpDns返回的是0
                if ("0".equals(address)) {
                    continue;
                }
                try {
                    // An entry that fails to parse is skipped rather than failing the whole
                    // lookup.
                    inetAddresses.add(InetAddress.getByName(address));
                } catch (UnknownHostException ignored) {
                }
            }
            if (!CollectionUtil.isEmpty(inetAddresses)) {
                return inetAddresses;
            }
        }
        return SYSTEM.lookup(hostname);
    }
}
