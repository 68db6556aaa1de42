// Stand-in for the shrunk com.tencent.msdk.dns.b_2 of the Tencent HTTPDNS (MSDK DNS) SDK, written from its caller
// HaoCheApplication (com.oblalor.android): b_2.a() gives the resolver, then a(context) starts it and c(dnsId) sets the
// DNS id - the obfuscated form of MSDKDnsResolver.getInstance().init(context) and WGSetDnsOpenId(id) (see
// stubs/com/tencent/msdk/dns/MSDKDnsResolver). The HTTPDNS server is not reachable here; nothing is started.
package com.tencent.msdk.dns;

import android.content.Context;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    /** Would start the resolver. */
    public void a(Context context) {
    }

    /** Would set the DNS id. */
    public void c(String dnsId) {
    }
}
