/*
 * Shows one channel's two-column waterfall feed, loading it page by page and reacting to event-bus
 * messages for that channel. Requests go out through loadFeedPage into feedResultLiveData. The
 * observer registered in readArguments passes each result to handleFeedResult, which fills the
 * adapter, swaps the skeleton or error views, advances pageNumber and clears isLoading. Channels
 * flagged as new-env tabs use an energy-option adapter with filter selections and a remembered
 * unfiltered result; other channels use a piece adapter with a footer state. Refreshes asked for
 * while the fragment is not resumed are queued in pendingTasks and run on the next resume, which
 * also triggers the first load.
 */
package com.cylavik.home.fragment

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.common.base.LogHelper
import com.torsavex.awesome.common.mvvm.model.Resource
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver
import com.torsavex.awesome.network.ext.Model
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.awesome.utils.concurrent.ThreadManager
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.event.CollectionEvent
import com.torsavex.cylavik.bls.common.event.HomeFeedItemRemoveEvent
import com.torsavex.cylavik.bls.common.event.HomeFeedLiveStateEvent
import com.torsavex.cylavik.bls.common.event.HomeFeedRefreshEvent
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper
import com.cylavik.home.IFeedPage
import com.cylavik.home.R
import com.cylavik.home.adapter.BasePieceAdapter
import com.cylavik.home.adapter.HomeFeedEnergyAdapter
import com.cylavik.home.adapter.HomeFeedPieceAdapter
import com.cylavik.home.adapter.holder.FeedFooterHolder
import com.cylavik.home.databinding.FragmentFeedPageBinding
import com.cylavik.home.databinding.FragmentHomePageError2Binding
import com.cylavik.home.databinding.ViewHomeSkeletonBinding
import com.cylavik.home.entry.EnergyOptionsData
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.FeedLiveRefreshData
import com.cylavik.home.helper.EnergyOptionsHelper
import com.cylavik.home.helper.ExperienceShowHelper
import com.cylavik.home.helper.HomeDataCacheHelper
import com.cylavik.home.helper.RequestHelper
import com.cylavik.home.helper.SurveyNumHelper
import com.cylavik.home.widget.FeedItemDecoration
import com.cylavik.home.widget.nested.GZNestedChildRecyclerView
import com.cylavik.home.widget.nested.NestedStaggeredGridLayoutManager
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFeedPageFragment : BaseChannelFragment<FragmentFeedPageBinding>(), IFeedPage {

    companion object {
        /**
         * Page size sent as the limit with every feed request.
         */
        const val pageLimit = 20
    }

    /**
     * Holds the two-span staggered layout manager created in onViewCreatedImpl.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Concrete type depends on isNewEnvTab and is chosen in initAdapter; it stays null until the
     * view exists, so every use goes through a safe call.
     */
    private var adapter: BasePieceAdapter<FeedInfoData.Item>? = null
    /**
     * Read from the "data" argument in readArguments. Type "1" enables the disk cache and
     * first-page monitoring, and type plus tag_ids form the tab key.
     */
    private var channelItem: FeedChannelData.Item? = null
    private val feedResultLiveData = MutableLiveData<Resource<Model<FeedInfoData>>>()
    private val liveRefreshLiveData = MutableLiveData<Resource<Model<FeedLiveRefreshData>>>()
    /**
     * Set by loadFeedPage and cleared only at the end of handleFeedResult, so at most one feed
     * request is in flight and later load calls are dropped until then.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Plays the same role for the live-card refresh and is cleared in the live observer before any
     * retry starts.
     */
    private val isLiveRefreshing = AtomicBoolean(false)
    /**
     * Counts failed live refreshes within one retry chain; it is reset only when a non-retry
     * refresh starts.
     */
    private val liveRefreshRetryCount = AtomicInteger(0)
    /**
     * Next page to request, starting at 1. It is reset on refresh and advanced only after a
     * successful result, so a failed page is requested again by the next load.
     */
    private val pageNumber = AtomicInteger(1)
    /**
     * True while the last successful page number is below totalPage; it drives load-more on scroll
     * and the footer state.
     */
    private var hasMore = AtomicBoolean(false)
    /**
     * Last visibility passed to the adapter, so only changes are dispatched.
     */
    private var visibleToUser = AtomicBoolean(false)
    /**
     * Defaults to visible until setParentVisibleSupplier replaces it.
     */
    private var parentVisibleFun: () -> Boolean = { true }
    private var isResumed = AtomicBoolean(false)
    /**
     * All deferred refreshes share the key "refresh", so repeated requests while paused collapse
     * into one.
     */
    private val pendingTasks = HashMap<String, Runnable>()
    /**
     * Taken from the latest displayed result and sent with the next page request; it is cleared
     * when a refresh starts.
     */
    private var recommendId: String? = null
    /**
     * Snapshot of recommendId taken when a live refresh starts. A live result is applied only if
     * recommendId still matches, so a result that crossed a feed reload is discarded.
     */
    private var pendingRecommendId: String? = null
    private val isNewEnvTab = AtomicBoolean(false)
    /**
     * Null while a request is pending, then the success flag; the footer shows ERROR only when it
     * is false.
     */
    private var requestSucceeded: Boolean? = null
    /**
     * Last non-null result loaded while the all option was selected; it is shown when a first page
     * under a filter comes back empty.
     */
    private var cachedFeedInfo: FeedInfoData? = null
    /**
     * Whether the latest new-env page had no items, before any cache substitution; it is reported
     * as is_e_recommond.
     */
    private val listEmpty = AtomicBoolean(true)
    private var energyOptions: List<EnergyOptionsData.Item>? = null
    private var selectedEnergyOption: EnergyOptionsData.Item? = null
    private var selectedEnergySubOption: EnergyOptionsData.Item? = null
    private val isFirstLoad = AtomicBoolean(true)
    /**
     * Counts refresh events for the live card; a playing-state event resets it.
     */
    private val liveCardRetryCount = AtomicInteger(0)

    /**
     * Fills the error container with a skeleton image until the first result replaces or removes
     * it.
     */
    private fun showSkeleton() {
        binding?.feedPageErrorContainer?.run {
            removeAllViews()
            val skeletonBinding = ViewHomeSkeletonBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            // Returning true consumes every touch, so the skeleton's scroll view never scrolls.
            skeletonBinding.scrollView.setOnTouchListener { _, _ ->
                true
            }
            skeletonBinding.ivSkeleton.setImageResource(R.drawable.icon_home_feed_skeleton)
            addView(skeletonBinding.root)
        }
    }

    /**
     * Replaces the adapter item whose map holds "liveInfo" with the given item, or passes null
     * when the card should go. Only a non-null update schedules onDestroyHolders 50 ms later on
     * the RecyclerView's queue.
     */
    private fun updateFeedLiveCard(feedLiveData: FeedInfoData.Item?) {
        adapter?.updateItem(feedLiveData) { item -> item["liveInfo"] != null }
        if (feedLiveData != null) {
            binding?.recyclerView?.postDelayed({
                adapter?.onDestroyHolders()
            }, 50)
        }
    }

    private fun handleFeedResult(t: Resource<Model<FeedInfoData>>) {
        // 检查 RecyclerView 是否正在计算布局，如果是则延迟处理
        if (binding?.recyclerView?.isComputingLayout == true) {
            // Re-runs the whole handler with the same resource every 100 ms until the layout pass
            // ends; no state is touched before this check.
            ThreadManager.postDelayed({
                handleFeedResult(t)
            }, 100)
            return
        }
        
        // Monitoring runs only for the first page of channel type "1"; otherwise trackBuilder
        // stays null and every put below is skipped.
        var trackBuilder: ITrackingService.ParamsBuilder? = null
        if (pageNumber.get() <= 1) {
            if (channelItem?.type == "1") {
                trackBuilder = ITrackingService.ParamsBuilder().setEventId("2400240320004")
            }
        }
        // Status 2 counts as success; any other status takes the failure path.
        val isSuccess = t.status == 2
        requestSucceeded = isSuccess
        var feedInfo: FeedInfoData? = null
        if (isSuccess) {
            trackBuilder?.put("resultStatus", "0")
            feedInfo = t.model?.data
        } else {
            if (adapter?.isDataEmpty() == true) {
                feedInfo = getCachedFeedData()
                trackBuilder?.put("resultStatus", if (feedInfo == null) "2" else "1")
            } else {
                trackBuilder?.put("resultStatus", "2")
            }
        }
        // A failure with items already shown leaves feedInfo null, so recommendId is cleared here.
        recommendId = feedInfo?.recommendId
        if (isSuccess) {
            // pageNumber still holds the requested page at this point. Example: page 1 with
            // totalPage 3 gives 1 < 3, so hasMore is true; page 3 gives 3 < 3, so it is false.
            hasMore.set(pageNumber.get() < (feedInfo?.totalPage ?: 0))
        }
        trackBuilder?.put("statusCode", t.code.toString())
        // Survey items are filtered and type-126 items removed on both branches before anything is
        // displayed.
        val filteredSurveyList =
            SurveyNumHelper.getInstance().filterSurveyItems(feedInfo?.carList)
        var dataList = ExperienceShowHelper.getInstance().removeTypeItem126(filteredSurveyList)
        if (isNewEnvTab.get()) {
            listEmpty.set(dataList.isNullOrEmpty())
            if (pageNumber.get() <= 1) {
                var displayFeedInfo = feedInfo
                // An empty filtered first page shows the remembered all-option list instead, and
                // that cached feed info is what gets bound.
                if (dataList.isNullOrEmpty()) {
                    val cachedInfo = cachedFeedInfo
                    val cachedCarList = SurveyNumHelper.getInstance().filterSurveyItems(cachedInfo?.carList)
                    dataList = ExperienceShowHelper.getInstance().removeTypeItem126(cachedCarList)
                    displayFeedInfo = cachedFeedInfo
                }
                // The first page always replaces the adapter's data, even with an empty list.
                adapter?.refreshHolders()
                adapter?.setData(dataList ?: arrayListOf())
                binding?.recyclerView?.postDelayed({
                    adapter?.onDestroyHolders()
                }, 50)
                if (isSuccess) {
                    // The cache is saved from the server result, not from the substituted one.
                    cacheFeedData(feedInfo)
                }
                // Only results fetched without a filter are remembered for later substitution.
                if (isAllOptionSelected() && feedInfo != null) {
                    cachedFeedInfo = feedInfo
                }
                // From here on feedInfo means what is displayed, which is what bindFeedData
                // receives.
                feedInfo = displayFeedInfo
            } else {
                adapter?.setDataAppend(dataList)
            }
            if (!dataList.isNullOrEmpty()) {
                (adapter as? HomeFeedEnergyAdapter)?.bindFeedData(feedInfo)
                trackBuilder?.put("recommendId", recommendId)
                adapter?.releaseHolders()
            }
            // The error view appears only for an empty first page under the all option. With a
            // filter selected, an empty list stays in the adapter and the container is cleared.
            if (pageNumber.get() <= 1 && isAllOptionSelected() && listEmpty.get()) {
                showErrorState(isSuccess)
            } else {
                binding?.feedPageErrorContainer?.removeAllViews()
            }
        } else {
            // For plain tabs, an empty result leaves existing items untouched, including on the
            // first page.
            if (!dataList.isNullOrEmpty()) {
                if (pageNumber.get() <= 1) {
                    adapter?.setData(dataList)
                    if (isSuccess) {
                        cacheFeedData(feedInfo)
                    }
                } else {
                    adapter?.setDataAppend(dataList)
                }
                (adapter as? HomeFeedPieceAdapter)?.setFeedInfo(feedInfo)
                trackBuilder?.put("recommendId", recommendId)
                adapter?.releaseHolders()
            }
            // The error view shows only when the adapter has nothing, for example after a failed
            // first page with no cache.
            if (adapter?.isDataEmpty() == true) {
                showErrorState(isSuccess)
            } else {
                binding?.feedPageErrorContainer?.removeAllViews()
            }
            adapter?.run {
                if (!isDataEmpty() && itemCount > 0) {
                    // Re-binds the last position after requestSucceeded and hasMore have changed.
                    notifyItemChanged(itemCount - 1)
                }
            }
        }
        if (isSuccess) {
            // The page advances only on success, so a failure makes the next load fetch the same
            // page.
            pageNumber.incrementAndGet()
        }
        // Cleared near the end of the handler; loadFeedPage calls made before this point are
        // dropped.
        isLoading.set(false)
        trackBuilder?.put("networkType", NetworkUtils.getNetworkType(context))
        trackBuilder?.params?.let { TrackingHelper.trackMonitor(it) }
    }

    /**
     * Returns a cache only for channel type "1", and null for every other channel.
     */
    private fun getCachedFeedData(): FeedInfoData? {
        if (channelItem?.type != "1") {
            return null
        }
        return HomeDataCacheHelper.getFeedCache()
    }

    private fun cacheFeedData(feedsInfoData: FeedInfoData?) {
        if (channelItem?.type != "1") {
            return
        }
        HomeDataCacheHelper.saveFeedCache(feedsInfoData)
    }

    /**
     * Scans the list linearly, comparing each item's UUID text with the tag. It returns -1 when
     * the tag is null or no item matches.
     */
    private fun findItemPositionByUuid(uuidTag: String?): Int {
        if (uuidTag == null) return -1
        adapter?.getDataList()?.forEachIndexed { index, item ->
            if (item.getUUID().toString() == uuidTag) {
                return index
            }
        }
        return -1
    }

    /**
     * Builds the key with string templates, so a null field becomes the text "null". Example: type
     * "1" with tag_ids "5" gives "15".
     */
    private fun buildTabKey(): kotlin.String {
        return "${channelItem?.type}${channelItem?.tag_ids}"
    }

    /**
     * Both adapters receive lambdas instead of values, so they read the fragment's current state
     * each time they call back.
     */
    private fun initAdapter(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        if (isNewEnvTab.get()) {
            adapter = HomeFeedEnergyAdapter(
                {
                    hashMapOf(
                        "tabTitle" to channelItem?.title,
                        HomeFeedLiveStateEvent.KEY_TAB_TAG to buildTabKey(),
                        "recommendId" to recommendId,
                        "is_e_recommond" to if (listEmpty.get()) 1 else 0
                    )
                },
                { option, subOption ->
                    selectedEnergyOption = option
                    selectedEnergySubOption = subOption
                    // The selection is stored before loading so energyParam uses it. If a load is
                    // already running, the isLoading check drops this refresh, but the new
                    // selection is still kept.
                    loadFeedPage(true, "energy_option_select")
                },
                { energyOptions },
                { Pair(selectedEnergyOption, selectedEnergySubOption) },
                { !isAllOptionSelected() },
                { listEmpty.get() },
                { cachedFeedInfo?.carList },
                {
                    // Opens the channel's jump URL, and does nothing when it is empty.
                    val jumpUrl = channelItem?.jumpUrl
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Common.getService(OpenAPIService::class.java).openUrl(
                            Common.getInstance().context,
                            jumpUrl
                        )
                    }
                }
            ).also {
                recyclerView.adapter = it
            }
        } else {
            adapter = HomeFeedPieceAdapter(
                {
                    when {
                        // A failed request shows ERROR ahead of hasMore. Null, while a load is
                        // pending, falls through to LOAD_MORE or FINISH.
                        requestSucceeded == false -> FeedFooterHolder.State.ERROR
                        hasMore.get() -> FeedFooterHolder.State.LOAD_MORE
                        else -> FeedFooterHolder.State.FINISH
                    }
                },
                {
                    hashMapOf(
                        "tabTitle" to channelItem?.title,
                        HomeFeedLiveStateEvent.KEY_TAB_TAG to buildTabKey(),
                        "recommendId" to recommendId
                    )
                }
            ).also {
                recyclerView.adapter = it
            }
        }
    }

    private fun initEnergyOptions() {
        // Picks defaults only once, while no selection exists. forEach has no break, so the last
        // all-option item wins.
        if (isNewEnvTab.get() && selectedEnergyOption == null && selectedEnergySubOption == null) {
            energyOptions = EnergyOptionsHelper.instance.items
            energyOptions?.forEach {
                if (it.isAllOption()) {
                    selectedEnergyOption = it
                    selectedEnergySubOption = null
                }
            }
        }
        val hasOptions = !energyOptions.isNullOrEmpty()
        binding?.run {
            // Top padding is 1 dp when options exist and 6 dp otherwise.
            recyclerView?.setPadding(
                0,
                if (hasOptions) ScreenUtil.dp2px(1F) else ScreenUtil.dp2px(6F),
                0,
                0
            )
        }
    }

    /**
     * True when nothing is selected or the primary option is the all option; the sub-option is
     * ignored in the second case.
     */
    private fun isAllOptionSelected(): Boolean {
        return (selectedEnergyOption == null && selectedEnergySubOption == null) ||
                (selectedEnergyOption != null && selectedEnergyOption?.isAllOption() == true)
    }

    @Synchronized
    private fun loadFeedPage(isRefresh: Boolean, requestTag: String) {
        // @Synchronized together with the flag check lets only one caller start a request.
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)
        if (isRefresh) {
            pageNumber.set(1)
            recommendId = null
        }
        // Clearing the flag moves the footer out of ERROR while the request runs.
        requestSucceeded = null
        adapter?.run {
            if (!isDataEmpty() && itemCount > 0) {
                notifyItemChanged(itemCount - 1)
            }
        }
        var energyParam: String? = null
        // A missing or default sub-option sends the primary option, and any other sub-option takes
        // its place. Example: a primary with fieldName "energy" and fieldValue "2" sends
        // "energy@2"; no selection at all sends null.
        if (selectedEnergySubOption == null || selectedEnergySubOption?.isDefaultOption() == true) {
            if (selectedEnergyOption != null) {
                energyParam = "${selectedEnergyOption?.fieldName}@${selectedEnergyOption?.fieldValue}"
            }
        } else {
            energyParam = "${selectedEnergySubOption?.fieldName}@${selectedEnergySubOption?.fieldValue}"
        }
        RequestHelper.loadFeedsWithRecentCars(
            feedResultLiveData,
            channelItem,
            pageNumber.get(),
            pageLimit,
            recommendId ?: "",
            energyParam,
            requestTag
        )
    }

    @Synchronized
    private fun loadLiveRefresh(isRetry: Boolean) {
        if (isLiveRefreshing.get()) {
            return
        }
        isLiveRefreshing.set(true)
        pendingRecommendId = recommendId
        if (!isRetry) {
            liveRefreshRetryCount.set(0)
        }
        RequestHelper.refreshLiveCard(liveRefreshLiveData, channelItem)
    }

    /**
     * A successful but empty result shows the empty image and text, and a failure shows the error
     * image and text. Tapping either reloads with a matching tag and reports type "2" for empty or
     * "1" for error. An impression is reported each time the view is shown.
     */
    private fun showErrorState(requestSuccess: Boolean) {
        binding?.feedPageErrorContainer?.run {
            removeAllViews()
            val errorBinding = FragmentHomePageError2Binding.inflate(
                LayoutInflater.from(context), null, false
            )
            if (requestSuccess) {
                errorBinding.ivLoadEmpty.visibility = View.VISIBLE
                errorBinding.ivLoadFailed.visibility = View.GONE
            } else {
                errorBinding.ivLoadEmpty.visibility = View.GONE
                errorBinding.ivLoadFailed.visibility = View.VISIBLE
            }
            if (requestSuccess) {
                errorBinding.tvRefresh.text = appResources.getString(R.string.home_feed_data_empty)
            } else {
                errorBinding.tvRefresh.text = appResources.getString(R.string.home_feed_data_error)
            }
            errorBinding.setOnClickListener {
                loadFeedPage(true, if (requestSuccess) "empty_page_refresh" else "error_page_refresh")
                TrackingHelper.reportStats(
                    ITrackingService.ParamsBuilder()
                        .setPageInfo(
                            PageType.INDEX_HOME_H5.getName(),
                            "app_index",
                            HomeFeedPageFragment::class.java.name
                        )
                        .setMti(
                            MtiTrackCarExchangeConfig.buildPageMti(
                                "app_index",
                                "waterfall_spread",
                                "refresh",
                                ""
                            )
                        )
                        .put("type", if (requestSuccess) "2" else "1")
                        .params
                )
            }
            addView(errorBinding.root)
        }
        var mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "waterfall_spread", "none", "")
        TrackingHelper.reportStats(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    HomeFeedPageFragment::class.java.name
                )
                .setMti(mti)
                .put("type", if (requestSuccess) "2" else "1")
                .params
        )
    }

    /**
     * The supplier is combined with the resumed flag in onPageVisible.
     */
    fun setParentVisibleSupplier(supplier: () -> Boolean) {
        this.parentVisibleFun = supplier
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    /**
     * Only destroys holders; it does not reload data.
     */
    override fun refreshPage() {
        adapter?.onDestroyHolders()
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)
        // Registered here and unregistered in releaseResources.
        EventBusService.getInstance().registerIfAbsent(this)
        // On API 33 and above the typed overload is used; older APIs check the type, so a value of
        // the wrong type becomes null.
        channelItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("data", FeedChannelData.Item::class.java)
        } else {
            val data = arguments?.getSerializable("data")
            if (data != null && data is FeedChannelData.Item) {
                data
            } else {
                null
            }
        }
        // Fixed before onViewCreatedImpl, where initAdapter uses it to choose the adapter.
        isNewEnvTab.set(channelItem?.isNewEnvTab() == true)
        // observeForever delivers results whatever the fragment's lifecycle state is.
        feedResultLiveData.observeForever(object : BaseObserver<Resource<Model<FeedInfoData>>>() {
            override fun onChangedImpl(t: Resource<Model<FeedInfoData>>) {
                handleFeedResult(t)
            }
        })
        liveRefreshLiveData.observeForever(object : BaseObserver<Resource<Model<FeedLiveRefreshData>>>() {
            override fun onChangedImpl(t: Resource<Model<FeedLiveRefreshData>>) {
                // Example: a first failure other than code -20004 raises the count to 1, and 1 < 2
                // triggers a retry; a second failure reaches 2 and clears the card. Code -20004
                // clears the card without retrying. A success keeps liveFeed only if it has an
                // itemType and "liveInfo". Results whose recommendId no longer matches are
                // ignored.
                val requestFailed = t.status != 2
                var isRetry = false
                if (TextUtils.equals(pendingRecommendId, recommendId)) {
                    val isLiveExpired = t.code == -20004
                    if (requestFailed && !isLiveExpired) {
                        if (liveRefreshRetryCount.incrementAndGet() < 2) {
                            isRetry = true
                        } else {
                            updateFeedLiveCard(null)
                        }
                    } else {
                        val feedLiveData = if (isLiveExpired) {
                            null
                        } else {
                            t.model?.data?.liveFeed?.run {
                                if (this.itemType == null || this["liveInfo"] == null) {
                                    null
                                } else {
                                    this
                                }
                            }
                        }
                        updateFeedLiveCard(feedLiveData)
                    }
                }
                pendingRecommendId = null
                // Cleared before the retry so loadLiveRefresh does not reject it.
                isLiveRefreshing.set(false)
                if (isRetry) {
                    loadLiveRefresh(true)
                }
            }
        })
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

    override fun destroyView() {
        super.destroyView()
    }

    override fun pauseFragment() {
        super.pauseFragment()
        isResumed.set(false)
        // isResumed is already false, so this dispatches hidden to the adapter if it was visible.
        onPageVisible()
    }

    /**
     * Refreshes now when resumed; otherwise the refresh is queued for resumeFragment.
     */
    override fun performAction() {
        if (isResumed.get()) {
            loadFeedPage(true, "refresh_impl")
        } else {
            pendingTasks["refresh"] = Runnable {
                loadFeedPage(true, "refresh_impl_async")
            }
        }
    }

    @Synchronized
    override fun onPageVisible() {
        val parentVisible = parentVisibleFun()
        val isVisible = isResumed.get() && parentVisible
        // Visible means resumed and the parent supplier returning true; only a change from the
        // last value is dispatched.
        if (isVisible == visibleToUser.get()) {
            return
        }
        visibleToUser.set(isVisible)
        adapter?.dispatchVisibility(isVisible)
    }

    override fun resumeFragment() {
        super.resumeFragment()
        isResumed.set(true)
        onPageVisible()
        // Queued refreshes run before the first-load block. On the first resume, a queued request
        // therefore sets isLoading and the first_load call is dropped.
        pendingTasks.forEach {
            it.value.run()
        }
        pendingTasks.clear()
        adapter?.releaseHolders()
        if (isFirstLoad.get()) {
            isFirstLoad.set(false)
            // Runs again here because onViewCreatedImpl overwrites the padding it set.
            initEnergyOptions()
            loadFeedPage(true, "first_load")
        }
    }

    override fun onViewCreatedImpl(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedImpl(view, savedInstanceState)
        // The skeleton stays up until handleFeedResult clears or replaces the container.
        showSkeleton()
        binding?.setMargin(ScreenUtil.dp2px(MarginHelper.getInstance().getFeedMargin().toFloat()))
        initEnergyOptions()
        binding?.recyclerView?.run {
            // Overrides the padding that initEnergyOptions set just above; the first resume
            // reapplies it.
            setPadding(0, ScreenUtil.dp2px(6F), 0, 0)
            layoutManager = NestedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
                this@HomeFeedPageFragment.layoutManager = it
            }
            initAdapter(this)
            setScrollStateListener(object : GZNestedChildRecyclerView.OnScrollStateListener {
                override fun onTouchEvent(e: MotionEvent?) {}

                override fun onStateChanged(newState: Int) {}
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll callback, before the bottom check.
                    this@HomeFeedPageFragment.adapter?.onDestroyHolders()
                    // The bottom is reached when scrolling down and extent plus offset covers the
                    // range. Example: extent 1000 and offset 2000 with range 3000 triggers
                    // load-more, whose tag carries the page number.
                    val isReachingBottom = dy > 0 &&
                            (recyclerView.computeVerticalScrollExtent() +
                                    recyclerView.computeVerticalScrollOffset() >=
                                    recyclerView.computeVerticalScrollRange())
                    if (isReachingBottom) {
                        if (hasMore.get()) {
                            loadFeedPage(false, "load_more_${pageNumber.get()}")
                        }
                    }
                }
            })
        }
        // Rows get 6 dp above and below and no side spacing; the lambda tells the decoration
        // whether energy options exist.
        val spaceMap = HashMap<String, Int>()
        val spacePx = ScreenUtil.dp2px(6f)
        spaceMap["top_space"] = spacePx
        spaceMap["bottom_space"] = spacePx
        spaceMap["left_space"] = 0
        spaceMap["right_space"] = 0
        binding?.recyclerView?.addItemDecoration(
            FeedItemDecoration(
                2,
                spaceMap,
                false,
                { !energyOptions.isNullOrEmpty() }
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-binds every item after a configuration change.
        adapter?.run { notifyDataSetChanged() }
    }

    private fun removeFeedItemAt(removePos: Int) {
        adapter?.removeItem(removePos)
        binding?.recyclerView?.run {
            // Asks for a new layout after the removal.
            requestLayout()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeFeedItemRemoveEvent?) {
        if (event == null) return
        // The item is removed only if both the UUID tag and the itemType match. The position is
        // captured now, and the removal is posted to the RecyclerView's queue.
        val removePos = findItemPositionByUuid(event.tag)
        adapter?.getItem(removePos)?.run {
            if (this.itemType != null && this.itemType == event.itemType) {
                binding?.recyclerView?.run {
                    post { removeFeedItemAt(removePos) }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(collectionEvent: CollectionEvent?) {
        if (collectionEvent == null) return
        adapter?.run {
            val paramMap = HashMap<String, Any?>(2)
            paramMap["car_id"] = collectionEvent.mCarId
            paramMap["is_collect"] = collectionEvent.mIsCollection
            // Forwards a favourite change to the adapter as "collect_change" with the car id and
            // the new state.
            dispatchAction("collect_change", paramMap)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeFeedLiveStateEvent?) {
        val tabTag = buildTabKey()
        // The case-insensitive comparison also rejects null events, since their tabTag is null.
        if (!tabTag.equals(event?.tabTag, ignoreCase = true)) return
        LogHelper.tag("HomeFeedPageFragment")
            ?.debug("onEventMainThread: receive feedsLiveCardRefresh event...")
        if (event?.state == HomeFeedLiveStateEvent.STATE_REFRESH) {
            // Example: the count goes 0→1, 1→2 and 2→3 with a request each time; the next refresh
            // event sees 3 > 2 and clears the card.
            if (liveCardRetryCount.get() > 2) {
                updateFeedLiveCard(null)
            } else {
                liveCardRetryCount.incrementAndGet()
                loadLiveRefresh(false)
            }
        } else if (event?.state == HomeFeedLiveStateEvent.STATE_PLAYING) {
            liveCardRetryCount.set(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeFeedRefreshEvent?) {
        val tabTag = buildTabKey()
        // Same deferral as performAction, but only for events aimed at this tab's key.
        if (!tabTag.equals(event?.tabTag, ignoreCase = true)) return
        if (isResumed.get()) {
            loadFeedPage(true, "event_refresh")
        } else {
            pendingTasks["refresh"] = Runnable {
                loadFeedPage(true, "event_refresh_async")
            }
        }
    }

}
