/*
 * Hosts a web page for a home channel. readArguments registers on the event bus and stores the tab
 * and component name. initViews2 fetches the web fragment from OpenAPIService, attaches it under
 * this fragment's binding root and subscribes to its web errors. Error display and retry callbacks
 * are sent to tracking tagged with the tab, a bus event can lock channel switching on the fl view,
 * and releaseResources unregisters from the bus.
 */
package com.cylavik.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torsavex.awesome.common.mvvm.view.ExpandFragment
import com.torsavex.beetle.mp.bsal.api.ICHDBusService
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.cylavik.bls.api.HybridService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.cylavik.home.databinding.FragmentChannelWebBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeChannelWebFragment : BaseChannelFragment<FragmentChannelWebBinding>(),
    HybridService.WebErrorOpeListener {

    /**
     * Channel tab read from the arguments; added as the tab field to both error tracking records.
     */
    private var tab: String? = null
    private var componentName: String? = null

    override fun onWebErrorRetry() {
        val mtiName = MtiTrackCarExchangeConfig.buildPageMti("app_index_native", "one_channel", "refresh", "")
        TrackingHelper.track(ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_NATIVE.getName(), "app_index_native", HomeChannelWebFragment::class.java.name)
            .setMti(mtiName)
            .put("type", "error")
            .put("tab", tab)
            .params)
    }

    /**
     * Stores the name before broadcasting, so componentName matches the last requested channel.
     */
    fun switchChannel(componentName: String?) {
        this.componentName = componentName
        // The switch event is posted to the subscribers of the bus.
        EventBusService.getInstance()
            .post(HybridService.WebViewChannelSwitchEvent(componentName))
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)
        EventBusService.getInstance().registerIfAbsent(this)
        if (arguments != null) {
            // These extras go into the same arguments bundle that initViews2 later hands to the
            // web service, so the child page receives them; with null arguments nothing is added.
            arguments!!.putBoolean("extra_requestDisallowInterceptTouchEvent", true)
        }
        if (arguments != null) {
            arguments!!.putString("extra_source", PageType.INDEX_HOME_NATIVE.name)
        }
        componentName = arguments?.getString("componentName")
        tab = arguments?.getString("tab")
    }

    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.createContentView(inflater, container, savedInstanceState)
    }

    override fun releaseResources() {
        super.releaseResources()
        EventBusService.getInstance().unregister(this)
    }

    /**
     * Null until the first callback, so the first value always counts; after that only changes are
     * acted on, e.g. VISIBLE, VISIBLE, GONE, VISIBLE reports twice.
     */
    private var lastVisibility: Int? = null
    override fun onWebErrorCode(visible: Int) {
        if (lastVisibility == null || lastVisibility != visible) {
            lastVisibility = visible
            if (visible == View.VISIBLE) {
                val mtiName = MtiTrackCarExchangeConfig.buildPageMti("app_index_native", "one_channel", "none", "")
                TrackingHelper.reportStats(ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_NATIVE.getName(), "app_index_native", HomeChannelWebFragment::class.java.name)
                    .setMti(mtiName)
                    .put("type", "error")
                    .put("tab", tab)
                    .params)
            }
        }
    }

    override fun initViews2(view: View?, savedInstanceState: Bundle?) {
        super.initViews2(view, savedInstanceState)
        // The service result must be an ExpandFragment, otherwise the cast throws.
        val fragment = getService(OpenAPIService::class.java)
            .invokeService("/h5/newIndex/webkit", arguments) as ExpandFragment
        fragment.apply {
            // The child is attached only when the binding was inflated, using the root view's id
            // as its container.
            binding?.root?.id?.let {
                addChildFragment(this, it)
            }
        }
        // The error callbacks above are only hooked up when the child supports registration.
        if (fragment is HybridService.IWebErrorOpeRegister) {
            fragment.registerWebErrorListener(this)
        }
    }

    /**
     * Delivered on the main thread, so the fl view can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(chdBusEvent: ICHDBusService.CHDBusEvent?) {
        if (chdBusEvent == null) {
            return
        }
        if (chdBusEvent.eventName == "notifyWebNeedHorizonScroll") {
            // Switching on fl is disabled only while this channel is visible, leaving the web page
            // to take horizontal scrolls.
            if (getVisibility2() == View.VISIBLE) {
                binding?.fl?.setCanSwitch(false)
            }
        }
    }

}
