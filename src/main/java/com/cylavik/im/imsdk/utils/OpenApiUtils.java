/*
 * Deep-link URI templates, each with a {url} or {puid} placeholder to be filled in.
 */
package com.cylavik.im.imsdk.utils;

public interface OpenApiUtils {
    String WEB_PREFIX = "cylavik://openapi/openWebview?url={url}";
    String CAR_DETAIL_PREFIX = "cylavik://openapi/carDetail?puid={puid}";
    String GUA_GUA_PREFIX = "guagua://mainpage/openWebview?url={url}";
}
