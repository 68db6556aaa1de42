/*
 * Supplies the fragments for a tab pager. Position 0 always gets the recommend fragment from the
 * factory lambda. Every other position gets a web channel fragment built from its tab item, or an
 * empty placeholder if the item is missing or creation throws. Fragments other than the
 * placeholder are recorded by position so that getFragmentAt can return them later.
 */
package com.cylavik.home.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.cylavik.home.entry.ChannelData
import com.cylavik.home.fragment.HomeChannelEmptyFragment
import com.cylavik.home.fragment.HomeChannelWebFragment

class HomeFlutterPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    createRecommendFragmentFunc: () -> Fragment
) :
    BasePageAdapter<ChannelData.Item, Fragment>(fragmentManager, lifecycle) {

    private val recommendFragmentFunc = createRecommendFragmentFunc

    /**
     * Holds the last fragment created for each position; a later createFragment call for the same
     * position replaces the entry.
     */
    private val fragmentCache = hashMapOf<Int, Fragment>()

    override fun createFragment(position: Int): Fragment {
        // An exception anywhere below is swallowed and falls through to the placeholder, which is
        // not cached.
        try {
            // Position 0 ignores the tab data and always calls the factory.
            if (position == 0) {
                return recommendFragmentFunc().also {
                    fragmentCache[position] = it
                }
            }

            val tabData = getItem(position)
            if (tabData != null) {
                // The web address comes from the item's extra map under the key "url" and is
                // passed on as a fragment argument with the tab title and component name.
                val url = tabData.getOtherMapStringValue("url")
                val channelFragment = HomeChannelWebFragment()

                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putString("tab", tabData.title)
                bundle.putString("componentName", tabData.componentName)

                channelFragment.arguments = bundle
                return channelFragment.also { fragmentCache[position] = it }
            }
        } catch (e: Exception) {
        }
        return HomeChannelEmptyFragment()
    }

    fun getFragmentAt(position: Int): Fragment? {
        // Null for positions never created or for those that fell back to the placeholder.
        return fragmentCache[position]
    }

    fun setTabs(data: ChannelData?, recommendItem: ChannelData.Item) {
        // A null or empty tab list becomes a single-tab list holding recommendItem, so the pager
        // always has at least one page.
        val homeTabs = data?.homeTabs?.toMutableList() ?: arrayListOf()
        if (homeTabs.isEmpty()) {
            homeTabs.add(recommendItem)
        }
        setData(homeTabs)
    }

    override fun setData(list: MutableList<ChannelData.Item>?) {
        super.setData(list)
    }

}
