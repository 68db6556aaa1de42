/*
 * Turns Flutter method calls into native HTTP requests and sends each outcome back to Dart.
 * onMethodCall passes every call to handleMethodCall, which reads the host, timeout, url, params
 * and headers from the argument map. It validates the method type and url, then builds a service
 * through FlutterNetDelegate and enqueues a POST, POST_FORM or GET call. The callback from
 * createCallback later answers the same MethodChannel.Result with the response body as a string or
 * with an error.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import android.text.TextUtils
import com.torsavex.beetle.mp.brl.flutter.net.FlutterNetDelegate
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GZNetPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Set only in onAttachedToEngine, so onDetachedFromEngine must not run before an attach or the
     * lateinit access throws.
     */
    private lateinit var methodChannel: MethodChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(binding.binaryMessenger, "cars.cylavik.flutter.channel/method_native_network")
        methodChannel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops further calls from reaching this instance until the next
        // attach creates a new channel.
        methodChannel.setMethodCallHandler(null)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        // The channel method name is ignored: the kind of request comes from the "methodType"
        // argument.
        handleMethodCall(methodCall, result)
    }
    companion object {
        /**
         * Reports at most one error and returns false, and the caller then stops; isEmpty treats
         * null and "" alike. The method is checked first, so a call missing both fields gets only
         * "-102".
         */
        private fun validateRequest(method: String?, path: String?, result: MethodChannel.Result?): Boolean {
            if (TextUtils.isEmpty(method)) {
                result?.error("-102", "method must be specified in GET or POST", null)
                return false
            }
            if (TextUtils.isEmpty(path)) {
                result?.error("-103", "path must be non-null", null)
                return false
            }
            return true
        }

        /**
         * A non-2xx response becomes an error whose code is the HTTP status as text, so 404 is
         * sent as "404" with the error body as its message.
         */
        private fun createCallback(result: MethodChannel.Result?): Callback<ResponseBody> {
            return object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures carry an empty error code and the throwable's toString as
                    // the message.
                    result?.error("", t.toString(), null)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (!response.isSuccessful) {
                        try {
                            result?.error(response.code().toString(), response.errorBody()!!.string(), null)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Starts empty so that if reading the body throws, Dart still gets a
                        // success carrying "".
                        var content = ""
                        try {
                            content = response.body()!!.string()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        result?.success(content)
                    }
                }
            }
        }

        fun handleMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
            // The arguments must be a HashMap, or this cast throws before any result is sent.
            val hashMapCall = methodCall.arguments as HashMap<*, *>
            val methodType = hashMapCall["methodType"] as? String
            val hostOnline = hashMapCall["host_online"] as? String
            val hostTest = hashMapCall["host_test"] as? String
            // host_pre falls back to host_sim when it is missing or empty; host_stage falls back
            // to host_stub the same way.
            var hostPre = hashMapCall["host_pre"] as? String
            if (TextUtils.isEmpty(hostPre)) {
                hostPre = hashMapCall["host_sim"] as? String
            }
            var hostStage = hashMapCall["host_stage"] as? String
            if (TextUtils.isEmpty(hostStage)) {
                hostStage = hashMapCall["host_stub"] as? String
            }
            val timeOut = hashMapCall["time_out"] as? Int
            // Only an Int is taken: time_out 15 gives 15L, while a missing or non-Int value gives
            // 30L.
            val monitorTimeOut = timeOut?.toLong() ?: 30L
            val contentType = hashMapCall["content_type"] as? String
            val userAgent = hashMapCall["user_agent"] as? String
            val authorization = hashMapCall["authorization"] as? String
            val url = hashMapCall["url"] as? String
            val params = hashMapCall["params"] as? Map<String, Any>
            val headers = hashMapCall["headers"] as? Map<String, Any?>
            if (!validateRequest(methodType, url, result)) {
                return
            }
            // Stays 1 unless the headers hold exactly "imSdkSecret" under secretType, which gives
            // 2.
            var secretType = 1
            if ("imSdkSecret" == headers?.get("secretType")) {
                secretType = 2
            }
            // Any other methodType passes validation but sends no request.
            when (methodType) {
                "POST" -> {
                    // A new service is built for each call; the safe call means a null Call from
                    // postBody enqueues nothing, and the same holds for the other two branches.
                    FlutterNetDelegate.getInstance().createService(secretType, hostOnline, hostTest, hostPre, hostStage, monitorTimeOut)
                        .postBody(url, params)?.enqueue(createCallback(result))
                }
                "POST_FORM" -> {
                    FlutterNetDelegate.getInstance().createService(secretType, hostOnline, hostTest, hostPre, hostStage, monitorTimeOut)
                        .postForm(url, params)?.enqueue(createCallback(result))
                }
                "GET" -> {
                    FlutterNetDelegate.getInstance().createService(secretType, hostOnline, hostTest, hostPre, hostStage, monitorTimeOut)
                        .getQuery(url, params)?.enqueue(createCallback(result))
                }
                else -> {}
            }
        }
    }
}
