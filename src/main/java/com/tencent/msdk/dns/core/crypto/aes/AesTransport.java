package com.tencent.msdk.dns.core.crypto.aes;

import com.tencent.msdk.dns.core.rest.share.RestTransport;

/**
 * Sends the AES-encrypted resolve queries to the HTTPDNS server; the request itself is RestTransport's.
 */
final class AesTransport extends RestTransport {
}
