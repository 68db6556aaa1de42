/*
 * Re-signs form-encoded request bodies in an OkHttp chain before they are sent. The existing form
 * fields are copied into a map, SignUtils.sign is applied with a key pair chosen by
 * EnvironmentConfig, and the map is rebuilt into a new FormBody. The new body replaces the old one
 * under the same HTTP method. A request with no body or a non-form body goes on unchanged.
 */
package com.torsavex.beetle.mp.bsl.uc.network

import androidx.collection.ArrayMap

import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.network.EnvironmentConfig
import com.torsavex.beetle.mp.bsal.api.IGlobalService

import java.io.IOException
import java.net.URLEncoder

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

open class SignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        //添加公共参数
        val map = ArrayMap<String, Any>()
        // A null body is not a FormBody, so the !! below only runs on a non-null body.
        if (originalRequest.body is FormBody) {
            val oldRequest = originalRequest.body as FormBody?

            //获取旧参数的个数
            val size = oldRequest!!.size
            //把旧参数添加到新集合中
            for (i in 0 until size) {
                // A name repeated in the form keeps only its last value, so the rebuilt body has
                // one field per name.
                map[oldRequest.name(i)] = oldRequest.value(i)
            }
            // Online requests are signed only for bizId 14; other online bizIds are rebuilt
            // without signing, while every non-online environment uses the test pair.
            if (EnvironmentConfig.environment == EnvironmentConfig.Environment.ONLINE) {
                val iGlobalService: IGlobalService = Common.getService(IGlobalService::class.java)
                val globalConfig = iGlobalService.globalConfig
                val bizId = globalConfig.bizId
                if (bizId == 14) {
                    SignUtils.sign(map, "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER")
                }
            } else {
                SignUtils.sign(map, "TEST_APP_KEY_PLACEHOLDER", "TEST_APP_SECRET_PLACEHOLDER")
            }
            //添加公共参数
            val newFormBodyBuilder = FormBody.Builder()
            // Whatever SignUtils.sign leaves in map is what gets sent.
            for ((key1, value) in map) {
                var v = value.toString()
                if (v == null) v = ""
                // Values are percent-encoded here and passed to addEncoded, so they are not
                // encoded twice; for example, "a b" becomes "a+b". Names go in as they are.
                val value1 = URLEncoder.encode(v, "UTF-8")
                newFormBodyBuilder.addEncoded(key1, value1)
            }

            val newFormBody: FormBody = newFormBodyBuilder.build()
            builder.method(originalRequest.method, newFormBody)
        }
        // 添加公共请求头
        val szlmId = ""
        if (szlmId.isNotEmpty()) {
            builder.header("szlm-id", szlmId)
        }

        val request = builder.build()
        return chain.proceed(request)
    }
}
