/*
 * Keeps the channel item list with a fixed first item, and lazily builds and caches fragments: one
 * home-all fragment, one empty fragment, and one web fragment per load group. getOrCreateFragment
 * returns a tag only when it has just created the fragment, and removeFragment expects that tag to
 * drop the cache entry. The scroll listener is stored so that a home-all fragment created later
 * also receives it.
 */
package com.cylavik.home.helper

import android.os.Bundle
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.fragment.BaseChannelFragment
import com.cylavik.home.fragment.HomeChannelComponentFragment
import com.cylavik.home.fragment.HomeChannelEmptyFragment
import com.cylavik.home.fragment.HomeChannelWebFragment
import java.util.concurrent.ConcurrentHashMap

/**
 * 频道 Fragment 工厂和缓存管理
 */
class ChannelFragmentManager {

    /**
     * setItems always reinserts this entry at index 0, so getItemCount is never below 1.
     */
    private val allItem = ChannelData.Item(null, "all", "全部", "HomeAll", null)

    private val items = ArrayList<ChannelData.Item>().apply {
        add(allItem)
    }

    private var homeAllFragment: HomeChannelComponentFragment? = null
    private var emptyFragment: HomeChannelEmptyFragment? = null
    /**
     * Keyed by getGroupKey, so all web items in one load group share one fragment.
     */
    private val webFragments = ConcurrentHashMap<String, HomeChannelWebFragment>()
    private var scrollListener: HomeChannelComponentFragment.ChannelScrollListener? = null

    /**
     * A null item yields the key "group:null".
     */
    private fun getGroupKey(data: ChannelData.Item?) = "group:${data?.getOtherMapStringValue("loadGroup")}"

    fun getItem(pos: Int) = items.getOrNull(pos)

    fun getFragment(pos: Int): BaseChannelFragment<*>? = getFragmentFor(getItem(pos))

    /**
     * Only returns cached fragments and never creates one. The empty case and other item kinds
     * give null even when an empty fragment is cached.
     */
    fun getFragmentFor(data: ChannelData.Item?): BaseChannelFragment<*>? = when {
        data == null -> null
        data.isHomeAllPage() -> homeAllFragment
        data.isWebPage() -> webFragments[getGroupKey(data)]
        else -> null
    }

    fun getItemCount() = items.size

    /**
     * 获取或创建 Fragment，返回 (tag, fragment) 元组
     * @param pos 位置索引
     * @return Pair(tag, fragment)，tag 为 null 表示已存在
     */
    fun getOrCreateFragmentAt(pos: Int): Pair<String?, BaseChannelFragment<*>> = getOrCreateFragment(getItem(pos))

    /**
     * The home-all check runs before the web check, so an item matching both gets the home-all
     * fragment.
     */
    fun getOrCreateFragment(data: ChannelData.Item?): Pair<String?, BaseChannelFragment<*>> {
        if (data == null) return resolveFragment(emptyFragment, "empty") {
            HomeChannelEmptyFragment().apply { emptyFragment = this }
        }
        return when {
            data.isHomeAllPage() -> resolveFragment(homeAllFragment, "homeAll") {
                HomeChannelComponentFragment().apply {
                    homeAllFragment = this
                    setScrollListener(scrollListener)
                }
            }

            data.isWebPage() -> {
                // A web item without a url falls back to the shared empty fragment.
                val url = data.getOtherMapStringValue("url") ?: run {
                    return resolveFragment(emptyFragment, "empty") {
                        HomeChannelEmptyFragment().apply { emptyFragment = this }
                    }
                }
                val key = getGroupKey(data)

                // The url and componentName are fixed when the fragment is created, so a later
                // item in the same group reuses the cached fragment with its first url.
                resolveFragment(webFragments[key], key) {
                    HomeChannelWebFragment().apply {
                        arguments = Bundle().apply {
                            putString("url", url)
                            putString("componentName", data.componentName)
                        }
                        webFragments[key] = this
                    }
                }
            }

            else -> resolveFragment(emptyFragment, "empty") {
                HomeChannelEmptyFragment().apply { emptyFragment = this }
            }
        }
    }

    /**
     * Tags match those from getOrCreateFragment: "empty" and "homeAll" clear the single slots, and
     * any other tag is treated as a web group key.
     */
    fun removeFragment(tag: String?) {
        when (tag) {
            null -> return

            "empty" -> emptyFragment = null

            "homeAll" -> homeAllFragment = null

            else -> webFragments.remove(tag)
        }
    }

    fun setScrollListener(listener: HomeChannelComponentFragment.ChannelScrollListener?) {
        scrollListener = listener
        homeAllFragment?.setScrollListener(listener)
    }

    fun setItems(list: List<ChannelData.Item>?) {
        items.clear()
        if (list != null) items.addAll(list)
        items.add(0, allItem)
    }

    /**
     * Returns (null, cached) when a cached fragment exists, else (tag, new fragment). createFun
     * itself stores the new fragment in its cache slot.
     */
    private fun resolveFragment(
        fragmentCache: BaseChannelFragment<*>?,
        tag: String,
        createFun: () -> BaseChannelFragment<*>
    ): Pair<String?, BaseChannelFragment<*>> = fragmentCache?.let { null to it } ?: (tag to createFun())

    companion object
}
