/*
 * Serializable ad model with optional background url, two required padding values and a list of
 * text-url pairs.
 */
package com.cylavik.home.entry

import java.io.Serializable

/**
 * 心智广告数据
 */
data class MindData(
    var adBgUrl: String? = null,
    var paddingLeft: Int,
    var paddingRight: Int,
    var adText: List<AdTextItem>? = null
) : Serializable {
    data class AdTextItem(
        var text: String? = null,
        var url: String? = null
    ) : Serializable
}
