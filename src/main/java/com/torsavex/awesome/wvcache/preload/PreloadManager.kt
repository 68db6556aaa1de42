/*
 * Starts H5 preloading. The first call registers ApiPreloadImpl with WVCache even when preloading
 * is disabled. Later, when enabled, each call URL-decodes the H5 URL and hands it to H5UrlParser,
 * logging errors.
 */
package com.torsavex.awesome.wvcache.preload

import android.util.Log
import com.torsavex.awesome.wvcache.WVCache
import com.torsavex.awesome.wvcache.preload.parser.H5UrlParser
import com.torsavex.awesome.wvcache.utils.WvCacheLog
import java.net.URLDecoder

object PreloadManager {

    /**
     * Guards registration so later calls skip it.
     */
    private var initialized = false

    fun preload(completeH5Url: String) {
        if (!initialized) {
            initialized = true
            WVCache.getInstance().setApiPreload(ApiPreloadImpl)
        }
        // 控制总开关
        if (!WVCache.getInstance().isPreloadEnabled()) {
            return
        }

        try {
            // Decoded as UTF-8 before parsing; a malformed escape throws and is logged by the
            // catch.
            val decodeUrl = URLDecoder.decode(completeH5Url, "utf-8")
            H5UrlParser.parseAndRequest(decodeUrl)
        } catch (th: Exception) {
            WvCacheLog.error("[preload] error:%s", Log.getStackTraceString(th))
        }
    }
}
