/*
 * Flattens upload parameters and a MonitorContext into one string map and passes it to the monitor
 * callback held by the UploadServiceV2 singleton. Nothing is reported when the context is null or
 * no callback is registered.
 */
package com.torsavex.awesome.file.upload2.common

import com.torsavex.awesome.file.upload2.UploadServiceV2
import com.torsavex.awesome.file.upload2.model.MonitorContext
import com.torsavex.awesome.file.upload2.model.UploadParamsV2
import java.util.HashMap

class MonitorUtils {
    companion object {
        @JvmStatic
        fun doMonitor(paramsV2: UploadParamsV2?, monitorContext: MonitorContext?) {
            val monitorCallback = UploadServiceV2.getInstance().getMonitorCallback()
            // A null context skips reporting, while null params still report, with only the
            // context keys present.
            monitorContext?.let {
                monitorCallback?.onMonitor(changeParamsToMap(paramsV2, monitorContext))
            }
        }

        @JvmStatic
        private fun changeParamsToMap(uploadParams: UploadParamsV2?, context: MonitorContext): Map<String, String> {
            val monitorMap = HashMap<String, String>()
            uploadParams?.let {
                monitorMap["biz_id"] = it.bizId
                monitorMap["is_private"] = it.isPrivate.toString()
                monitorMap["is_compress"] = it.isCompressed.toString()
                monitorMap["app_key"] = it.appKey.orEmpty()
                // File names are joined with an empty separator, so ["a.jpg", "b.png"] becomes
                // "a.jpgb.png", and a null list gives "".
                monitorMap["local_file_names"] = it.fileNames?.joinTo(StringBuilder(), "")?.toString() ?: ""
            }
            monitorMap["destination"] = context.destination.orEmpty()
            // Null numbers become "" rather than the text "null".
            monitorMap["start"] = context.start?.toString().orEmpty()
            monitorMap["end"] = context.end?.toString().orEmpty()
            monitorMap["cost"] = context.cost?.toString().orEmpty()
            monitorMap["url"] = context.url.orEmpty()
            monitorMap["key"] = context.key.orEmpty()
            monitorMap["req_id"] = context.reqId.orEmpty()
            // errorCode is a non-null Int, so an unset code is reported as "0".
            monitorMap["err_code"] = context.errorCode.toString()
            monitorMap["err_message"] = context.errMessage
            monitorMap["size"] = context.size?.toString().orEmpty()
            monitorMap["file_type"] = context.fileType.orEmpty()
            return monitorMap
        }
    }
}
