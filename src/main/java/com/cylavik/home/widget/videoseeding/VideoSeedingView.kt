package com.cylavik.home.widget.videoseeding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torsavex.awesome.common.base.Common
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.cylavik.home.databinding.ViewVideoSeedingBinding
import com.cylavik.home.entry.ToFuData

/**
 * 视频种草: the video part of the marketing floor. The video tab's title (which opens the tab's
 * link) above a row of cards, one per video: a live room shows as a live card (the new cover
 * version or the older one), any other video as a looping muted video card. A tapped card is
 * handed to carClickFunc with its video and position.
 */
class VideoSeedingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding: ViewVideoSeedingBinding =
        ViewVideoSeedingBinding.inflate(LayoutInflater.from(context), this, true)

    private var videoTab: ToFuData.VideoTab? = null

    var carClickFunc: (View, ToFuData.VideoInfo?, ToFuData.SkuData.SkuItem?, Int) -> Unit =
        { _, _, _, _ -> }

    /**
     * Asked of the floor when a live card's stream ended and its data should be fetched again
     * (true when the refresh waited for the card to show again).
     */
    var refreshFunc: (Boolean) -> Unit = {}

    init {
        orientation = VERTICAL
        binding.viewTitle1.clickFunction = { openTabLink() }
    }

    private fun openTabLink() {
        val jumpUrl = videoTab?.jumpUrl
        if (jumpUrl.isNullOrEmpty()) {
            return
        }
        Common.getService(OpenAPIService::class.java).openNativePage(context, jumpUrl, "", "", "")
    }

    private fun createCard(videoInfo: ToFuData.VideoInfo, index: Int): View {
        val card: View = if (videoInfo.videoType == ToFuData.VideoInfo.LIVE) {
            if (videoInfo.liveNewCoverVersion) {
                VideoSeedLiveView(context).apply {
                    setRefreshFunc { refreshFunc(it) }
                    setData(videoInfo)
                }
            } else {
                VideoSeedLiveOldView(context).apply {
                    setRefreshFunc { refreshFunc(it) }
                    setData(videoInfo)
                }
            }
        } else {
            VideoSeedVideoView(context).apply {
                setData(videoInfo)
                VideoSeedVideoViewManager.add(this)
            }
        }
        card.setOnClickListener { carClickFunc(it, videoInfo, null, index) }
        return card
    }

    fun setData(videoTab: ToFuData.VideoTab?) {
        this.videoTab = videoTab
        binding.viewTitle1.bindData(videoTab?.headArea)
        binding.carLayout.removeAllViews()
        videoTab?.videoInfos?.forEachIndexed { index, videoInfo ->
            binding.carLayout.addView(
                createCard(videoInfo, index),
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    /**
     * Hands a page event (a full-screen popup or ad showing) to the live cards, which may start
     * their animated covers then.
     */
    fun trackEvent(actionName: String, params: Map<String, Any>) {
        for (i in 0 until binding.carLayout.childCount) {
            val card = binding.carLayout.getChildAt(i)
            if (card is VideoSeedLiveView) {
                card.onAction(actionName, params)
            }
        }
    }

    /**
     * Tells every card whether the floor is on screen: video cards play or pause, live cards play
     * their stream or keep its last frame.
     */
    fun setChildrenVisible(visible: Boolean) {
        for (i in 0 until binding.carLayout.childCount) {
            when (val card = binding.carLayout.getChildAt(i)) {
                is VideoSeedVideoView -> card.onVisibleChanged(card, i, null, visible, 0L)
                is VideoSeedLiveView -> card.onVisibleChanged(card, i, null, visible, 0L)
                is VideoSeedLiveOldView -> card.onVisibilityChanged(card, i, null, visible, 0L)
            }
        }
    }
}
