package com.tencent.msdk.dns.core.https;

import com.tencent.msdk.dns.core.rest.share.RestTransport;

/**
 * Sends the HTTPS resolve queries to the HTTPDNS server; the request itself is RestTransport's.
 */
final class HttpsTransport extends RestTransport {
}
