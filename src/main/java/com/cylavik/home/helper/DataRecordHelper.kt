/*
 * Stores and reads home-page records through SharePreferenceManager and Bra. These cover
 * per-version expand counts, Base64Util-encoded first-seen and browse records, tab show history, a
 * JSON channel cache, floor refresh state, a gold guide flag and theme sizes. Each method gets its
 * storage from Common's context on every call, so the object holds no state. Writers and readers
 * of the same record share a key string, so a key changed on one side must also change on the
 * other.
 */
package com.cylavik.home.helper

import android.content.Context
import android.text.TextUtils
import com.torsavex.awesome.bra.Bra
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.common.base.LogHelper
import com.torsavex.awesome.common.base.ThreadManager
import com.torsavex.awesome.utils.encrypt.Base64Util
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager
import com.torsavex.cylavik.bls.common.GlobalCache
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper
import com.google.gson.Gson
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.entry.ThemeConfig

object DataRecordHelper {

    /**
     * The key embeds the version, so each version keeps its own count, and a null version gives
     * the suffix "null".
     */
    fun saveMindExpandCount(version: String?, count: Int) {
        SharePreferenceManager.getInstance(Common.getInstance().context)
            .putInt3("key_mind_expand_history_count_$version", count)
    }

    /**
     * Returns 0 when nothing has been saved for this version.
     */
    fun getMindExpandCount(version: String?): Int {
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getInt("key_mind_expand_history_count_$version", 0)
    }

    /**
     * Writes only once: if a decodable first-seen time is already stored, it returns true without
     * overwriting. It returns false only for a null timestamp.
     */
    fun recordFirstSeenTime(timestamp: Long?): Boolean {
        val ts = timestamp?.toString() ?: return false
        val context = Common.getInstance().context
        return if (!TextUtils.isEmpty(getFirstSeenTime())) {
            true
        } else {
            SharePreferenceManager.getInstance(context).putString3(
                "storage_key_home_floor_middle_ad_first_seen_time",
                Base64Util.encode(ts.toByteArray())
            )
            return true
        }
    }

    /**
     * Returns "" when nothing is stored or when the stored text fails to decode.
     */
    fun getFirstSeenTime(): String? {
        val context = Common.getInstance().context
        val firstTimes = SharePreferenceManager.getInstance(context).getStringWithDefault(
            "storage_key_home_floor_middle_ad_first_seen_time",
            ""
        )
        return if (TextUtils.isEmpty(firstTimes)) {
            return ""
        } else {
            try {
                val result = Base64Util.decode(firstTimes)
                String(result)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * A null or empty record stores "", which getBrowseFirstTimes reads back as "". Anything else
     * is stored encoded with Base64Util.
     */
    fun saveBrowseFirstTimes(record: String?) {
        val context = Common.getInstance().context
        SharePreferenceManager.getInstance(context).putString3(
            "storage_key_home_floor_middle_ad_browse_first_times_record",
            if ((record ?: "").isEmpty()) "" else Base64Util.encode(record?.toByteArray())
        )
    }

    fun getBrowseFirstTimes(): String {
        val context = Common.getInstance().context
        val firstTimes = SharePreferenceManager.getInstance(context).getStringWithDefault(
            "storage_key_home_floor_middle_ad_browse_first_times_record",
            ""
        )
        return if (TextUtils.isEmpty(firstTimes)) {
            return ""
        } else {
            try {
                val result = Base64Util.decode(firstTimes)
                String(result)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    fun getTabShowHistory(context: Context?): String {
        return SharePreferenceManager.getInstance(context).getStringWithDefault(
            "home_tab_channel_show_history",
            ""
        )
    }

    /**
     * Appends the name to a comma-joined list; for example, "a,b" plus "c" gives "a,b,c". The
     * duplicate check is a substring test on the whole stored string.
     */
    fun recordTabShow(context: Context?, componentName: String?) {
        if (componentName == null) {
            return
        }

        val current = getTabShowHistory(context)
        if (current.contains(componentName)) {
            return
        } else {
            val historyStr = if (current.isNotEmpty()) "$current,$componentName" else componentName
            SharePreferenceManager.getInstance(context)
                .putString3("home_tab_channel_show_history", historyStr)
        }
    }

    /**
     * Serialises and writes through ThreadManager's background runner, so a getChannelCache call
     * right after may still read the older value.
     */
    fun saveChannelCacheAsync(channelData: ChannelData?) {
        ThreadManager.runOnBackground {
            saveChannelCache(channelData)
        }
    }

    /**
     * Null stored text gives null. An empty string, as saveChannelCache can write, also parses to
     * null with Gson, and parse failures are caught by runCatching.
     */
    fun getChannelCache(): ChannelData? {
        val strCache = SharePreferenceManager.getInstance(Common.getInstance().context)
            .getString("key_home_channel_cache")
        return if (strCache == null) {
            return null
        } else {
            runCatching {
                Gson().fromJson(strCache, ChannelData::class.java)
            }.getOrNull()
        }
    }

    /**
     * A null channel or a serialisation failure stores "", which replaces the previous cache.
     */
    private fun saveChannelCache(data: ChannelData?) {
        val channelCache: String = runCatching {
            if (data == null) "" else Gson().toJson(data)
        }.getOrNull() ?: ""
        SharePreferenceManager.getInstance(Common.getInstance().context)
            .putString3("key_home_channel_cache", channelCache)
    }

    /**
     * Reads the flag written by saveFloorUpdate, and gives false when it was never written.
     */
    fun isFloorNeedRefresh(): Boolean {
        return Bra.getBra("key_bra_home_floor_update")
            .getBoolean("key_bra_home_floor_need_refresh", false)
    }

    /**
     * A null key returns before anything is written, so the refresh flag also stays unchanged.
     * Otherwise the name and the flag are written together.
     */
    fun saveFloorUpdate(floorKey: String?, needRefresh: Boolean) {
        floorKey ?: return
        val bra = Bra.getBra("key_bra_home_floor_update")
        bra.putString("key_bra_home_floor_name", floorKey)
        bra.putBoolean("key_bra_home_floor_need_refresh", needRefresh)
    }

    fun getFloorName(): String? {
        return Bra.getBra("key_bra_home_floor_update")
            .getString("key_bra_home_floor_name", null)
    }

    /**
     * On first launch it reports true without reading the stored flag, so the guide counts as
     * already shown.
     */
    fun isGoldGuideShown(): Boolean {
        if (GlobalCache.isFirstLaunch()) {
            LogHelper.tag("GoldGuide")?.log("first launch, skip gold guide check")
            return true
        }
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getBooleanWithDefault("key_home_gold_guide_show_record", false)
    }

    fun saveGoldGuideShown(haveShow: Boolean) {
        SharePreferenceManager.getInstance(Common.getInstance().context)
            .putBoolean3("key_home_gold_guide_show_record", haveShow)
    }

    /**
     * Only non-null fields are written, so a field missing from this config keeps its earlier
     * stored value. Numeric fields are converted with toInt before storing.
     */
    fun saveThemeConfig(commonConfig: ThemeConfig.CommonConfig?) {
        commonConfig ?: return
        commonConfig.feedMargin?.let {
            MarginHelper.getInstance().saveFeedMargin(it.toInt())
        }

        Common.getInstance().context.run {
            commonConfig.homeTabHeight?.let {
                SharePreferenceManager.getInstance(this).putInt3(
                    "common_theme_home_tab_height",
                    it.toInt()
                )
            }
            commonConfig.homeTabTextSize?.let {
                SharePreferenceManager.getInstance(this).putInt3(
                    "common_theme_home_tab_textsize",
                    it.toInt()
                )
            }
            commonConfig.homeTabSelectedTextSize?.let {
                SharePreferenceManager.getInstance(this).putInt3(
                    "common_theme_home_tab_select_textsize",
                    it.toInt()
                )
            }

            commonConfig.mcIndicator?.let {
                SharePreferenceManager.getInstance(this)
                    .putString3("common_theme_home_tab_indicator", it)
            }

            commonConfig.mcIndicatorLight?.let {
                SharePreferenceManager.getInstance(this)
                    .putString3("common_theme_home_tab_indicator_light", it)
            }
        }
    }

    /**
     * Falls back to 42 when saveThemeConfig never stored a height. The text size getters below
     * fall back to 16 and 18.
     */
    fun getHomeTabHeight(): Int {
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getInt("common_theme_home_tab_height", 42)
    }

    fun getTabTextSize(): Int {
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getInt("common_theme_home_tab_textsize", 16)
    }

    fun getTabSelectTextSize(): Int {
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getInt("common_theme_home_tab_select_textsize", 18)
    }

    /**
     * Returns null when no indicator was stored, and the light variant below does the same.
     */
    fun getTabIndicator(): String? {
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getStringWithDefault("common_theme_home_tab_indicator", null)
    }

    fun getTabIndicatorLight(): String? {
        return SharePreferenceManager.getInstance(Common.getInstance().context)
            .getStringWithDefault("common_theme_home_tab_indicator_light", null)
    }
}
