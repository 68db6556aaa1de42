/*
 * Serializable feed channel config: a list of tab Items plus two A/B test strings. Each Item reads
 * its icon size and URL out of a loosely typed imageMap, and classifies itself by tag_ids and
 * filterType.
 */
package com.cylavik.home.entry

import java.io.Serializable

data class FeedChannelData(

        var tabs: List<Item>? = null,

        var homeFeedsABtest: String? = null,

        var moduleABtest: String? = null) : Serializable{

        data class Item(
                var title: String? = null,

                var type: String? = null,

                var tag_ids: String? = null,

                var tabId: String? = null,

                var sceneVal: String? = null,

                var filterType: String? = null,

                var jumpUrl: String? = null,

                var imageMap: Map<String,Any?>?= null
                ) : Serializable {

                /**
                 * The as? cast yields null when the key is missing or the value is not an Int, so
                 * a Double 100.0 gives null rather than 100.
                 */
                val iconWidth: Int? get() = imageMap?.get("width") as? Int

                val iconHeight: Int? get() = imageMap?.get("height") as? Int

                val iconUrl: String? get() = imageMap?.get("url") as? String

                /**
                 * True only when tag_ids is exactly "-104", "-105" or "-106"; a null or any other
                 * string gives false.
                 */
                fun isAssortmentTab(): Boolean = tag_ids == TAG_IDS_ASSORTMENT_1 || tag_ids == TAG_IDS_ASSORTMENT_2 || tag_ids == TAG_IDS_ASSORTMENT_3

        /**
         * With the literal on the left, a null filterType just compares unequal.
         */
        fun isNewEnvTab(): Boolean = "newEnv" == filterType
        }
}

private const val TAG_IDS_ASSORTMENT_1 = "-104"
private const val TAG_IDS_ASSORTMENT_2 = "-105"
private const val TAG_IDS_ASSORTMENT_3 = "-106"
