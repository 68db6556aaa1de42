/*
 * Holds the rows of a RecyclerView feed and picks one of three container holders per row, banner,
 * common or empty, from the subclass's isBanner answer. Each holder it creates is kept by weak
 * reference in holderCache, so actions, visibility changes and resets can be broadcast to every
 * holder still alive without keeping collected ones in memory. Common and banner holders share one
 * ViewCacheHelper, which setData clears along with the list. getThemeFun goes to common and banner
 * holders, appendParams only to common ones.
 */
package com.cylavik.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylavik.home.adapter.holder.BannerContainerHolder
import com.cylavik.home.adapter.holder.BasePieceHolder
import com.cylavik.home.adapter.holder.CommonContainerHolder
import com.cylavik.home.adapter.holder.EmptyHolder
import com.cylavik.home.adapter.holder.FeedFooterHolder
import com.cylavik.home.databinding.ViewBannerContainerHolderBinding
import com.cylavik.home.databinding.ViewCommonContainerHolderBinding
import com.cylavik.home.entry.IBaseData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.helper.ViewCacheHelper
import java.lang.ref.WeakReference
import java.util.Collections

abstract class BasePieceAdapter<T : IBaseData>(
    private val getThemeFun: () -> ThemeConfig.Item?,
    private val appendParams: () -> Map<String, Any?>
) : RecyclerView.Adapter<BasePieceHolder<T, *>>() {

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_COMMON = 1
        const val TYPE_BANNER = 2
    }

    /**
     * Rows in display order; every position passed to a notify call indexes into this list.
     */
    private val dataList = Collections.synchronizedList(ArrayList<T>())

    private val viewCacheHelper = ViewCacheHelper()

    /**
     * holder缓存
     */
    private val holderCache = Collections.synchronizedList(ArrayList<WeakReference<BasePieceHolder<T, *>>>())

    override fun getItemCount(): Int {
        return dataList.size
    }

    open fun getDataList(): List<T>? = dataList

    open fun setDataAppend(list: MutableList<T>?) {
        if (list == null) return
        // New rows start at the old size: with 5 rows present, appending 3 notifies an insert of 3
        // at position 5.
        val append = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(append, list.size)
    }

    open fun getItem(pos: Int): T? {
        return dataList.getOrNull(pos)
    }

    fun removeItem(pos: Int) {
        dataList.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * Scans the whole list, so when several items match, the last match is changed; a null d
     * removes that item, and nothing happens when no item matches.
     */
    open fun updateItem(d: T?, equalsFunc: (T) -> Boolean) {
        var index = -1
        dataList.forEachIndexed { i, item ->
            if (equalsFunc(item)) {
                index = i
            }
        }
        if (index >= 0) {
            try {
                if (d == null) {
                    dataList.removeAt(index)
                    notifyItemRemoved(index)
                } else {
                    dataList[index] = d
                    notifyItemChanged(index)
                }
            } catch (e: Exception) {
                // Any exception from the change is printed and not rethrown.
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(list: MutableList<T>?) {
        dataList.clear()
        // The shared cache is cleared here so a new list starts with no cached views.
        viewCacheHelper.clear()
        list?.also {
            dataList.addAll(it)
        }
        notifyDataSetChanged()
    }

    @Synchronized
    open fun onDestroyHolders() {
        holderCache.forEach {
            it.get()?.onParentScroll()
        }
        releaseHolders()
    }


    @Synchronized
    open fun releaseHolders() {
        // An explicit iterator allows cleared references to be removed while walking; live holders
        // get notifyLithoViews and stay cached.
        val iterator = holderCache.iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next().get()
            if (holder == null) {
                iterator.remove()
                continue
            }
            holder.notifyLithoViews()
        }
    }

    open fun dispatchAction(action: String, params: Map<String, Any?>?) {
        // Reaches every holder not yet collected, including ones whose views are currently off
        // screen.
        holderCache.forEach {
            it?.get()?.onAction(action, params)
        }
    }

    open fun dispatchVisibility(visible: Boolean) {
        holderCache.forEach {
            it?.get()?.onParentVisibilityChanged(visible)
        }
    }

    open fun refreshHolders() {
        holderCache.forEach {
            it?.get()?.reset()
        }
    }

    override fun onBindViewHolder(holder: BasePieceHolder<T, *>, position: Int) {
        // Footer holders bind with no data; any other holder is left unbound when the position has
        // no item.
        if (holder is FeedFooterHolder) {
            holder.bind(null, position)
        } else {
            val data = getItem(position) ?: return
            holder.bind(data, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isBanner true gives TYPE_BANNER and false gives TYPE_COMMON; a null answer or a missing
        // item gives TYPE_EMPTY.
        val data = getItem(position) ?: return TYPE_EMPTY
        return isBanner(data)?.let {
            if (it) {
                TYPE_BANNER
            } else {
                TYPE_COMMON
            }
        } ?: TYPE_EMPTY
    }

    fun getHolderCache(): List<WeakReference<BasePieceHolder<T, *>>> = holderCache

    /**
     * Returns null to get the empty placeholder holder for that item.
     */
    abstract fun isBanner(t: T): Boolean?

    fun getInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePieceHolder<T, *> {
        val holder = when (viewType) {
            TYPE_COMMON -> {
                CommonContainerHolder<T>(
                    ViewCommonContainerHolderBinding.inflate(getInflater(parent), parent, false),
                    viewCacheHelper, getThemeFun, appendParams
                )
            }

            TYPE_BANNER -> {
                BannerContainerHolder<T>(
                    ViewBannerContainerHolderBinding.inflate(getInflater(parent), parent, false),
                    viewCacheHelper, getThemeFun
                )
            }

            else -> {
                // EMPTY
                EmptyHolder<T>(
                    ViewCommonContainerHolderBinding.inflate(getInflater(parent), parent, false)
                )
            }
        }
        // Inserted at index 0, so broadcasts reach the newest holder first.
        holderCache.add(0, WeakReference(holder))
        return holder
    }

    override fun onViewAttachedToWindow(holder: BasePieceHolder<T, *>) {
        super.onViewAttachedToWindow(holder)
        // Paired with detach below, so each holder hears when its view enters and leaves the
        // window.
        holder.attach()
    }

    fun isDataEmpty() = dataList.isEmpty()

    override fun onViewDetachedFromWindow(holder: BasePieceHolder<T, *>) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }
}
