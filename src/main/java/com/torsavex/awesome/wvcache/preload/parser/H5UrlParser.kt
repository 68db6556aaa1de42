/*
 * Turns an opened H5 page URL into preload API requests. parseAndRequest finds the template
 * registered for the page address without its query or fragment. For each API entry it fills the
 * template's query placeholders from the page's decoded query, native provider calls and JSON
 * fields, builds the request URL and headers, and submits a GetTask. findPreloadEntity is the
 * reverse lookup, from a request URL to its API entry, and is gated by the owning package's
 * preload status. Both read the maps held by PackageManager.
 */
package com.torsavex.awesome.wvcache.preload.parser

import android.text.TextUtils
import com.torsavex.awesome.wvcache.PackageManager
import com.torsavex.awesome.wvcache.preload.register.NativeProviderHolder
import com.torsavex.awesome.wvcache.preload.request.task.GetTask
import com.torsavex.awesome.wvcache.preload.request.task.PreloadTaskClient
import com.torsavex.awesome.wvcache.remote.model.PreloadListEntity
import com.torsavex.awesome.wvcache.utils.UrlUtil
import com.torsavex.awesome.wvcache.utils.WvCacheLog
import org.json.JSONObject
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * @name：H5UrlParser
 * @desc：H5 页面 url 解析 --> 找出匹配的 模板参数
 */
object H5UrlParser {
    /**
     * Nothing is submitted when no template matches; within a template, entries with a blank api,
     * no template or page parameters, or no resolved parameters are skipped one at a time, so the
     * remaining entries still run.
     */
    fun parseAndRequest(completeH5Url: String) {
        val h5Url = UrlUtil.stripQueryAndFragment(completeH5Url)

        val preloadTemplate = findPreloadTemplate(h5Url)
        if (preloadTemplate == null) {
            WvCacheLog.debug("[template not found] url:%s", completeH5Url)
            return
        }
        preloadTemplate.list.forEach {
            if (it.api.isBlank()) {
                return@forEach
            }

            val strTemplateParam = UrlUtil.getUrlParameterString(it.api)
            val mapTemplateParam: Map<String, ParamTemplate> =
                parseTemplateParams(strTemplateParam)

            // Decoding the whole page URL first lets a JSON value sent encoded in the query reach
            // parseUrlParams with its braces intact.
            val completeH5UrlDecoded = URLDecoder.decode(completeH5Url, "utf-8")
            val strUrlParam = UrlUtil.getUrlParameterString(completeH5UrlDecoded)
            val mapUrlParam: Map<String, Any> =
                parseUrlParams(strUrlParam)

            if (mapTemplateParam.isEmpty() || mapUrlParam.isEmpty()) {
                return@forEach
            }
            val checkList = it.checkList
            // first holds the values to send; second holds the subset named in checkList, which
            // travels with the task.
            val pair = matchParams(mapTemplateParam, mapUrlParam, checkList)
            val paramMap = pair.first
            val matchedCheckList = pair.second

            if (paramMap.isEmpty()) {
                return@forEach
            }

            val headerResultMap = HashMap<String, String>()
            // Only header values written as {{native_call_...}} produce a result, because
            // resolveNativeCall returns null for any other string; literal header values and empty
            // results are therefore dropped.
            it.header?.forEach { kv ->
                val headerV = resolveNativeCall(kv.value.toString(), paramMap)
                if (!headerV.isNullOrEmpty()) {
                    headerResultMap[kv.key] = URLEncoder.encode(headerV, "utf-8")
                }
            }

            val finalUrl = buildApiUrl(it.api, paramMap)

            WvCacheLog.debug("[parseAndRequest] templateParam:%s", mapTemplateParam)
            WvCacheLog.debug("[parseAndRequest] urlParam:%s", mapUrlParam)
            WvCacheLog.debug("[parseAndRequest] matchedParamMap:%s", paramMap)
            WvCacheLog.debug("[parseAndRequest] checkList:%s", matchedCheckList)
            WvCacheLog.debug("[parseAndRequest] headerResultMap:%s", headerResultMap)
            WvCacheLog.debug("[parseAndRequest] completeApiUrl:%s", finalUrl)

            PreloadTaskClient.getInstance().submitTask(
                GetTask(
                    completeH5Url, // 页面 url
                    finalUrl, // 预加载请求 url
                    headerResultMap,
                    matchedCheckList // checkList 中匹配到的字段及其取值
                )
            )
        }
    }

    // parseTemplateParams("shopId={{shopId}}&imageUrl={{product.imageUrl}}&mallId={{mallId}}")
    // result: ["shopId"->(TYPE_URL_PARSE, "shopId"), "imageUrl"->(TYPE_URL_PARSE, "product.imageUrl"), "mallId"->(TYPE_URL_PARSE, "mallId")]
    private fun parseTemplateParams(templateParam: String): Map<String, ParamTemplate> {
        // LinkedHashMap keeps the template order, which decides the query order in buildApiUrl and
        // which earlier values a native call can see in matchParams.
        val paramMap = LinkedHashMap<String, ParamTemplate>()
        val arrayTemplateParams = templateParam.split("&")
        for (strParam in arrayTemplateParams) {
            // A pair that does not split into exactly two parts, such as a bare flag or a value
            // containing '=', is ignored.
            val arrayKV = strParam.split("=")
            if (arrayKV.size != 2) {
                continue
            }
            // This check comes before the generic {{...}} branch because a native call has the
            // same shape; the whole braced text is kept so resolveNativeCall can parse it.
            if (arrayKV[1].startsWith("{{native_call_") && arrayKV[1].endsWith("}}")) {
                paramMap[arrayKV[0]] = ParamTemplate(
                    ParamTemplate.TYPE_NATIVE_CALL,
                    arrayKV[1],
                    arrayKV[1]
                )
            } else if (arrayKV[1].startsWith("{{") && arrayKV[1].endsWith("}}")) {
                val v = arrayKV[1].substring (2, arrayKV[1].length - 2)
                paramMap[arrayKV[0]] =
                    ParamTemplate(ParamTemplate.TYPE_URL_PARSE, v, v.split(".").first())
            } else {
                paramMap[arrayKV[0]] =
                    ParamTemplate(ParamTemplate.TYPE_DIRECT, arrayKV[1], arrayKV[1])
            }
        }
        return paramMap
    }

    private fun parseUrlParams(decodedH5Param: String): Map<String, Any> {
        val paramMap = HashMap<String, Any>()
        val arrayUrlParams = decodedH5Param.split("&")
        for (strParam in arrayUrlParams) {
            val arrayKV = strParam.split("=")
            if (arrayKV.size != 2) {
                continue
            }
            // A brace-wrapped value is parsed as a JSON object so that dotted paths can read into
            // it, and a JSONException from the constructor propagates out of parseAndRequest.
            // Splitting runs on decoded text, so JSON containing '&' or '=' is cut into pieces
            // first.
            if (arrayKV[1].startsWith("{") && arrayKV[1].endsWith("}")) {
                paramMap[arrayKV[0]] = JSONObject(arrayKV[1])
            } else {
                paramMap[arrayKV[0]] = arrayKV[1]
            }
        }
        return paramMap
    }

    /**
     * Every page key of every package is compared, and the first exact match wins, so a page
     * registered in several packages gets the template of whichever package the map yields first.
     */
    private fun findPreloadTemplate(h5Url: String): PreloadListEntity? {
        val preloadMap = PackageManager.getPreloadMaps()
        for (pkgEntry in preloadMap) {
            for (pageEntry in pkgEntry.value) {
                if (pageEntry.key == h5Url) {
                    return pageEntry.value
                }
            }
        }
        return null
    }

    /**
     * Only the first package whose API map contains the stripped URL is consulted. A preloadStatus
     * other than 2, including a missing version record, returns that package's entity; status 2
     * stops the search with null and later packages are not tried.
     */
    fun findPreloadEntity(completeApiUrl: String?): PreloadListEntity.PreloadEntity? {
        val cleanApiUrl = UrlUtil.stripQueryAndFragment(completeApiUrl)
        if (TextUtils.isEmpty(cleanApiUrl)) {
            return null
        }

        val preloadMap = PackageManager.getPreloadApiMap()
        for (pkgEntry in preloadMap) {
            val pkgMap = pkgEntry.value
            if (pkgMap == null) {
                continue
            }
            if (!pkgMap.containsKey(cleanApiUrl)) {
                continue
            }

            val pkgVersion = PackageManager.getPackageAndVersion(pkgEntry.key)
            // 包含它的pkg可能性是多个，没办法明确它会位于哪个pkg中，随机性很大
            // 这里以第一个包含它的 pkg 状态为准，非禁用状态（2）则正常拦截
            val enable = pkgVersion?.preloadStatus
            WvCacheLog.debug(
                "findPreloadApiTemplate pkg:%s, enable:%s, api-url:%s",
                pkgEntry.key,
                enable != 2,
                cleanApiUrl
            )
            if (enable != 2) {
                return pkgMap[cleanApiUrl] as PreloadListEntity.PreloadEntity?
            }
            break
        }
        return null
    }

    /**
     * Entries are processed in template order, so a native call receives only the parameters
     * resolved before it.
     */
    private fun matchParams(
        templateParam: Map<String, ParamTemplate>,
        urlParam: Map<String, Any?>,
        checkList: List<String>
    ): Pair<Map<String, String>, Map<String, String>> {
        val paramMap = LinkedHashMap<String, String>()
        val checkListCtx = HashMap<String, String>()
        for (pItem in templateParam) {
            when (pItem.value.type) {
                ParamTemplate.TYPE_DIRECT -> {
                    paramMap[pItem.key] = pItem.value.value
                }
                ParamTemplate.TYPE_URL_PARSE -> {
                    // The page parameter is looked up by the first path segment. Example: template
                    // path 'product.imageUrl' with page parameter product={"imageUrl":"a.png"}
                    // resolves to a.png. A plain string is used as it is even if the path is
                    // longer, and a missing parameter leaves the key out of the request.
                    val any: Any? = urlParam[pItem.value.firstSectionValue]
                    if (any is JSONObject) {
                        val v = resolveNestedValue(pItem.value.value, "" + any.toString())
                        paramMap[pItem.key] = v
                    } else if (any is String) {
                        paramMap[pItem.key] = any.toString()
                    }
                }
                ParamTemplate.TYPE_NATIVE_CALL -> {
                    val tempKey = pItem.key
                    // A null provider result becomes an empty value, so the key is still sent.
                    val tempV = resolveNativeCall(pItem.value.value, paramMap) ?: ""
                    paramMap[tempKey] = tempV
                }
            }
            if (checkList.contains(pItem.key)) {
                checkListCtx[pItem.key] = paramMap[pItem.key] ?: ""
            }
        }
        return Pair(paramMap, checkListCtx)
    }

    /**
     * Replaces the template's own query with the resolved parameters. Only values are URL-encoded,
     * and keys are appended raw. An empty map would leave a lone '?', but parseAndRequest skips
     * empty maps.
     */
    private fun buildApiUrl(apiTemplate: String, paramsMap: Map<String, String>): String {
        val rawUrl = UrlUtil.stripQueryAndFragment(apiTemplate)
        val paramsString = StringBuilder("?")
        for ((key, value) in paramsMap) {
            paramsString.append(key).append("=")
                .append(URLEncoder.encode(value, "utf-8"))
                .append("&")
        }
        if (paramsString.endsWith("&")) {
            paramsString.deleteCharAt(paramsString.length - 1)
        }
        return rawUrl + paramsString
    }

    private fun resolveNativeCall(nativeCallStr: String?, apiUrlMap: Map<String, String>): String? {
        if (nativeCallStr == null
            || !nativeCallStr.startsWith("{{native_call_")
            || !nativeCallStr.endsWith("}}")
        ) {
            return null
        }

        // "{{native_call_getHomePageOrderCity()}}" --> getHomePageOrderCity()
        // "{{native_call_getMallIdFromUrl(city).city_name}}" --> getMallIdFromUrl(city).city_name
        val funcName = nativeCallStr.substring(14, nativeCallStr.length - 2)
        val arrayNestedProperty = funcName.split(".")
        var methodName = arrayNestedProperty[0]

        // Only an empty argument list is stripped, so 'getMallIdFromUrl(city)' is passed to the
        // provider unchanged.
        if (methodName.endsWith("()")) {
            methodName = methodName.substring(0, methodName.length - 2)
        }
        // The provider also receives the parameters resolved so far as context.
        val callFunc = NativeProviderHolder.getInstance().callProvider(methodName, apiUrlMap)
        // 调用提供者后的对应结果，如果嵌套属性只有一层，直接返回调用提供者后的结果
        if (arrayNestedProperty.size == 1) {
            return callFunc
        }
        // 如果嵌套属性有多层，从调用结果的 json 串中逐层取值
        return resolveNestedValue(funcName, callFunc)
    }

    // everyLevelName: getHomePageOrderCity().name
    private fun resolveNestedValue(everyLevelName: String, callJson: String): String {
        // Each call consumes one level: segment [1] is read from the current JSON, and the path
        // loses its first segment before recursing, so the first segment (a method or page
        // parameter name) is never used as a key. Example: 'getHomePageOrderCity().name' with
        // {"name":"X"} reads name, then recurses with 'name', which has one segment and returns X.
        val hierarchicalProperty = everyLevelName.split(".")
        var propertyName: String? = null
        // 嵌套属性存在2层或2层以上时
        if (hierarchicalProperty.size >= 2) {
            // getHomePageOrderCity().name 中 实际属性是 name
            propertyName = hierarchicalProperty[1]
        }
        // 如果不存在嵌套属性，即 getHomePageOrderCity() 直接返回
        if (propertyName.isNullOrEmpty()) {
            return callJson
        }

        // 掐头（*.）去尾，取嵌套属性名
        val nextLevelName = everyLevelName.substring(everyLevelName.indexOf('.') + 1)
        // optString yields an empty string for a missing property and returns a nested object as
        // JSON text for the next level.
        val nestedCallJson = JSONObject(callJson).optString(propertyName)
        return resolveNestedValue(nextLevelName, nestedCallJson)
    }

}
