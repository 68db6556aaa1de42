/*
 * Hosts at most one rendering child inside a FrameLayout, picked from an integer supplier value: a
 * TXCloudVideoView for Tencent, and for Volcano a SurfaceView or a TextureView depending on a
 * flag. The constructor reads both settings from XML attributes and builds the child. setSupplier
 * changes them and rebuilds, and setVideoView moves another instance's child into this one.
 * getVideoView chooses its result from the current supplier and flag, not from which child is
 * attached.
 */
package com.torsavex.awesome.live.rtc

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torsavex.awesome.live.rtc.ChdRtcDef.SupplierType
import com.tencent.rtmp.ui.TXCloudVideoView

@SuppressLint("CustomViewStyleable")
class ChdRtcVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Held as the enum's Int value so it can be compared with the integer XML attribute.
     */
    private var supplierType = SupplierType.SUPPLIER_TYPE_TENCENT.value
    /**
     * Only consulted when the supplier is Volcano.
     */
    private var surfaceViewEnabled = true
    private var cloudVideoView: TXCloudVideoView? = null
    private var textureView: TextureView? = null
    private var surfaceView: SurfaceView? = null

    init {
        //获取自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ChdRtcVideoViewStyle)
        // Each attribute falls back to the field's default when absent.
        supplierType = ta.getInt(R.styleable.ChdRtcVideoViewStyle_supplier, supplierType)
        surfaceViewEnabled = ta.getBoolean(R.styleable.ChdRtcVideoViewStyle_surface_view_enable, surfaceViewEnabled)
        ta.recycle()
        createVideoView(context)
    }
    private fun addCloudVideoView(context: Context) {
        cloudVideoView = TXCloudVideoView(context)
        addView(cloudVideoView)
    }

    private fun createVideoView(context: Context) {
        // Clears the previous child so a rebuild leaves only the new one; earlier field references
        // are kept.
        if (childCount > 0) {
            removeAllViews()
        }
        // An integer matching neither supplier adds nothing, and getVideoView then returns null.
        if (supplierType == SupplierType.SUPPLIER_TYPE_TENCENT.value) {
            addCloudVideoView(context)
        } else if (supplierType == SupplierType.SUPPLIER_TYPE_VOLCANO.value) {
            if (surfaceViewEnabled) {
                addSurfaceView(context)
            } else {
                addTextureView(context)
            }
        }
    }

    private fun addSurfaceView(context: Context) {
        surfaceView = SurfaceView(context)
        addView(surfaceView)
    }

    private fun addTextureView(context: Context) {
        textureView = TextureView(context)
        addView(textureView)
    }

    fun setSupplier(supplier: SupplierType, vararg surfaceViewEnable: Boolean) {
        this.supplierType = supplier.value
        // Only the first extra argument counts; with none, the previous flag is kept.
        surfaceViewEnable.firstOrNull()?.let { it ->
            surfaceViewEnabled = it
        }
        createVideoView(context)
    }

    fun setVideoView(videoView: ChdRtcVideoView?) {
        if (videoView == null) { return }
        val view = videoView.getVideoView()?:return
        // This view's supplier and flag are not changed, so getVideoView returns the adopted child
        // only if they select the same kind.
        if (view is TXCloudVideoView) {
            cloudVideoView = view
        } else if (view is SurfaceView) {
            surfaceView = view
        } else if (view is TextureView) {
            textureView = view
        } else {
            return
        }
        // A View with a parent cannot be added to another; addView would throw
        // IllegalStateException.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        removeAllViews()
        addView(view)
    }

    fun getVideoView(): View? {
        return when (supplierType) {
            SupplierType.SUPPLIER_TYPE_TENCENT.value -> {
                cloudVideoView
            }
            SupplierType.SUPPLIER_TYPE_VOLCANO.value -> {
                when (surfaceViewEnabled) {
                    true -> surfaceView
                    false -> textureView
                }
            }
            else -> { null }
        }
    }
}
