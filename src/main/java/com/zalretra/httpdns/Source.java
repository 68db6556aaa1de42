/*
 * Labels where a DNS answer came from: the httpdns cache, a stale httpdns cache entry, an httpdns
 * request, a local DNS request or cache, or unknown.
 */
package com.zalretra.httpdns;

public enum Source {
    HTTPDNS_CACHE,
    HTTPDNS_STALE_CACHE,
    HTTPDNS_REQUEST,
    LOCALDNS_REQUEST,
    LOCALDNS_CACHE,
    UNKNOWN,
}
