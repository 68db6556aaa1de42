/*
 * Serializable model of a grid navigation block: an ad key, the grid entries, and a JSON string
 * that parses into MindData on request.
 */
package com.cylavik.home.entry

import com.google.gson.Gson
import java.io.Serializable

data class GridNavigationData(
        var adKey: String? = null,
        var contents: List<GridItem>? = null,
        var homeMind: String? = null

) : Serializable {

    /**
     * Builds a new Gson and parses homeMind on every call, so the result is not cached. A null
     * homeMind gives null.
     */
    fun getMindData(): MindData? {
        return if (homeMind == null) null else Gson().fromJson(homeMind, MindData::class.java)
    }

    data class GridItem(
            var id: Int,

            var title: String? = null,

            var subTitle: String? = null,

            var other: OtherData?,

            var imgUrl: String? = null,

            var link: String? = null) : Serializable {
    }

    data class OtherData(var gifSubtitle: String? = null) : Serializable
}
