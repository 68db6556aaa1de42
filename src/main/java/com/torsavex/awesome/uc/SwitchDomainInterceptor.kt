/*
 * OkHttp interceptor that, while disaster recovery is enabled in the UserCenter config, sends each
 * request to the configured recovery host instead of its own. The scheme, host and port are
 * replaced, and the path, query, headers and body are kept. When the feature is off, or the host
 * is empty, unreadable or unparsable, the request goes out unchanged.
 */
package com.torsavex.awesome.uc

import android.text.TextUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

open class SwitchDomainInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // The config is read on every request, so switching the flag affects the next call without
        // rebuilding the client.
        if (!UserCenter.getInstance().config.isDisasterRecoveryOpen) {
            LogHelper.info("disaster recovery is not open")
            return chain.proceed(requestBuilder.build())
        }
        LogHelper.info("disaster recovery is open")
        val originalUrl = request.url
        val hostOld: String = originalUrl.host
        // A failure reading the host is treated like an empty host, which lets the request pass
        // through unchanged.
        val hostNew: String = try {
            UserCenter.getInstance().config.disasterRecoveryHost
        } catch (e: Exception) {
            ""
        }
        LogHelper.info("disaster recovery hostOld=$hostOld, hostNew=$hostNew")
        if (TextUtils.isEmpty(hostNew)) {
            return chain.proceed(requestBuilder.build())
        }

        // Prefixing https makes the scheme https and the port 443 unless hostNew carries its own,
        // e.g. "h:8443" gives port 8443.
        val url = "https://$hostNew".toHttpUrlOrNull() ?: return chain.proceed(requestBuilder.build())
        val newUrl = originalUrl.newBuilder()
            .scheme(url!!.scheme) // 设置协议（如http, https）
            .host(url.host) // 设置主机名
            .port(url.port) // 设置端口
            .build()
        requestBuilder.url(newUrl)
        return chain.proceed(requestBuilder.build())
    }
}
