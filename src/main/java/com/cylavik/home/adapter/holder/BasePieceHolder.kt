/*
 * Tracks how much of a RecyclerView item is on screen and turns that share into visibility events
 * for subclasses. A parent scroll calls onParentScroll, which posts runVisibleCheck when
 * canCheckVisibility allows it and no check is already pending. computeVisibleRatio measures the
 * root's global visible rect, the ratio is computed on a background thread, and the result comes
 * back on the UI thread; a changed ratio goes to onVisiblePercentageChange. That method compares
 * the ratio with the threshold from computeRatio and calls onRatioChanged or onVisibilityChanged,
 * passing the time spent visible. The holder also keeps weak references to LithoView descendants
 * so they can be told their visible bounds changed once the view has loaded.
 */
package com.cylavik.home.adapter.holder

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torsavex.awesome.utils.concurrent.ThreadManager
import com.facebook.litho.LithoView
import com.cylavik.home.IPieceView
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

open class BasePieceHolder<T, VB : ViewBinding>(val holderBinding: VB) :
    RecyclerView.ViewHolder(holderBinding.root) {

    /**
     * The holder's view binding under the name the subclasses use.
     */
    val binding: VB
        get() = holderBinding

    /**
     * Weak references keep this list from holding collected LithoViews alive; entries whose view
     * is gone are pruned in notifyLithoViews.
     */
    private val lithoViews = Collections.synchronizedList(mutableListOf<WeakReference<LithoView>>())

    /**
     * Lookup passed to IPieceView.render: the key "pos" yields the adapter position read at call
     * time, and any other key yields null.
     */
    private val getFunc = { key: String? ->
        when (key) {
            "pos" -> bindingAdapterPosition
            else -> null
        }
    }

    var bindPosition: Int? = null
    var data: T? = null
        private set
    private var visibleStartTime: Long? = null
    var lastRatio: Float? = null
        private set
    private var attached = false
    private var visible = AtomicBoolean(false)
    /**
     * Set while a visibility check is queued, so a burst of scroll events collapses into one
     * measurement; it is cleared in runVisibleCheck's callback.
     */
    private val scrollPending = AtomicBoolean(false)
    private var viewLoadFinishCallback: () -> Unit = {}
    private val loadFinished = AtomicBoolean(false)

    companion object {
        // 比例回调预处理
        private fun BasePieceHolder<*, *>.runVisibleCheck() {

            computeVisibleRatio { ratio ->
                if (ratio == null) {
                    // A null ratio means the view is off screen or too short to measure; the flag
                    // is cleared without touching lastRatio, so the next scroll retries.
                    scrollPending.set(false)
                    return@computeVisibleRatio
                }
                // Only a changed ratio is forwarded, so repeated scrolls at the same position
                // produce no callbacks.
                if (lastRatio != ratio) {
                    lastRatio = ratio
                    onVisiblePercentageChange(ratio)
                }
                scrollPending.set(false)
            }
        }

        // 可见比例计算
        private fun BasePieceHolder<*, *>.computeRatioAsync(
            visibleRect: Rect,
            result: (Float?) -> Unit
        ) {
            val hugeWidth = visibleRect.width() * 10
            val visibleArea = hugeWidth * visibleRect.height()
            val totalWidth = holderBinding.root.width
            val totalHeight = holderBinding.root.height
            // The operands are Ints, so the divisions by width and height truncate before the
            // final division by 10f; e.g. a 100x50 visible rect on a 100x100 root gives 50000 /
            // 100 / 100 = 5, then 0.5.
            val ratio = visibleArea / totalWidth / totalHeight / 10f
            ThreadManager.runOnUiThread { result(ratio) }
        }
    }

    open fun onParentScroll() {
        if (!canCheckVisibility()) return
        if (scrollPending.get()) return
        scrollPending.set(true)
        // Posting to the root view runs the measurement later on the UI thread instead of inside
        // the scroll callback.
        holderBinding.root.post { runVisibleCheck() }
    }

    open fun onViewLoaded() {
        // The callback runs before loadFinished is set, and then every LithoView collected so far
        // is notified.
        viewLoadFinishCallback()
        loadFinished.set(true)
        notifyLithoViews()
    }

    open fun canCheckVisibility(): Boolean {
        return false
    }

    open fun attach() {
        attached = true
    }

    open fun bind(data: T?, pos: Int) {
        this.data = data
        this.bindPosition = pos
    }

    open fun detach() {
        attached = false
    }

    open fun onParentVisibilityChanged(visible: Boolean) {
        // Acts only after a positive ratio was seen: hiding sends 0 and showing resends lastRatio,
        // both with visibleNotify so the event is reported even if the visible flag already
        // matches.
        if (lastRatio != null && lastRatio!! > 0) {
            val ratio = if (visible) lastRatio!! else 0f
            onVisiblePercentageChange(ratio, true)
        }
    }

    open fun onVisiblePercentageChange(p: Float, visibleNotify: Boolean = false) {
        // computeRatio supplies the subclass's threshold; a null threshold or one outside [0, 1]
        // means only onRatioChanged is called.
        val originRadio = computeRatio()
        when {
            originRadio == null -> {
                onRatioChanged(p)
            }

            originRadio < 0 -> {
                onRatioChanged(p)
                return
            }

            originRadio > 1 -> {
                onRatioChanged(p)
                return
            }

            else -> {
                // With a threshold of 0, any positive share counts as visible; otherwise the share
                // must reach the threshold, e.g. 0.5 against 0.5 is visible and 0.49 is not.
                val isVisible = if (originRadio == 0f) {
                    p > originRadio
                } else {
                    p >= originRadio
                }
                // This path reports unconditionally and leaves the visible flag as it is; the
                // other path reports only when the flag flips.
                if (visibleNotify) {
                    // The duration is measured from the last time the holder became visible, or is
                    // 0 if no visible span is open.
                    val durationDiff =
                        if (visibleStartTime != null) (SystemClock.elapsedRealtime() - (visibleStartTime
                            ?: 0L)) else 0L
                    if (isVisible) {
                        visibleStartTime = SystemClock.elapsedRealtime()
                    } else {
                        visibleStartTime = null
                    }
                    onVisibilityChanged(isVisible, durationDiff)
                    return
                } else {
                    if (visible.get() != isVisible) {
                        visible.set(isVisible)
                        val durationDiff =
                            if (visibleStartTime != null) (SystemClock.elapsedRealtime() - (visibleStartTime
                                ?: 0L)) else 0L
                        if (isVisible) {
                            visibleStartTime = SystemClock.elapsedRealtime()
                        } else {
                            visibleStartTime = null
                        }
                        onVisibilityChanged(isVisible, durationDiff)
                    }
                }
            }
        }
    }

    open fun computeVisibleRatio(result: (Float?) -> Unit) {
        // A detached holder is reported as fully invisible (0) rather than unknown (null).
        if (!attached) {
            result(0f)
            return
        }
        val visibleRect = Rect()
        val visible = holderBinding.root.getGlobalVisibleRect(visibleRect)
        if (!visible) {
            result(null)
            return
        }
        // A height of 0 or 1 is treated as not measurable and yields null.
        if (holderBinding.root.height <= 1) {
            result(null)
            return
        }
        ThreadManager.postToBackgroundThread { computeRatioAsync(visibleRect, result) }
    }

    open fun reset() {
        // Reports invisibility, with the duration of any open visible span, before clearing state,
        // so a later bind starts with no ratio.
        onVisiblePercentageChange(0f, true)
        visible.set(false)
        lastRatio = null
    }

    open fun computeRatio(): Float? {
        return null
    }

    open fun onAction( action: String, params: Map<String, Any?>?) {

    }

    fun extractRouterParam(routerPath: String?, key: String): String? {
        // Returns the text after the first "key=" up to the next "&"; e.g. "a?id=5&x=1" with key
        // "id" gives "5", and a path without the key gives null. The key is matched as a plain
        // substring.
        return routerPath?.split("$key=")?.getOrNull(1)?.split("&")?.getOrNull(0)
    }

    open fun clearLithoViews() {
        lithoViews.clear()
    }

    /**
     * Depth-first walk that stops at each LithoView, so LithoViews nested inside another LithoView
     * are not collected.
     */
    open fun collectLithoViews(view: View?) {
        if (view == null) {
            return
        }
        if (view is LithoView) {
            lithoViews += WeakReference(view)
            return
        }

        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                collectLithoViews(view.getChildAt(index))
            }
        }
    }

    open fun notifyLithoViews() {
        val iterator = lithoViews.iterator()
        while (iterator.hasNext()) {
            val lithoView = iterator.next().get()
            if (lithoView == null) {
                iterator.remove()
                continue
            }
            lithoView.notifyVisibleBoundsChanged()
        }
    }

    open fun createItemView(
        viewImpl: IPieceView?,
        params: Map<String, Any?>?,
        result: (Boolean?, View?) -> Unit
    ) {
        if (viewImpl == null) {
            result(null, null)
            return
        }
        // The interception flag is read before render and handed to result together with the
        // rendered view.
        val interception = viewImpl.shouldIntercept()
        viewImpl.render(holderBinding.root.context, getFunc, params as Map<String, Any>?) { view -> result(interception, view) }
    }

    open fun onRatioChanged(p: Float) {

    }

    open fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {

    }
}
