/*
 * Holds monitoring values for one upload, built only through a builder DSL whose defaults are
 * empty strings and zeros. The builder also derives fields from upload results: setSignResult
 * takes the host, the stored key matched by the local file's name, and a MIME type guessed from
 * the extension, and setReqId picks a request id from response headers. MonitorUtils later copies
 * these fields into a string map; endPoint is not among them.
 */
package com.torsavex.awesome.file.upload2.model

import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Response

class MonitorContext private constructor(
        var destination: String?,
        var start: Long?,
        var end: Long?,
        var cost: Long?,
        var url: String?,
        var key: String?,
        var reqId: String?,
        var errorCode: Int = 0,
        var errMessage: String = "",
        var size: Long?,
        var fileType: String?,
        var endPoint: Int = 0
) {
    companion object {
        /**
         * apply runs the block on a fresh builder and ignores the builder it returns, then build
         * copies the fields.
         */
        fun build(block: MonitorContextBuilder.() -> MonitorContextBuilder): MonitorContext {
            return MonitorContextBuilder().apply { block() }.build()
        }
    }

    class MonitorContextBuilder {
        /**
         * Non-null defaults mean unset fields are reported as "" or "0" rather than left out.
         */
        var destination: String? = ""
        var start: Long? = 0
        var end: Long? = 0
        var cost: Long? = 0
        var url: String? = ""
        var key: String? = ""
        var reqId: String? = ""
        var errorCode: Int = 0
        var errMessage: String = ""
        var size: Long? = 0
        var fileType: String? = ""
        var endPoint: Int = 0

        fun build(): MonitorContext {
            return MonitorContext(
                    destination, start, end, cost, url, key, reqId,
                    errorCode, errMessage, size, fileType, endPoint
            )
        }

        fun getNames(fileName: String): String {
            val file = File(fileName)
            // Only the last path segment is kept, so "/sdcard/a/photo.jpg" gives "photo.jpg", the
            // lookup key into paramsDict.
            return file.name
        }

        fun setSignResult(signV2: UploadSignsV2, localKey: String) {
            destination = signV2.host
            val paramsSign = signV2.paramsDict[getNames(localKey)]
            fileType = getMimetype(localKey)
            // If no entry matches the file name, key keeps its earlier value.
            paramsSign?.let {
                key = it.dbKey
            }
        }

        private fun getMimetype(localKey: String): String {
            // The content scheme makes the path look like a URL for getFileExtensionFromUrl, and
            // an unknown or missing extension yields "".
            val url = Uri.parse("content://$localKey").toString()
            val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url)
            return fileExtensionFromUrl?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }.orEmpty()
        }

        fun setReqId(response: Response<ResponseBody>) {
            reqId = response.headers().get("x-bce-request-id")
            // The headers are tried in order and the first non-empty value wins; if none is
            // present, reqId ends up null.
            if (TextUtils.isEmpty(reqId)) {
                reqId = response.headers().get("X-Reqid")
            }
            if (TextUtils.isEmpty(reqId)) {
                reqId = response.headers().get("x-kss-request-id")
            }
        }
    }
}
