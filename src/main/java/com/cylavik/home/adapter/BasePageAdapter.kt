/*
 * Base ViewPager2 adapter that keeps its page items in a list and uses each item's hash code as
 * the stable page id. Subclasses supply the fragment for each item and replace the whole list
 * through setData.
 */
package com.cylavik.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BasePageAdapter<T, F : Fragment>(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * fragment page数据
     */
    private val items = ArrayList<T>()

    override fun containsItem(itemId: Long): Boolean {
        // Must agree with getItemId so ViewPager2 can tell which saved fragments still match an
        // item; a null item counts as id 0.
        return items.any { (it?.hashCode() ?: 0).toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].hashCode()
            .toLong()
    }

    /**
     * Replaces every item; a null list leaves the adapter empty.
     */
    open fun setData(list: MutableList<T>?) {
        items.clear()
        list?.also {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun getItem(pos: Int): T? {
        return items.getOrNull(pos)
    }
}
