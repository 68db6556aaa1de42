/*
 * Serializable flat holder for an image card's ad ids, image URL, link, title and tracking;
 * itemType defaults to 0.
 */
package com.cylavik.home.entry

import java.io.Serializable

class FeedSimpleImageData : Serializable {
    var adId: String? = null
    var adKey: String? = null
    var fid: String? = null
    var imageUrl: String? = null
    var itemType: Int = 0
    var jumpUrl: String? = null
    var title: String? = null
    var tracking: String? = null
    var uniqueKey: String? = null
}
