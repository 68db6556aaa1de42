package com.tencent.msdk.dns.core.crypto.des;

import com.tencent.msdk.dns.core.rest.share.RestTransport;

/**
 * Sends the DES-encrypted resolve queries to the HTTPDNS server; the request itself is RestTransport's.
 */
final class DesTransport extends RestTransport {
}
