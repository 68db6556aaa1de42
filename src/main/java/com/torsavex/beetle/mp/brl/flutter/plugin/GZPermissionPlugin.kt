/*
 * Serves permission checks and permission requests from Flutter through IPermissionService. The
 * plugin's lifecycle and onMethodCall do nothing, so work enters only through
 * handlePermissionCall: type 1 reads the status, and type 0 asks for permissions. A request first
 * launches RequestPermissionProxyActivity from the current activity and waits 500 ms, then runs
 * against that proxy once it is current. The listener or the error path answers the result and
 * finishes the proxy if it is on top. Error codes: "-1" failed check, "-2" denied, "-3" request
 * not started or threw.
 */
package com.torsavex.beetle.mp.brl.flutter.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.common.base.ThreadManager
import com.torsavex.beetle.mp.brl.flutter.RequestPermissionProxyActivity
import com.torsavex.beetle.mp.bsal.api.IPermissionService
import com.torsavex.beetle.mp.bsl.base.ActivityHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref

class GZPermissionPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {

    }

    /**
     * Does nothing, so no call arrives here; callers use handlePermissionCall.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {

    }
    companion object {
        /**
         * Passes the "args" string and the given context to getPermissionStatus and returns its
         * value unchanged; an exception with a message is answered as "-1".
         */
        private fun checkPermission(methodCall: MethodCall, result: MethodChannel.Result?, activity: Context?) {
            val args = methodCall.argument<String>("args")
            try {
                val res = Common.getService(IPermissionService::class.java).getPermissionStatus(activity, args)
                result?.success(res)
            } catch (e: Exception) {
                if (e.message != null) {
                    result?.error("-1", e.message, null)
                }
            }
        }

        /**
         * With a current activity, the proxy is launched and the request waits for it. Without
         * one, the request goes straight to requestNativePermission with whatever
         * getCurrentActivity returns at that moment.
         */
        private fun startProxyActivity(methodCall: MethodCall, result: MethodChannel.Result?, mode: Int) {
            // Holds the launching activity so the delayed Runnable can check later whether it is
            // finishing.
            val missProxyActivity = Ref.ObjectRef<Activity>()
            if (Common.getInstance().getCurrentActivity() != null) {
                missProxyActivity.element = Common.getInstance().getCurrentActivity()!!
                val intent = Intent(Common.getInstance().getCurrentActivity(), RequestPermissionProxyActivity::class.java)
                Common.getInstance().getCurrentActivity()?.startActivity(intent)
                val delayRun = Runnable {
                    // Skips the request if the activity that launched the proxy is finishing, or
                    // if the proxy is not the current activity after the delay; in both cases the
                    // result is answered with an error and a proxy on top is closed.
                    if (!missProxyActivity.element!!.isFinishing) {
                        if (Common.getInstance().getCurrentActivity() is RequestPermissionProxyActivity) {
                            requestNativePermission(methodCall, result, Common.getInstance().getCurrentActivity())
                        } else {
                            answerSkippedRequest(result)
                        }
                    } else {
                        answerSkippedRequest(result)
                    }
                }
                // The 500 ms delay gives the proxy time to become the current activity before the
                // check in delayRun.
                val mainHandler = ThreadManager.mainHandler
                mainHandler.postDelayed(delayRun, 500)
            } else {
                requestNativePermission(methodCall, result, Common.getInstance().getCurrentActivity())
            }
        }

        /**
         * Answers "-3" and closes the proxy only if it is the top activity, so no other screen is
         * finished.
         */
        private fun answerSkippedRequest(result: MethodChannel.Result?) {
            result?.error("-3", "permission request not started .", null)
            val qmrpaActivity = ActivityHelper.getInstance().topActivity
            if (qmrpaActivity is RequestPermissionProxyActivity) {
                qmrpaActivity.finish()
            }
        }

        /**
         * The context must be a FragmentActivity, normally the proxy; anything else fails the cast
         * and lands in the catch block.
         */
        private fun requestNativePermission(methodCall: MethodCall, result: MethodChannel.Result?, activity: Context?) {
            val args = methodCall.argument<String>("args")
            val isDialog = methodCall.argument<Boolean>("dialog")
            val title = methodCall.argument<String>("title")
            val msg = methodCall.argument<String>("msg")
            try {
                Common.getService(IPermissionService::class.java).requestPermissionWithRationale(activity as FragmentActivity, args,
                    isDialog, title, msg,
                    object : IPermissionService.RequestPermissionListener {
                        override fun onRequestResult(requestPermissions: Array<String>, grantList: List<String>?, deniedList: List<String>?) {
                            // The status is read again for all of "args", so Dart gets the current
                            // state and not the grant and deny lists.
                            val res = Common.getService(IPermissionService::class.java).getPermissionStatus(activity, args)
                            result?.success(res)
                            // Finishes only a proxy on top, leaving any other top activity open;
                            // the denied and error paths below do the same.
                            if (ActivityHelper.getInstance().topActivity is RequestPermissionProxyActivity) {
                                val qmrpaActivity = ActivityHelper.getInstance().topActivity
                                if (qmrpaActivity != null) {
                                    qmrpaActivity.finish()
                                }
                            }
                        }

                        override fun onPermissionDenied(requestPermissions: Array<String>, deniedList: List<String>?) {
                            // A denial answers "-2" with an empty details string.
                            result?.error("-2", "permission deny .", "")
                            if (ActivityHelper.getInstance().topActivity is RequestPermissionProxyActivity) {
                                val qmrpaActivity = ActivityHelper.getInstance().topActivity
                                if (qmrpaActivity != null) {
                                    qmrpaActivity.finish()
                                }
                            }
                        }
                    })
            } catch (e: Exception) {
                if (e.message != null) {
                    // Errors are answered as "-3", the same code used when the request is skipped.
                    result?.error("-3", e.message, null)
                    if (ActivityHelper.getInstance().topActivity is RequestPermissionProxyActivity) {
                        val qmrpaActivity = ActivityHelper.getInstance().topActivity
                        if (qmrpaActivity != null) {
                            qmrpaActivity.finish()
                        }
                    }
                }
            }
        }

        /**
         * Type 1 checks, type 0 requests, and any other type answers notImplemented.
         */
        fun handlePermissionCall(methodCall: MethodCall, result: MethodChannel.Result, type: Int) {
            when (type) {
                1 -> checkPermission(methodCall, result, Common.getInstance().getCurrentActivity())
                0 -> startProxyActivity(methodCall, result, 0)
                else -> result.notImplemented()
            }
        }
    }
}
