/*
 * Holds one parsed template query parameter: how it is resolved, its raw text or dotted path, and
 * the first path segment used to find the page parameter.
 */
package com.torsavex.awesome.wvcache.preload.parser

/**
 * @name：ParamTemplate
 * @desc：参数模版
 */
data class ParamTemplate(val type: Int, val value: String, val firstSectionValue: String) {
    companion object {
        // key=value
        const val TYPE_DIRECT: Int = 1

        // key={{native_call_xxx.xxx}}
        const val TYPE_NATIVE_CALL: Int = 100

        // key={{xxx.xxxx.xxx.xxx...}}
        const val TYPE_URL_PARSE: Int = 10

    }
}
