/*
 * Builds one channel fragment per pager position, either an assortment page or a regular feed
 * page, with the channel item passed in the arguments under "data". Each created fragment is kept
 * by soft reference under its position, so getRecyclerView and getFragment can reach it while it
 * has not been collected. setData empties that cache. Item ids come from the item's hashCode.
 */
package com.cylavik.home.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cylavik.home.IFeedPage
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.fragment.BaseChannelFragment
import com.cylavik.home.fragment.HomeAssortmentFeedPageFragment
import com.cylavik.home.fragment.HomeChannelEmptyFragment
import com.cylavik.home.fragment.HomeFeedPageFragment
import java.lang.ref.SoftReference

/**
 * 信息流频道Adapter
 */
class HomeFeedPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val getHostVisible: () -> Boolean
) : BasePageAdapter<FeedChannelData.Item, BaseChannelFragment<*>>(fragmentManager, lifecycle) {

    /**
     * 按位置缓存已创建的Fragment
     */
    private val fragmentCache = HashMap<Int, SoftReference<BaseChannelFragment<*>>>()

    override fun createFragment(position: Int): BaseChannelFragment<*> {
        // The empty fragment is not cached, so getFragment returns null for that position.
        val data = getItem(position) ?: return HomeChannelEmptyFragment()
        return if (data.isAssortmentTab()) {
            HomeAssortmentFeedPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
                // A new fragment for the same position replaces the earlier cache entry.
                fragmentCache[position] = SoftReference(this)
                setParentVisibleProvider(getHostVisible)
            }
        } else {
            HomeFeedPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
                fragmentCache[position] = SoftReference(this)
                // Both fragment types get the same host-visibility lambda, each through its own
                // setter.
                setParentVisibleSupplier(getHostVisible)
            }
        }
    }

    /**
     * 获取指定位置Fragment的recyclerView对象
     */
    fun getRecyclerView(pos: Int): RecyclerView? {
        // Returns null if the position was never created, the reference was collected, or the
        // fragment is not an IFeedPage.
        return fragmentCache[pos]?.get()?.let {
            if (it is IFeedPage) {
                it.getRecyclerView()
            } else {
                null
            }
        }
    }

    // 以数据的hashCode作为itemId
    override fun getItemId(position: Int): Long {
        // Items with equal hash codes share an id; a missing item gets NO_ID.
        return getItem(position)?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    fun getFragment(position: Int): Fragment? {
        return fragmentCache[position]?.get()
    }

    override fun setData(list: MutableList<FeedChannelData.Item>?) {
        super.setData(list)
        // Fragments created before the new data cannot be reached through the cache until
        // createFragment runs again.
        fragmentCache.clear()
    }

}
