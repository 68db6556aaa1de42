/*
 * Serializable feed item for a GIF with a cover image, image size, tracking and jump data. UUID
 * handling is passed through to a private BaseDataImpl.
 */
package com.cylavik.home.entry

import java.io.Serializable
import java.util.UUID

class FeedGifVideoData : Serializable, IBaseData {

    /**
     * GIF地址
     */
    var gifImage: String? = null

    /**
     * 封面图地址
     */
    var image: String? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null

    var tracking: String? = null

    var jumpUrl: String? = null
    var itemType = 0
    var leftImage: String? = null

    var title: String? = null
    var desc: String? = null
    var uniqueKey: String? = null

    private val baseDataDelegate = BaseDataImpl()

    override fun updateUUID() {
        baseDataDelegate.updateUUID()
    }
    override fun getUUID(): UUID {
        return baseDataDelegate.getUUID()
    }

    /**
     * Width over height, so 300 by 150 gives 2.0; if either size is null it falls back to 1f.
     */
    fun getImgAspectRatio(): Float {
        return if (imageWidth != null && imageHeight != null) {
            imageWidth!!.toFloat() / imageHeight!!.toFloat()
        } else 1f
    }
}
