/*
 * Sets each outgoing request's user agent from the WVCache config before passing the request down
 * the OkHttp chain.
 */
package com.torsavex.awesome.wvcache.preload.request

import com.torsavex.awesome.wvcache.WVCache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class PreloadInterceptor : Interceptor {

    private fun addUserAgent(original: Request): Request {
        val builder = original.newBuilder()
        // False when the config, the provider or its value is missing, or the value is blank; the
        // request then keeps its own headers.
        val hasUserAgent = WVCache.getInstance().config?.userAgentProvider?.get()?.isNotBlank() ?: false
        if (hasUserAgent) {
            // OkHttp matches header names without regard to case, so removing first leaves only
            // the new value.
            builder.removeHeader("User-Agent")
            builder.addHeader("user-agent", WVCache.getInstance().config!!.userAgentProvider.get())
        }
        return builder.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Any exception here sends the original request unchanged.
        try {
            val workRequest = addUserAgent(request)
            if (null != workRequest) {
                request = workRequest
            }
        } catch (e: java.lang.Exception) {
        }
        return chain.proceed(request)
    }
}
