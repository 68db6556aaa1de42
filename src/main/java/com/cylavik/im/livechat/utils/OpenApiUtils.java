/*
 * URI templates, whose {url} and {puid} placeholders are filled in before use.
 */
package com.cylavik.im.livechat.utils;

/**
 * @package:com.cylavik.im.livechat.utils
 * @classname:OpenApiUtils
 * @description: 拦截的open api
 */

public interface OpenApiUtils {

    String WEB_PREFIX = "cylavik://openapi/openWebview?url={url}";

    String CAR_DETAIL_PREFIX = "cylavik://openapi/carDetail?puid={puid}";

    String GUA_GUA_PREFIX = "guagua://mainpage/openWebview?url={url}";
}
