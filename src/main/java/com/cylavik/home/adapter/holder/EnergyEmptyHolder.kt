/*
 * Shows an empty-state row in the energy feed with an entry to the energy zone. Tapping
 * `tvContent` sends a click track, then calls `toEnergyZoneFunc`. Each visible transition sends
 * two exposure stats. Every event reads the current brand and series selection when it is sent.
 */
package com.cylavik.home.adapter.holder

import android.view.View
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.cylavik.home.databinding.ViewFeedEnergyEmptyHolderBinding
import com.cylavik.home.entry.EnergyOptionsData

class EnergyEmptyHolder<T>(
    vb: ViewFeedEnergyEmptyHolderBinding,
    private val isRecommendEmpty: () -> Boolean,
    private val toEnergyZoneFunc: () -> Unit,
    private val getSelectBrandFunc: () -> Pair<EnergyOptionsData.Item?, EnergyOptionsData.Item?>
) : FeedFullWidthHolder<T, ViewFeedEnergyEmptyHolderBinding>(vb) {

    init {
        binding.tvContent.setOnClickListener {
            trackEnterClick()
            toEnergyZoneFunc()
        }
    }

    private fun buildTrackParams(module: String, action: String): Map<String, String> {
        // The pair is (brand, series); the display name of an unselected item is put as null.
        // `module` and `action` go only into the MTI.
        val (brand, cx) = getSelectBrandFunc()
        return ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", this::class.java.name)
            .setMti(MtiTrackCarExchangeConfig.buildPageMti("app_index", module, action, ""))
            .put("pinpai", brand?.displayName)
            .put("chexi", cx?.displayName)
            .getParams()
    }

    private fun trackNoneSelected() {
        TrackingHelper.reportStats(buildTrackParams("e_select_none", "none"))
    }

    private fun trackEnterClick() {
        TrackingHelper.track(buildTrackParams("e_select_pindao", "enter"))
    }

    private fun trackEnterExposure() {
        TrackingHelper.reportStats(buildTrackParams("e_select_pindao", "enter"))
    }

    override fun canCheckVisibility() = true
    /**
     * The ratio is fixed at 0.7f and checks are always allowed, independent of what is bound.
     */
    override fun computeRatio() = 0.7f

    override fun onVisibilityChanged(isVisible: Boolean, visibleDuration: Long) {
        // Only a visible transition reports, sending both the "none selected" stat and the entry
        // exposure.
        if (isVisible) {
            trackNoneSelected()
            trackEnterExposure()
        }
    }

    override fun bind(data: T?, pos: Int) {
        super.bind(data, pos)
        binding.containerLayout.visibility = View.VISIBLE
        // Evaluated on each bind, so a change in `isRecommendEmpty` shows after a rebind.
        binding.tvRecommendTitle.visibility = if (isRecommendEmpty()) View.GONE else View.VISIBLE
    }
}
