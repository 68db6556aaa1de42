// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: builds the query string of a resolve request, "dn=<name>&id=<id>"
// with "&ext=<flags>" for plain queries; the Variant forms also ask for an alternative answer
// ("&alt=1").
package com.tencent.msdk.dns.core.rest.share;

import android.net.Uri;

public class QueryBuilder2 {
    public static String buildEncryptedQuery(String encrypted, int id) {
        return "dn=" + Uri.encode(encrypted) + "&id=" + id;
    }

    public static String buildEncryptedQueryVariant(String encrypted, int id) {
        return buildEncryptedQuery(encrypted, id) + "&alt=1";
    }

    public static String buildPlainQuery(String cleartext, int id, int ext) {
        return "dn=" + Uri.encode(cleartext) + "&id=" + id + "&ext=" + ext;
    }

    public static String buildPlainQueryVariant(String cleartext, int id, int ext) {
        return buildPlainQuery(cleartext, id, ext) + "&alt=1";
    }
}
