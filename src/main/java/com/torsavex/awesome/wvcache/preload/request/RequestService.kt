/*
 * Lazily builds one shared OkHttp client and hands it out on each call. The client has 30-second
 * timeouts, a custom DNS resolver and PreloadInterceptor.
 */
package com.torsavex.awesome.wvcache.preload.request

import com.torsavex.awesome.network.TecentHttpDNS
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object RequestService {

    private var client: OkHttpClient? = null

    /**
     * Synchronized so threads racing on the first call still build only one client.
     */
    @Synchronized
    fun getClient(): OkHttpClient? {
        if (client == null) {
            client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dns(TecentHttpDNS())
                .addInterceptor(PreloadInterceptor())
                .build()
        }

        return client
    }
}
