/*
 * Header names and values that ApiPreloadImpl puts on intercepted responses: the CORS allow
 * headers, an origin format filled with the H5 page's host, and a request_source header set to
 * "wvcache" on preloaded answers. The preflight request header appears in both capitalizations
 * because lookup tries each.
 */
package com.torsavex.awesome.wvcache.preload

object Constants {

    const val RESPONSE_HEADER_VALUE_TRUE = "true"
    const val RESPONSE_HEADER_VALUE_GET = "GET"
    const val REQUEST_HEADER_ACCESS_CONTROL_REQUEST_HEADERS_LOW = "access-control-request-headers"
    /**
     * %s takes only a host, so the origin always uses https.
     */
    const val RESPONSE_HEADER_VALUE_ORIGIN_FORMAT = "https://%s"

    /**
     * 响应头信息
     */
    const val RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_CREDENTIALS = "Access-Control-Allow-Credentials"
    const val RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin"
    const val RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_METHODS = "Access-Control-Allow-Methods"
    const val RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_HEADERS = "Access-Control-Allow-Headers"
    const val REQUEST_HEADER_ACCESS_CONTROL_REQUEST_HEADERS = "Access-Control-Request-Headers"
    const val RESPONSE_HEADER_ACCESS_CONTROL_EXPOSE_HEADERS = "Access-Control-Expose-Headers"
    const val RESPONSE_HEADER_REQUEST_SOURCE = "request_source"
    const val RESPONSE_HEADER_REQUEST_SOURCE_WVCACHE = "wvcache"


}
