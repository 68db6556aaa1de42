/*
 * Abstracts a video container: initView creates it for a supplier, getView returns it, and
 * detachView takes over another container's view.
 */
package com.torsavex.beetle.mp.cbl.rtc

import android.content.Context
import android.widget.FrameLayout

interface IBeetleRTCVideoView {

    fun initView(context: Context?, supplierType: BeetleRTCRoomDef.SupplierType)

    fun detachView(view: IBeetleRTCVideoView?)

    fun getView(): FrameLayout?
}
