/*
 * Persists the home page's floor, feed and channel responses as JSON strings in shared
 * preferences, and tags each one with the app version name at save time. Every getter first
 * compares its own key's stored version with the current one and, on a mismatch, drops all three
 * caches. It then parses the stored string, or returns null when the string is empty. Saving null
 * writes an empty string, which later reads back as no cache.
 */
package com.cylavik.home.helper

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.deviceinfo.DeviceInfoManager
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.PageIndexData

object HomeDataCacheHelper {

    private const val CACHE_FLOOR_INDEX = "key_home_floor_index_failed_cache"

    private const val CACHE_CHANNEL = "key_home_channel_failed_cache"

    private const val CACHE_FEED_INDEX = "key_home_feed_index_0_failed_cache"

    private fun saveVersion(key: String) {
        SharePreferenceManager.getInstance(Common.instance.context).putString3(
            key + "_version", DeviceInfoManager.getInstance().versionName
        )
    }

    private fun getVersion(key: String): String = SharePreferenceManager.getInstance(
        Common.instance.context
    ).getStringWithDefault(key + "_version", "")

    /**
     * The version tags are not removed here, so until a key is saved under the current version,
     * each read of it clears all three entries again.
     */
    private fun clearIfVersionChanged(key: String) {
        if (getVersion(key) != DeviceInfoManager.getInstance().versionName) {
            clearFloorCache()
            clearChannelCache()
            clearFeedCache()
        }
    }

    /**
     * Floors whose canLocalCache is false are dropped; a null flag counts as cacheable, and a null
     * floorList stays null.
     */
    private fun filterCacheable(data: PageIndexData): PageIndexData {
        val list = data.floorList?.filter { it.canLocalCache != false }?.toMutableList()
        return data.copy(floorList = list)
    }

    fun saveFloorCache(data: PageIndexData?) {
        SharePreferenceManager.getInstance(Common.instance.context).putString3(
            CACHE_FLOOR_INDEX, if (data == null) "" else JSON.toJSONString(filterCacheable(data))
        )
        saveVersion(CACHE_FLOOR_INDEX)
    }

    fun saveFeedCache(data: FeedInfoData?) {
        SharePreferenceManager.getInstance(Common.instance.context).putString3(
            CACHE_FEED_INDEX, if (data == null) "" else JSON.toJSONString(data)
        )
        saveVersion(CACHE_FEED_INDEX)
    }

    fun saveChannelCache(data: ChannelData?) {
        SharePreferenceManager.getInstance(Common.instance.context).putString3(
            CACHE_CHANNEL, if (data == null) "" else JSON.toJSONString(data)
        )
        saveVersion(CACHE_CHANNEL)
    }

    fun getFeedCache(): FeedInfoData? {
        clearIfVersionChanged(CACHE_FEED_INDEX)
        val prefJsonString = SharePreferenceManager.getInstance(Common.instance.context)
            .getStringWithDefault(CACHE_FEED_INDEX, "")
        // An absent entry and one saved as null both read back empty and give null.
        return if (TextUtils.isEmpty(prefJsonString)) null
        else JSON.parseObject(prefJsonString, FeedInfoData::class.java)
    }

    fun isFeedCacheEmpty(): Boolean = getFeedCache() == null

    private fun clearFeedCache() {
        SharePreferenceManager.getInstance(Common.instance.context).remove2(CACHE_FEED_INDEX)
    }

    fun getFloorCache(): PageIndexData? {
        clearIfVersionChanged(CACHE_FLOOR_INDEX)
        val prefJsonString = SharePreferenceManager.getInstance(Common.instance.context)
            .getStringWithDefault(CACHE_FLOOR_INDEX, "")
        return if (TextUtils.isEmpty(prefJsonString)) null
        else JSON.parseObject(prefJsonString, PageIndexData::class.java)
    }

    /**
     * The feed entry is cleared too, so dropping the floors always drops the feed as well.
     */
    fun clearFloorCache() {
        SharePreferenceManager.getInstance(Common.instance.context).remove2(CACHE_FLOOR_INDEX)
        clearFeedCache()
    }

    fun getChannelCache(): ChannelData? {
        clearIfVersionChanged(CACHE_CHANNEL)
        val prefJsonString = SharePreferenceManager.getInstance(Common.instance.context)
            .getStringWithDefault(CACHE_CHANNEL, "")
        return if (TextUtils.isEmpty(prefJsonString)) null
        else JSON.parseObject(prefJsonString, ChannelData::class.java)
    }

    fun clearChannelCache() {
        SharePreferenceManager.getInstance(Common.instance.context).remove2(CACHE_CHANNEL)
    }
}
