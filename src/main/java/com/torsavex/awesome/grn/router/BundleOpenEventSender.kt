/*
 * Builds React Native event payloads about bundle updates and package update-check responses, and
 * sends them as the NOTIFY_REACT_NATIVE event to the instance looked up under GRN_HUB_NAME. Both
 * methods return early while GRNRouter.isBundleLoaded is false, so events raised before that are
 * dropped, not queued. Each payload is a map holding an action string and a nested data map.
 */
package com.torsavex.awesome.grn.router

import com.torsavex.awesome.grn.core.GRNLogger
import com.torsavex.awesome.grn.core.event.EventConstants
import com.torsavex.awesome.grn.manager.GRNInstanceManager
import com.torsavex.awesome.grn.utils.Ext
import com.torsavex.awesome.rncache.remote.model.Package
import com.facebook.react.bridge.Arguments
import org.json.JSONObject

internal class BundleOpenEventSender {

    companion object {

        /**
         * Keys for the nested payload maps; dataKey and KEY_DATA are both "data".
         */
        val codeKey = "code"
        val msgKey = "msg"
        val dataKey = "data"

        /**
         * 发送业务包的更新事件
         */
        fun sendBundleUpdateEvent(code: Int, message: String, pkg: Package?) {
            if (!GRNRouter.isBundleLoaded) {
                return
            }
            GRNLogger.logDebug("#sendBundleUpdateEvent\n" +
                    "code:${code}\n" +
                    "$message\n" +
                    "package:${pkg}"
            )
            val instance = GRNInstanceManager.getInstance(GRN_HUB_NAME)
            val eventName = EventConstants.NOTIFY_REACT_NATIVE.eventName
            // Resulting shape: {action: "RNBundleUpdate", data: {code, msg, data: {name, version,
            // url, patch_url, force}}}.
            val params = Arguments.createMap().apply {
                putString(KEY_ACTION, RN_BUNDLE_UPDATE)
                val paramsData = Arguments.createMap().apply {
                    putInt(codeKey, code)
                    putString(msgKey, message)
                    val packagesData = Arguments.createMap().apply {
                        // A null package still yields the inner map, with empty strings and force
                        // false, so the script side always receives the same keys.
                        putString("name", pkg?.name ?: "")
                        putString("version", pkg?.version ?: "")
                        putString("url", pkg?.url ?: "")
                        putString("patch_url", pkg?.patch_url ?: "")
                        putBoolean("force", pkg?.force ?: false)
                    }
                    putMap(dataKey, packagesData)
                }
                putMap(KEY_DATA, paramsData)
            }
            GRNInstanceManager.sendCommonEvent(instance, eventName, params)
        }

        fun sendCheckPackageUpdateResponse(json: String) {
            if (!GRNRouter.isBundleLoaded) {
                return
            }
            val instance = GRNInstanceManager.getInstance(GRN_HUB_NAME)
            val eventName = EventConstants.NOTIFY_REACT_NATIVE.eventName
            val params = Arguments.createMap().apply {
                putString(KEY_ACTION, RN_CHECK_PACKAGE_UPDATE)
                // JSONObject throws a JSONException on malformed input, and this happens after the
                // loaded check; the converted map goes under the data key beside action
                // "RNCheckPackageUpdateResp".
                val paramsData = Ext.jsonToWritableMap(this, JSONObject(json))
                putMap(dataKey, paramsData)
            }
            GRNInstanceManager.sendCommonEvent(instance, eventName, params)
        }
    }
}
