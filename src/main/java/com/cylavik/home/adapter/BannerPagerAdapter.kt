/*
 * Feeds a fixed list of views to a ViewPager. With more than two views it reports a near-endless
 * count and maps each page index back to a real view with a modulo, so the banner loops.
 */
package com.cylavik.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter

class BannerPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun getCount(): Int {
        // With three views the count is Int.MAX_VALUE - 1 and page 7 shows views[7 % 3] =
        // views[1]; with one or two views paging stops at the ends.
        return if (views.size > 2) Int.MAX_VALUE - 1 else views.size
    }

    fun getRealCount() : Int {
        return views.size
    }

    fun getRealPosition(pos : Int) : Int {
        // Needs a non-empty list, since it takes the remainder by views.size.
        return pos % views.size
    }

    fun getRealItem(realPosition : Int) : View? {
        return views.getOrNull(realPosition)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = getRealItem(getRealPosition(position)) ?: LinearLayout(container.context)
        (item.parent as? ViewGroup)?.removeView(item)
        container.addView(item)
        return item
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
