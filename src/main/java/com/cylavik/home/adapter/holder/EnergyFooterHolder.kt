/*
 * Shows a footer in the energy feed that links to the energy zone. Tapping `tvContent` sends a
 * click track, then calls `toEnergyZoneFunc`. Becoming visible sends an exposure stat. Both events
 * share one parameter set that carries the current brand and series selection.
 */
package com.cylavik.home.adapter.holder

import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.cylavik.home.databinding.ViewFeedEnergyFooterHolderBinding
import com.cylavik.home.entry.EnergyOptionsData

class EnergyFooterHolder<T>(
    vb: ViewFeedEnergyFooterHolderBinding,
    private val toEnergyZoneFunc: () -> Unit,
    private val getSelectBrandFunc: () -> Pair<EnergyOptionsData.Item?, EnergyOptionsData.Item?>
) : FeedFullWidthHolder<T, ViewFeedEnergyFooterHolderBinding>(vb) {

    init {
        binding.tvContent.setOnClickListener {
            trackEnterClick()
            toEnergyZoneFunc()
        }
    }

    private fun buildTrackParams(): Map<String, String> {
        // The selection is read each time an event is built, so the event carries the choice
        // current at that moment; unselected items give null names.
        val (jpBrand, jpCx) = getSelectBrandFunc()
        return ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", this::class.java.name)
            .setMti(MtiTrackCarExchangeConfig.buildPageMti("app_index", "e_select_pindao", "enter", ""))
            .put("pinpai", jpBrand?.displayName)
            .put("chexi", jpCx?.displayName)
            .getParams()
    }

    private fun trackExposure() {
        TrackingHelper.reportStats(buildTrackParams())
    }

    private fun trackEnterClick() {
        TrackingHelper.track(buildTrackParams())
    }

    override fun canCheckVisibility() = true
    /**
     * Visibility checks are always allowed, with a fixed ratio of 0.7f.
     */
    override fun computeRatio() = 0.7f

    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {
        // Only visible transitions report; hiding sends nothing.
        if (isVisible) {
            trackExposure()
        }
    }

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
    }
}
