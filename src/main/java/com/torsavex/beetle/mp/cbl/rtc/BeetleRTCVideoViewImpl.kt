/*
 * Wraps a ChdRtcVideoView as an IBeetleRTCVideoView. initView builds the view for the mapped
 * supplier and may overlay a label naming the supplier. detachView moves another wrapper's inner
 * view under this one and adds a label again. Whether the label is shown comes from the global
 * config, while its text comes from supplierType.
 */
package com.torsavex.beetle.mp.cbl.rtc

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.live.rtc.ChdRtcDef
import com.torsavex.awesome.live.rtc.ChdRtcVideoView
import com.torsavex.beetle.mp.bsal.api.IGlobalService
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_TENCENT
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_VOLCANO

class BeetleRTCVideoViewImpl : IBeetleRTCVideoView {

    /**
     * This is null until initView runs with a non-null context. Every later use goes through a
     * safe call, so calls made before then are skipped.
     */
    private var videoView: ChdRtcVideoView? = null

    private var supplierType: BeetleRTCRoomDef.SupplierType? = null


    /**
     * Turns a stored Int back into a SupplierType. 2 gives SUPPLIER_TYPE_VOLCANO, and any other
     * number, including 0 or unknown codes, falls back to SUPPLIER_TYPE_TENCENT.
     */
    fun toSupplierType(type: Int) = when (type) {
        SUPPLIER_TYPE_VOLCANO.value -> SUPPLIER_TYPE_VOLCANO
        else -> SUPPLIER_TYPE_TENCENT
    }

    private fun addLabelView(context: Context?) {
        // The check uses the global config supplier, not this instance's supplierType, which only
        // decides the label text.
        val supplier =
            Common.getService(IGlobalService::class.java).getGlobalConfig().supplier
        val enableLabel =
            Common.getService(IGlobalService::class.java).getGlobalConfig().isLabelEnabled
        if (context == null) {
            return
        }
        // 仅在开启角标或供应商为腾讯时显示供应商角标
        if (!enableLabel && supplier != SUPPLIER_TYPE_TENCENT.value) {
            return
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL or Gravity.LEFT
        )
        val labelView = createLabelView(context)
        labelView?.layoutParams = layoutParams
        videoView?.addView(labelView)
    }

    private fun mapSupplierType(supplierType: BeetleRTCRoomDef.SupplierType): ChdRtcDef.SupplierType {
        return when (supplierType) {
            BeetleRTCRoomDef.SupplierType.SUPPLIER_TYPE_VOLCANO -> ChdRtcDef.SupplierType.SUPPLIER_TYPE_VOLCANO
            else -> ChdRtcDef.SupplierType.SUPPLIER_TYPE_TENCENT
        }
    }


    @SuppressLint("MissingInflatedId")
    private fun createLabelView(context: Context?): View? {
        if (context == null) {
            return null
        }
        // Inflating with a null root drops the layout root's own layout_ attributes, which is why
        // addLabelView assigns FrameLayout parameters afterwards.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.layout_rtc_test_label, null)
        inflate.findViewById<TextView>(R.id.tv_supplier)?.text = getSupplierName()
        return inflate
    }


    private fun getSupplierName(): String {
        return when (supplierType) {
            SUPPLIER_TYPE_VOLCANO -> "火山"
            SUPPLIER_TYPE_TENCENT -> "腾讯"
            null -> "未知"
        }
    }


    override  fun initView(context: Context?, supplierType: BeetleRTCRoomDef.SupplierType) {
        this.supplierType = supplierType
        // supplierType is kept even when the context is null. In that case no view is created, and
        // getView keeps returning null.
        if (context != null) {
            videoView = ChdRtcVideoView(context)
            videoView?.setSupplier(mapSupplierType(supplierType), false)
            addLabelView(context)
        }
    }

    override fun detachView(view: IBeetleRTCVideoView?) {
        // 把自己从当前view上剥离并且移除渲染角标，然后把view放到新的父布局里，并添加渲染角标
        val innerView = view?.getView()
        (innerView?.parent as? ViewGroup)?.removeView(innerView)
        // Only a ChdRtcVideoView is handed over. Any other inner view is removed from its parent
        // but is not reattached here.
        if (innerView is ChdRtcVideoView) {
            videoView?.setVideoView(innerView)
        }
        // This uses the moved view's context. When the view or its inner view is null, the context
        // is null and no label is added.
        addLabelView(innerView?.context)
    }

    override fun getView(): FrameLayout? {
        return videoView
    }


}
