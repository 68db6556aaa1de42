/*
 * Binds a page-index or feed item to a view supplied by a piece service found through the item's
 * router string, and reuses cached views where it can. `bind` resets the container layout, applies
 * per-type padding and aspect ratio, then resolves an `IPieceView`; with no piece it empties the
 * container. Otherwise it asks `ViewCacheHelper` for a view, keyed by floor key or by position,
 * and either reuses it or builds a new one with `createItemView`. Scroll, action, ratio and
 * visibility callbacks forward to the same piece, passing the hosted child and freshly built
 * params. Visibility checks are enabled only once a view has loaded.
 */
package com.cylavik.home.adapter.holder

import android.view.View
import android.view.ViewGroup
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.cylavik.home.IPieceView
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewCommonContainerHolderBinding
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.IBaseData
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.helper.ViewCacheHelper
import java.util.concurrent.atomic.AtomicBoolean

class CommonContainerHolder<T : IBaseData>(
    vb: ViewCommonContainerHolderBinding,
    private val viewCacheHelper: ViewCacheHelper?,
    private val getThemeFun: () -> ThemeConfig.Item?,
    private val appendParams: () -> Map<String, Any?>
) : BasePieceHolder<T, ViewCommonContainerHolderBinding>(vb) {

    private var pieceView: IPieceView? = null
    private val hasBound = AtomicBoolean(false)

    /**
     * The caller's `appendParams` go in first. For `FeedInfoData` items, the item's own params
     * then overwrite any equal keys. The fixed keys set last overwrite both, so an appended
     * "position" is always replaced by `bindingAdapterPosition`.
     */
    private fun buildParams(d: T?): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        appendParams().forEach { (k, v) -> map[k] = v }
        val routerParam: String?
        when (d) {
            is PageIndexData.Item -> {
                routerParam = d.router
            }
            is FeedInfoData.Item -> {
                d.params.forEach { (k, v) -> map[k] = v }
                routerParam = d.getRouter()
                map["carSurvey"] = d.carSurvey
            }
            else -> {
                // Unmatched data gets an empty router here, while `bind` uses null; both cases
                // skip the piece lookup.
                routerParam = ""
            }
        }
        map["banner"] = false
        map["data"] = d
        map["position"] = bindingAdapterPosition
        map["router"] = routerParam
        map["theme"] = getThemeFun()
        return map
    }

    /**
     * Returns the first child, the piece view that `bind` adds after clearing the container; any
     * exception yields null, so piece callbacks then receive a null view.
     */
    private fun getContainerChild(): View? = try {
        if (binding.containerLayout.childCount > 0) binding.containerLayout.getChildAt(0) else null
    } catch (_: Exception) {
        null
    }

    /**
     * Old Litho views are cleared before the new view's are collected; `onViewLoaded` runs last so
     * visibility checks start only with the new view in place.
     */
    private fun finishBind(view: View) {
        clearLithoViews()
        collectLithoViews(view)
        onViewLoaded()
    }

    override fun onParentScroll() {
        super.onParentScroll()
        pieceView?.onViewAttached(getContainerChild())
    }

    override fun onViewLoaded() {
        super.onViewLoaded()
        // Set here and not cleared anywhere in this class, so once any view loads,
        // `canCheckVisibility` stays true for later binds of this holder.
        hasBound.set(true)
    }

    override fun canCheckVisibility(): Boolean = hasBound.get()

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
        // Padding 0 and ratio -1f reset values left by a previous item on a recycled holder; only
        // `FeedInfoData` items set them again below.
        binding.containerLayout.setWidthPadding(0)
        binding.containerLayout.setRatio(-1f)

        // Resolve routerParam for piece lookup and view reuse
        val params = buildParams(data)
        val routerParam = when (data) {
            is PageIndexData.Item -> data.router
            is FeedInfoData.Item -> data.getRouter()
            else -> null
        }

        // Per-type layout ratio
        if (data is FeedInfoData.Item) {
            when (data.itemType) {
                // These types keep the reset defaults.
                0, 126, 110, 199, 201, 202 -> Unit
                101, 102, 103 -> {
                    // A missing or non-integer `feedItemMargin` falls back to 5dp; a value of 8
                    // gives `dp2px(8)` per side, so the padding is twice that.
                    val defaultMargin = ScreenUtil.dp2px(5f)
                    val margin = runCatching {
                        extractRouterParam(routerParam, "feedItemMargin")?.toInt()
                    }.getOrNull()?.let { ScreenUtil.dp2px(it.toFloat()) } ?: defaultMargin
                    binding.containerLayout.setWidthPadding(margin * 2)

                    // A missing or unparseable `imgRatio` gives 1f.
                    val ratio = runCatching {
                        extractRouterParam(routerParam, "imgRatio")?.toFloat()
                    }.getOrNull() ?: 1f
                    binding.containerLayout.setRatio(ratio)
                }
                125 -> binding.containerLayout.setRatio(1.42f)
                122 -> binding.containerLayout.setRatio(0.81f)
                123 -> binding.containerLayout.setRatio(0.69f)
                else -> binding.containerLayout.setRatio(0.86f)
            }
        }

        // Resolve piece
        pieceView = if (!routerParam.isNullOrEmpty()) {
            // The router string is the service key; a result that is not an `IPieceView` leaves
            // `pieceView` null.
            Common.getService(OpenAPIService::class.java).findService(routerParam) as? IPieceView
        } else {
            null
        }
        val piece = pieceView
        // With no piece, the container is emptied and `onViewLoaded` is not called.
        if (piece == null) {
            binding.containerLayout.removeAllViews()
            return
        }

        // Try view cache lookup
        val floorKey = (data as? PageIndexData.Item)?.floorKey.orEmpty()
        // With a floor key, the cache is keyed by that remark with a null position, otherwise by
        // position; the `cacheView` calls below use the same choice so stored views are found
        // again.
        val cacheResult = if (floorKey.isNotEmpty()) {
            viewCacheHelper?.lookup(data, routerParam, data?.getUUID(), null, remark = floorKey)
        } else {
            viewCacheHelper?.lookup(data, routerParam, data?.getUUID(), pos)
        }
        // `first` flags that the cached view needs updating; `second` is the view itself.
        val cachedView = cacheResult?.second
        // The cached view may still sit in another parent, and Android rejects adding a view that
        // already has one.
        if (cachedView != null) {
            (cachedView.parent as? ViewGroup)?.removeView(cachedView)
            binding.containerLayout.removeAllViews()
            binding.containerLayout.addView(cachedView)

            var needUpdate = cacheResult.first == true
            // A cached view laid out for another screen width has to be refreshed
            val cachedWidth = cachedView.getTag(R.id.tag_piece_screen_width_cache) as? Int
            val currentWidth = ScreenUtil.getScreenWidth()
            // An untagged view, or one tagged 1080 when the screen is now 2160, is retagged and
            // treated as stale.
            if (!needUpdate && (cachedWidth == null || cachedWidth != currentWidth)) {
                cachedView.setTag(R.id.tag_piece_screen_width_cache, currentWidth)
                needUpdate = true
            }
            // A view that is fresh and of matching width is reused as it is.
            if (!needUpdate) {
                finishBind(cachedView)
                return
            }
            // If the piece's `shouldHandleClick` returns false, a new view is built to replace the
            // cached one; if true, the cached view is kept.
            if (!piece.shouldHandleClick(cachedView, params)) {
                // A null item leaves the cached view shown without calling `onViewLoaded`.
                createItemView(piece, params) { _, item ->
                    if (item == null) return@createItemView
                    item.setTag(R.id.tag_piece_screen_width_cache, ScreenUtil.getScreenWidth())
                    if (floorKey.isNotEmpty()) {
                        viewCacheHelper?.cacheView(data, routerParam, data?.getUUID(), null, item, remark = floorKey)
                    } else {
                        viewCacheHelper?.cacheView(data, routerParam, data?.getUUID(), pos, item)
                    }
                    clearLithoViews()
                    collectLithoViews(item)
                    binding.containerLayout.removeAllViews()
                    binding.containerLayout.addView(item)
                    onViewLoaded()
                }
                return
            }
            finishBind(cachedView)
            return
        }

        // Cache miss – create new view
        createItemView(piece, params) { _, item ->
            if (item == null) return@createItemView
            item.setTag(R.id.tag_piece_screen_width_cache, ScreenUtil.getScreenWidth())
            if (floorKey.isNotEmpty()) {
                viewCacheHelper?.cacheView(data, routerParam, data?.getUUID(), null, item, remark = floorKey)
            } else {
                viewCacheHelper?.cacheView(data, routerParam, data?.getUUID(), pos, item)
            }
            clearLithoViews()
            collectLithoViews(item)
            binding.containerLayout.removeAllViews()
            binding.containerLayout.addView(item)
            onViewLoaded()
        }
    }

    // ---- Visibility hooks ----

    override fun computeRatio(): Float? = pieceView?.getVisibleRatio()

    /**
     * Actions go to the piece together with the currently hosted view.
     */
    override fun onAction(action: String, params: Map<String, Any?>?) {
        pieceView?.onAction(getContainerChild(), action, params)
    }

    /**
     * Params are rebuilt on each call, so they reflect the current data and adapter position.
     */
    override fun onRatioChanged(ratio: Float) {
        pieceView?.onScrollProgress(getContainerChild(), bindingAdapterPosition, buildParams(data), ratio)
    }

    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {
        pieceView?.onVisibilityChanged(
            getContainerChild(), bindingAdapterPosition, buildParams(data), isVisible, visibleDuration
        )
    }
}
