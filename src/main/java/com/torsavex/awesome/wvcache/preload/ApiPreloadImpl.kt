/*
 * Serves WebView API requests from preloaded responses. getResponseForUrl finds the preload entity
 * for a URL, then the preloaded task, and checks the URL's query against that task's check list.
 * It then blocks up to three seconds for the fetch and wraps the body in a WebResourceResponse
 * with CORS headers for the H5 page's host. getResponseForRequest answers a preflight locally with
 * an empty 200 and matching allow headers. In every result the flag is false until a preload
 * entity is found and true after it, whether or not a response is attached.
 */
package com.torsavex.awesome.wvcache.preload

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import com.torsavex.awesome.wvcache.IApiPreload
import com.torsavex.awesome.wvcache.WVCache
import com.torsavex.awesome.wvcache.preload.Constants.REQUEST_HEADER_ACCESS_CONTROL_REQUEST_HEADERS
import com.torsavex.awesome.wvcache.preload.Constants.REQUEST_HEADER_ACCESS_CONTROL_REQUEST_HEADERS_LOW
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_CREDENTIALS
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_HEADERS
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_METHODS
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_ORIGIN
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_ACCESS_CONTROL_EXPOSE_HEADERS
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_REQUEST_SOURCE
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_REQUEST_SOURCE_WVCACHE
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_VALUE_GET
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_VALUE_ORIGIN_FORMAT
import com.torsavex.awesome.wvcache.preload.Constants.RESPONSE_HEADER_VALUE_TRUE
import com.torsavex.awesome.wvcache.preload.parser.H5UrlParser
import com.torsavex.awesome.wvcache.preload.request.task.PreloadCallback
import com.torsavex.awesome.wvcache.preload.request.task.PreloadTaskClient
import com.torsavex.awesome.wvcache.remote.model.PreloadWebResourceResponse
import com.torsavex.awesome.wvcache.utils.UrlUtil
import com.torsavex.awesome.wvcache.utils.WvCacheLog
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Response

object ApiPreloadImpl : IApiPreload {

    /**
     * Blocks the calling thread up to three seconds; the task is removed once fetching starts, on
     * every exit path.
     */
    @RequiresApi(21)
    override fun getResponseForUrl(completeApiUrl: String?): PreloadWebResourceResponse {
        // A blank URL or a disabled preload switch returns unhandled before any lookup.
        if (completeApiUrl.isNullOrBlank() || WVCache.getInstance().isPreloadEnabled().not()) {
            return PreloadWebResourceResponse(false, null)
        }
        val preloadEntity = H5UrlParser.findPreloadEntity(completeApiUrl)
                ?: return PreloadWebResourceResponse(false, null)
        // 根据 URL 查找对应的 PreloadKey
        val request = PreloadTaskClient.getInstance().findKeyByUrl(UrlUtil.stripQueryAndFragment(completeApiUrl))
                ?: return PreloadWebResourceResponse(true, null)
        // Any query mismatch yields (true, null); for example, check list {id=5} and URL ?id=6
        // fail here.
        if (matchesCheckList(completeApiUrl, request.checkListAndResult) == null) {
            return PreloadWebResourceResponse(true, null)
        }
        // The latch and holder turn the asynchronous callback into a blocking result; onFail
        // counts down without setting a response.
        val latch = CountDownLatch(1)
        val responseHolder = AtomicReference<Response>()
        PreloadTaskClient.getInstance().fetch(request, object : PreloadCallback {
            override fun onResponse(response: Response?) {
                responseHolder.set(response)
                latch.countDown()
            }

            override fun onFail() {
                latch.countDown()
            }
        })
        try {
            // The await result is ignored, so a timeout and a failure both leave the holder null
            // and reach the (true, null) return.
            latch.await(3, TimeUnit.SECONDS)
            val response = responseHolder.get()
                    ?: return PreloadWebResourceResponse(true, null)
            // Mime type and encoding are left empty, and the body stream is handed over unread.
            val webResponse = WebResourceResponse("", "", response.body?.byteStream())
            // A new map is used when the response carries no headers yet.
            val headers = webResponse.responseHeaders ?: hashMapOf()

            headers[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_ORIGIN] = String.format(
                    RESPONSE_HEADER_VALUE_ORIGIN_FORMAT, UrlUtil.getUrlHost(preloadEntity.h5Url))
            headers[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_CREDENTIALS] = RESPONSE_HEADER_VALUE_TRUE
            headers[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_METHODS] = RESPONSE_HEADER_VALUE_GET
            headers[RESPONSE_HEADER_REQUEST_SOURCE] = RESPONSE_HEADER_REQUEST_SOURCE_WVCACHE
            // Exposing request_source lets cross-origin page script read the marker header.
            headers[RESPONSE_HEADER_ACCESS_CONTROL_EXPOSE_HEADERS] = RESPONSE_HEADER_REQUEST_SOURCE
            webResponse.responseHeaders = headers
            return PreloadWebResourceResponse(true, webResponse)
        } catch (th: Exception) {
            WvCacheLog.error("[onIntercept] err:%s", Log.getStackTraceString(th))
        } finally {
            PreloadTaskClient.getInstance().removeTask(request)
        }
        return PreloadWebResourceResponse(true, null)
    }

    override fun getResponseForRequest(optionsWebResourceRequest: WebResourceRequest?): PreloadWebResourceResponse {
        if (null == optionsWebResourceRequest ||
                !WVCache.getInstance().isPreloadEnabled()
        ) {
            return PreloadWebResourceResponse(false, null)
        }
        val completeApiUrl = optionsWebResourceRequest.url.toString()
        if (completeApiUrl.isNullOrBlank()) {
            return PreloadWebResourceResponse(false, null)
        }
        val preloadEntity = H5UrlParser.findPreloadEntity(completeApiUrl)
                ?: return PreloadWebResourceResponse(false, null)

        val optionsResponseHeaders = HashMap<String, String>()
        optionsResponseHeaders[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_ORIGIN] = String.format(
                RESPONSE_HEADER_VALUE_ORIGIN_FORMAT, UrlUtil.getUrlHost(preloadEntity.h5Url))
        optionsResponseHeaders[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_METHODS] = RESPONSE_HEADER_VALUE_GET
        optionsResponseHeaders[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_CREDENTIALS] = RESPONSE_HEADER_VALUE_TRUE
        // Echoes the preflight's requested headers, so whatever the page asked for is allowed.
        optionsResponseHeaders[RESPONSE_HEADER_ACCESS_CONTROL_ALLOW_HEADERS] = getHeaderValue(
                optionsWebResourceRequest.requestHeaders, REQUEST_HEADER_ACCESS_CONTROL_REQUEST_HEADERS_LOW, REQUEST_HEADER_ACCESS_CONTROL_REQUEST_HEADERS)


        WVCache.getInstance().getDebugResultListener()?.onOptionsIntercepted(preloadEntity.h5Url, completeApiUrl, optionsResponseHeaders)
        // Status 200 with reason "ok" and no body; only the headers matter here.
        val optionsResponse = WebResourceResponse("", "", 200, "ok", optionsResponseHeaders, null)
        WvCacheLog.info("IApiPreload#onOptionsIntercept success completeApiUrl:%s", completeApiUrl)
        return PreloadWebResourceResponse(true, optionsResponse)
    }

    /**
     * 判断checkList中的内容是否都匹配,匹配上则返回true
     */
    private fun matchesCheckList(completeApiUrl: String, checkList: Map<String, String>): Boolean? {
        // Every entry must be present with exactly that string value; the first mismatch returns
        // null, and an empty check list returns true.
        val params = UrlUtil.getQueryParams(completeApiUrl)
        for ((key, value) in checkList) {
            if (!params.containsKey(key) || params[key].toString() != value) {
                return null
            }
        }
        return true
    }

    /**
     * The capitalized key wins unless its value is blank; for example, upper "" and lower
     * "content-type" give "content-type", and neither key gives "".
     */
    private fun getHeaderValue(requestHeadersMap: MutableMap<String, String>, lowerCaseKey: String, upperCaseKey: String): String {
        return if (requestHeadersMap[upperCaseKey].isNullOrBlank()) {
            requestHeadersMap[lowerCaseKey] ?: ""
        } else {
            requestHeadersMap[upperCaseKey] ?: ""
        }
    }
}
