/*
 * Holds one optional map-backed feed item; equality compares its map entries.
 */
package com.cylavik.home.entry

data class FeedLiveRefreshData(
        var liveFeed: FeedInfoData.Item? = null
)
