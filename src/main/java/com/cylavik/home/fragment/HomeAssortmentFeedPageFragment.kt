/*
 * Shows one channel's two-column staggered feed of goods and car cards, with an optional filter
 * row, paging and a live card. Requests go out through RequestHelper into three LiveData objects
 * that readArguments observes forever. Their observers store the results and call loadFeedData,
 * which holds back the first page until the filter list has also arrived, then fills the adapter,
 * updates the paging state and clears or shows the error view. Refreshes asked for while paused
 * are queued in pendingRefreshTasks and run on resume, and the first resume starts the first load.
 * isLoading, pageNumber, hasMore, recommendId and the filter selection are shared by requestFeed,
 * loadFeedData and the lambdas handed to the adapter.
 */
package com.cylavik.home.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.cylavik.home.adapter.HomeFeedAssortmentAdapter
import com.cylavik.home.adapter.holder.FeedFilterHolder
import com.cylavik.home.adapter.holder.FeedFooterHolder
import com.cylavik.home.databinding.FragmentFeedAssortmentPageBinding
import com.cylavik.home.databinding.FragmentHomePageError2Binding
import com.cylavik.home.databinding.ViewHomeSkeletonBinding
import com.cylavik.home.entry.FeedChannelData
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.FeedLiveRefreshData
import com.cylavik.home.entry.FeedTabFilterData
import com.cylavik.home.helper.ExperienceShowHelper
import com.cylavik.home.helper.HomeDataCacheHelper
import com.cylavik.home.helper.RequestHelper
import com.cylavik.home.helper.SurveyNumHelper
import com.cylavik.home.widget.FeedItemDecoration
import com.cylavik.home.widget.nested.GZNestedChildRecyclerView
import com.cylavik.home.widget.nested.NestedStaggeredGridLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class HomeAssortmentFeedPageFragment: BaseChannelFragment<FragmentFeedAssortmentPageBinding>(), IFeedPage {
    companion object {

        /**
         * Page size sent with each feed request; hasMore is derived from the response's totalPage,
         * not from this size.
         */
        const val pageLimit = 20
    }

    /**
     * Created in initAdapter, so it is null until initViews2 runs, and every use is null-safe.
     */
    private var feedAdapter: HomeFeedAssortmentAdapter? = null

    /**
     * 本地存储请求刷新直播卡片的pendingRecommendId、推荐请求成功后返回的recommendId，控制刷新直播卡片的时机
     */
    private var pendingRecommendId: String? = null

    /**
     * 商品+车源接口返回的Feed数据
     */
    private var feedInfoResource: Resource<Model<FeedInfoData>>? = null

    /**
     * Null until the filter request returns; while it is null, loadFeedData holds back the first
     * page.
     */
    private var tabFilterResource: Resource<Model<FeedTabFilterData>>? = null

    /**
     * Taken from each loaded page, cleared on refresh and sent with the next page request. It is
     * also snapshotted into pendingRecommendId to tell whether a live-card response still belongs
     * to the current feed.
     */
    private var recommendId: String? = null

    /**
     * 商品+车源接口最后一次请求结果
     */
    private var lastRequestSuccess: Boolean? = null

    /**
     * Read from the "data" argument. Its type and tag_ids form the tab tag for events, and type
     * "1" turns on caching and monitoring.
     */
    private var channelItem: FeedChannelData.Item? = null

    /**
     * Filter list from the filter response, with an "全部" entry put at index 0 when it is
     * non-empty. Null or empty means no filter row, which changes the list padding and the loading
     * offset.
     */
    private var filterItems: MutableList<FeedTabFilterData.Item>? = null

    /**
     * Set to the "全部" entry by applyFilterData or by the user through the adapter callback. While
     * it is null, a refresh also re-requests the filter list.
     */
    private var selectedFilter: FeedTabFilterData.Item? = null

    /**
     * Snapshot of selectedFilter's id taken when a feed request is sent. The feed observer drops
     * responses when the current selection's id differs from it.
     */
    private var selectedFilterId: String? = null

    //获取分类TAG的liveData
    private val tabFilterLiveData = MutableLiveData<Resource<Model<FeedTabFilterData>>>()

    //商品+车源接口的liveData
    private val feedInfoLiveData = MutableLiveData<Resource<Model<FeedInfoData>>>()

    //刷新直播卡片的接口liveData
    private val liveRefreshLiveData = MutableLiveData<Resource<Model<FeedLiveRefreshData>>>()

    //商品+车源接口的loading
    private val isLoading = AtomicBoolean(false)

    //直播卡片loading
    private val isRetrying = AtomicBoolean(false)

    /**
     * 刷新直播卡片的接口重试次数
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and only a successful load
     * increments it, so a failed load-more asks for the same page again.
     */
    private val pageNumber = AtomicInteger(1)

    /**
     * 商品+车源是否有更多数据
     */
    private var hasMore = AtomicBoolean(false)

    /**
     * Last visibility sent to the adapter; onPageVisible dispatches only when this changes.
     */
    private var lastVisible = AtomicBoolean(false)

    /**
     * Defaults to visible, so until a host supplies a provider only the resume state decides
     * visibility.
     */
    private var parentVisibleProvider: () -> Boolean = { true }

    private var isResumed = AtomicBoolean(false)

    /**
     * Both refresh paths use the key "refresh", so at most one refresh waits here and the later
     * request replaces the earlier one.
     */
    private val pendingRefreshTasks = HashMap<String, Runnable>()

    /**
     * 商品+车源接口返回的数据是否为空
     */
    private val isEmptyFlag = AtomicBoolean(true)

    //本地首次加载的标志位
    private val isFirstLoad = AtomicBoolean(true)
    private var staggeredLayoutManager: StaggeredGridLayoutManager? = null

    /**
     * 直播状态事件触发的刷新直播卡片次数
     */
    private val liveCardRetryCount = AtomicInteger(0)

    /**
     * Registers for EventBus and reads the channel before installing the observers. Because they
     * use observeForever, results that arrive while the fragment is paused are still handled.
     */
    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)
        EventBusService.getInstance().registerIfAbsent(this)
        // On API 33 and newer the typed overload is used. Older versions cast safely, so a value
        // of the wrong type leaves channelItem null.
        channelItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("data", FeedChannelData.Item::class.java)
        } else {
            arguments?.getSerializable("data") as? FeedChannelData.Item
        }

        feedInfoLiveData.observeForever(object : BaseObserver<Resource<Model<FeedInfoData>>>() {
            override fun onChangedImpl(t: Resource<Model<FeedInfoData>>) {
                //使用filterId判断请求接口是否一致, null 对null, equals
                //避免用其他筛选条件下产生的里的数据, 刷新当前的UI
                if (selectedFilter?.filterId == selectedFilterId) {
                    //单独的商品+车源接口结果, 需要和分类标识接口的结果都获取完成了,才加载数据
                    feedInfoResource = t
                    // If the filter list has not arrived yet, loadFeedData returns without
                    // consuming this value, and the filter observer renders it later.
                    loadFeedData()
                }
            }
        })
        // Example: the first feed request is sent with selectedFilterId null. The "全部" entry added
        // here also has a null id, so the feed response is accepted whichever of the two responses
        // comes back first.
        tabFilterLiveData.observeForever(object : BaseObserver<Resource<Model<FeedTabFilterData>>>() {
            override fun onChangedImpl(t: Resource<Model<FeedTabFilterData>>) {
                tabFilterResource = t
                // Applied before loading so that filterItems and the default selection exist when
                // a pending first page is rendered.
                applyFilterData()
                loadFeedData()
            }
        })

        liveRefreshLiveData.observeForever(object : BaseObserver<Resource<Model<FeedLiveRefreshData>>>() {

            override fun onChangedImpl(t: Resource<Model<FeedLiveRefreshData>>) {
                var needRetry = false
                // Status 2 is treated as success, as it is in loadFeedData.
                val requestSuccess = t.status == 2
                //请求返回时, 如果与本次请求的recommendId与当前的相同说明是此次请求返回, 应该更新刷新直播卡片的标志
                if (TextUtils.equals(pendingRecommendId, recommendId)) {
                    // Code -20004 is not retried. It falls into the else branch and clears the
                    // live card with null.
                    val isCode20004 = t.code == -20004
                    if (!requestSuccess && !isCode20004) {
                        // retryCount starts at 0 for each new request. The first failure makes it
                        // 1 and triggers one retry; the second makes it 2 and clears the card.
                        if (retryCount.incrementAndGet() < 2) {
                            //判断是否需要立即再调一次刷新直播卡片
                            needRetry = true
                        } else {
                            //超过重试次数, 置为null
                            updateFeedLiveCard(null)
                        }
                    } else {
                        //请求成功时使用返回的liveItem刷新UI
                        val feedLiveItem = if (!isCode20004) {
                            // The payload is used only if liveFeed has an itemType and a
                            // "liveInfo" entry. Otherwise null is passed, which clears the card.
                            t.model?.data?.takeIf {
                                //数据类型错误时按空处理
                                it.liveFeed?.itemType != null && it.liveFeed?.get("liveInfo") != null
                            }?.liveFeed
                        } else null

                        updateFeedLiveCard(feedLiveItem)
                    }
                }
                //刷新结束, 两个标志置为初始值
                pendingRecommendId = null
                // This must be reset before the retry below, or requestLiveRefresh would return at
                // once.
                isRetrying.set(false)
                //处理刷新直播卡片接口重试次数的逻辑
                if (needRetry) {
                    // isRetry true keeps retryCount, so the retry counts toward the same budget.
                    requestLiveRefresh(true)
                }
            }
        })
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override fun refreshPage() {
        feedAdapter?.onDestroyHolders()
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
        // Pairs with registerIfAbsent in readArguments.
        EventBusService.getInstance().unregister(this)
    }

    override fun destroyView() {
        super.destroyView()
    }

    override fun pauseFragment() {
        super.pauseFragment()
        isResumed.set(false)
        // Called after clearing isResumed, so the adapter is told the page is no longer visible.
        this.onPageVisible()
    }

    override fun performAction() {
        // When paused, the refresh is queued instead and runs on the next resumeFragment.
        if (isResumed.get()) {
            requestFeed(true, "refresh_impl")
        } else {
            pendingRefreshTasks["refresh"] = Runnable{ onRefreshImplAsync() }
        }
    }

    private fun onRefreshImplAsync() {
        requestFeed(true, "refresh_impl_async")
    }

    override fun resumeFragment() {
        super.resumeFragment()
        isResumed.set(true)
        this.onPageVisible()
        // Queued tasks run after isResumed is true, and each is removed through the iterator as it
        // runs.
        val iterator = pendingRefreshTasks.entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.value.run()
            iterator.remove()
        }
        feedAdapter?.releaseHolders()
        // Runs only on the first resume. If a queued refresh above has already started, isLoading
        // makes this requestFeed return without sending.
        if (isFirstLoad.get()) {
            isFirstLoad.set(false)
            requestFeed(true, "first_load")
        }
    }

    override fun initViews2(view: View?, savedInstanceState: Bundle?) {
        super.initViews2(view, savedInstanceState)
        // The skeleton sits in the error container until loadFeedData clears it or replaces it
        // with the error view.
        showSkeleton()
        binding?.margin = ScreenUtil.dp2px(MarginHelper.getInstance().getFeedMargin().toFloat())
        binding?.recyclerView?.let { recyclerview ->
            recyclerview.setPadding(0, ScreenUtil.dp2px(6f), 0, 0)
            // Two spans, laid out vertically.
            staggeredLayoutManager = NestedStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            recyclerview.layoutManager = staggeredLayoutManager

            initAdapter(recyclerview)

            recyclerview.setScrollStateListener(object : GZNestedChildRecyclerView.OnScrollStateListener {})

            recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // Returns unless the list scrolls down and the viewport reaches the end. Example:
                // range 3000, extent 1000, offset 2000 gives 3000, which is not below 3000, so the
                // check continues.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    feedAdapter?.onDestroyHolders()
                    //向下滚动, 且已滚动到有最后一个元素
                    if (dy <= 0 || (recyclerView.computeVerticalScrollExtent()
                            + recyclerView.computeVerticalScrollOffset()
                                < recyclerView.computeVerticalScrollRange())) {
                        return
                    }
                    //有更多数据时加载更多
                    if (!hasMore.get()) {
                        return
                    }
                    // Scroll callbacks can fire many times while a page is in flight; the
                    // isLoading guard in requestFeed drops the repeats.
                    requestFeed(false, "load_more_${pageNumber.get()}")
                }
            })
        }
        // Spacing of 6dp above and below each item and none at the sides, over 2 spans. The lambda
        // tells the decoration whether a filter list exists.
        val offsetMap = HashMap<String, Int>()
        val padding = ScreenUtil.dp2px(6f)
        offsetMap["top_space"] = padding
        offsetMap["bottom_space"] = padding
        offsetMap["left_space"] = 0
        offsetMap["right_space"] = 0
        binding?.recyclerView?.addItemDecoration(
            FeedItemDecoration(
                2,
                offsetMap,
                false
            ) { !filterItems.isNullOrEmpty() })
    }

    /**
     * 移除单条feed流卡片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(feedItemRemoveEvent: HomeFeedItemRemoveEvent?) {
        if (feedItemRemoveEvent == null) {
            return
        }
        // findItemPosition returns -1 when the tag is null or no card carries that UUID.
        val removePos = findItemPosition(feedItemRemoveEvent.tag)
        val item = feedAdapter?.getItem(removePos) ?: return
        // The card found must also have the event's itemType, so a card that merely shares the
        // position is not removed.
        if (item.itemType == null || item.itemType != feedItemRemoveEvent.itemType) {
            return
        }
        // Removal is posted, so it runs after this event dispatch returns.
        binding?.recyclerView?.post { removeItemAt(removePos) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(collectionEvent: CollectionEvent?) {
        if (collectionEvent == null) {
            return
        }
        // The car id and collect flag are forwarded to the adapter as the "collect_change" action.
        val param = hashMapOf<String, Any>()
        param["car_id"] = collectionEvent.mCarId
        param["is_collect"] = collectionEvent.mIsCollection
        feedAdapter?.dispatchAction("collect_change", param)
    }

    /**
     * 车源单个卡片直播刷新操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeFeedLiveStateEvent?) {
        // A null event or another tab's tag fails this case-insensitive comparison, so the event
        // is ignored.
        if (!buildTabTag().equals(event?.tabTag, ignoreCase = true)) {
            return
        }
        LogHelper.tag("HomeFeedPageFragment")?.info("onEventMainThread: receive feedsLiveCardRefresh event...")

        if (event?.state == HomeFeedLiveStateEvent.STATE_REFRESH) {
            // The count allows three refresh requests per streak. With 0, 1 and 2 it increments
            // and requests; at 3 the card is cleared. STATE_PLAYING resets the streak.
            if (liveCardRetryCount.get() > 2) {
                updateFeedLiveCard(null)
            } else {
                liveCardRetryCount.incrementAndGet()
                // Called with isRetry false, so retryCount restarts and each event gets its own
                // one-retry budget.
                requestLiveRefresh()
            }
        } else if (event?.state == HomeFeedLiveStateEvent.STATE_PLAYING) {
            liveCardRetryCount.set(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeFeedRefreshEvent?) {
        if (!buildTabTag().equals(event?.tabTag, ignoreCase = true)) {
            return
        }
        // Same queueing rule as performAction, under the same key.
        if (isResumed.get()) {
            requestFeed(true, "event_refresh")
        } else {
            pendingRefreshTasks["refresh"] = Runnable{ onEventRefreshAsync() }
        }
    }

    private fun onEventRefreshAsync() {
        requestFeed(true, "event_refresh_async")
    }

    /**
     * Linear scan that compares each item's UUID string with the tag and returns the first match.
     */
    private fun findItemPosition(uuidTag: String?): Int {
        if (uuidTag == null) {
            return -1
        }
        val list = feedAdapter?.getDataList()
        if (list != null) {
            for ((index, data) in list.withIndex()) {
                if (data.getUUID().toString() == uuidTag) {
                    return index
                }
            }
        }
        return -1
    }

    private fun buildTabTag(): String {
        // Concatenates type and tag_ids; string templates print a null as "null".
        return "${channelItem?.type}${channelItem?.tag_ids}"
    }

    private fun initAdapter(recyclerview: RecyclerView?) {
        if (recyclerview == null) {
            return
        }
        // The adapter gets lambdas rather than values, so each call reads the fragment's current
        // state.
        feedAdapter = HomeFeedAssortmentAdapter(
            channelItem,
            { isLoading.get() },
            { requestFeed(true, it) },
            { recommendId },
            {
                // Failure of the last request takes precedence. While a request is in flight
                // lastRequestSuccess is null, so the footer follows hasMore.
                if (lastRequestSuccess == false) {
                    //上次请求失败, 显示加载异常
                    FeedFooterHolder.State.ERROR
                } else if (hasMore.get()) {
                    //还有更多数据
                    FeedFooterHolder.State.LOAD_MORE
                } else {
                    FeedFooterHolder.State.FINISH
                }
            },
            {
                // The map is rebuilt on each call. is_e_recommond is 1 when the last loaded page
                // was empty after filtering.
                hashMapOf<String, Any?>().apply {
                    put("tabTitle", channelItem?.title)
                    put(HomeFeedLiveStateEvent.KEY_TAB_TAG, buildTabTag())
                    put("recommendId", recommendId)
                    put("grouping_select", selectedFilter?.name ?: "")
                    put("grouping_id", selectedFilter?.filterId ?: "")
                    put("is_e_recommond", if (isEmptyFlag.get()) 1 else 0)
                }
            },
            {
                // fromFilter clears the list and bypasses the isLoading guard. Because
                // selectedFilter is non-null, the filter list is not requested again.
                selectedFilter = it
                requestFeed(true, "filter_option_select", true)
            },
            { filterItems },
            { pageNumber.get() > 1 || feedAdapter?.hasFilterList() == true || !isEmptyFlag.get() || lastRequestSuccess == true },
            { selectedFilter },
            { isEmptyFlag.get() },
            {
                // Runs only for a non-empty jumpUrl. It opens the page, then tracks the jump with
                // any extra params the adapter passed merged in.
                channelItem?.jumpUrl?.takeIf { !TextUtils.isEmpty(it) }?.run {
                    Common.getService(OpenAPIService::class.java).openPage(Common.getInstance().context, this)
                    val param = ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index"
                            , FeedFilterHolder::class.java.name)
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("app_index", "waterfall_spread"  , "grouping_list"  , ""))
                        .put("jump_url", this)
                        .getParams()
                    it?.let { extra ->
                        param.putAll(extra)
                    }
                    TrackingHelper.track(param)
                }
            })
        recyclerview.adapter = feedAdapter
    }

    private fun applyFilterData() {
        // Each call replaces the list from the latest filter response.
        filterItems = tabFilterResource?.model?.data?.filterItems
        if (filterItems?.isNotEmpty() == true) {
            // The prepended entry has a null filterId and becomes the selection, matching feed
            // requests sent before any filter was chosen.
            FeedTabFilterData.Item().apply {
                name = "全部"
                filterId = null
                icon = null
                selectedFilter = this
            }.let {
                filterItems?.add(0, it)
            }

        }
        // With a filter row the top padding shrinks from 6dp to 1dp.
        filterItems.run {
            binding?.recyclerView?.let { recyclerView ->
                if (!isNullOrEmpty()) {
                    recyclerView.setPadding(0, ScreenUtil.dp2px(1f), 0, 0)
                } else {
                    recyclerView.setPadding(0, ScreenUtil.dp2px(6f), 0, 0)
                }
            }
        }
    }

    /**
     * requestFeed, requestLiveRefresh, onPageVisible and loadFeedData all lock on this fragment
     * instance.
     */
    @Synchronized
    private fun requestFeed(isRefresh: Boolean, requestTag: String, fromFilter: Boolean = false) {
        // A filter change goes ahead even while a page is loading. Its response replaces the
        // earlier one, and the observer drops stale responses by filter id.
        if (isLoading.get() && !fromFilter) {
            return
        }
        isLoading.set(true)
        if (fromFilter) {
            // Clears the list so cards from the previous filter are not shown while the new ones
            // load.
            feedAdapter?.setData(ArrayList())
        }
        if (isRefresh) {
            pageNumber.set(1)
            recommendId = null

            //首次刷新会附带请求分类标识的接口,从分类标签切换时则不需要
            if (selectedFilter == null) {
                RequestHelper.loadTabFilterItems(tabFilterLiveData, channelItem)
            }
        }
        if (pageNumber.get() == 1) {
            binding?.let {
                // With a filter row, the loading overlay is offset by 60dp.
                val padding = if (filterItems.isNullOrEmpty()) 0 else ScreenUtil.dp2px(60f)
                it.loadingFrame.showWithPadding(padding)
            }
        }
        // Null marks a request in flight; loadFeedData sets true or false when the result arrives.
        lastRequestSuccess = null
        // The request is sent in a post, after the list updates above. The filter id is captured
        // at send time.
        binding?.recyclerView?.post {
            if (feedAdapter?.shouldShowEmptyHolder() == true) {
                // Rebinds the last item when the adapter should show its empty holder.
                val lastPosiiton = feedAdapter?.itemCount ?: 0
                if (lastPosiiton > 0) {
                    feedAdapter?.notifyItemChanged(lastPosiiton - 1)
                }
            }

            selectedFilterId = selectedFilter?.filterId
            // recommendId is empty after a refresh and carries the last page's id on load-more.
            RequestHelper.loadFeedsWithRecentCars(
                feedInfoLiveData,
                channelItem,
                pageNumber.get(),
                pageLimit,
                recommendId.orEmpty(),
                selectedFilterId,
                requestTag
            )
        }
    }

    @Synchronized
    private fun requestLiveRefresh(isRetry: Boolean = false) {
        // Only one live-card request runs at a time; the observer clears the flag.
        if (isRetrying.get()) {
            return
        }
        isRetrying.set(true)
        // Remembers which feed this request belongs to, so the response can be matched against it.
        pendingRecommendId = recommendId
        if (!isRetry) {
            retryCount.set(0)
        }
        RequestHelper.refreshLiveCard(liveRefreshLiveData, channelItem)
    }

    fun setParentVisibleProvider(provider: () -> Boolean) {
        parentVisibleProvider = provider
    }

    @Synchronized
    override fun onPageVisible() {
        // Visible only when resumed and the parent reports visible; the adapter is told only about
        // changes.
        val parentVisible = parentVisibleProvider.invoke()
        val visible = isResumed.get() && parentVisible
        if (visible == lastVisible.get()) {
            return
        }
        lastVisible.set(visible)
        feedAdapter?.dispatchVisibility(visible)
    }


    /**
     * requestSuccess true shows the empty image and text, false the failure ones. Both cases
     * report type "2" for empty or "1" for failure, once on display and again on each click.
     */
    private fun showErrorOrEmptyPage(requestSuccess: Boolean) {
        binding?.run {
            if (feedPageErrorContainer != null) {
                feedPageErrorContainer.removeAllViews()
                val inflater = LayoutInflater.from(feedPageErrorContainer.context)

                val errorBinding = FragmentHomePageError2Binding.inflate(inflater, null, false)
                if (requestSuccess) {
                    errorBinding.ivLoadEmpty.visibility = View.VISIBLE
                    errorBinding.ivLoadFailed.visibility = View.GONE
                } else {
                    errorBinding.ivLoadEmpty.visibility = View.GONE
                    errorBinding.ivLoadFailed.visibility = View.VISIBLE
                }
                if (requestSuccess) {
                    errorBinding.tvRefresh.text = getAppResources().getString(R.string.home_feed_data_empty)
                } else {
                    errorBinding.tvRefresh.text = getAppResources().getString(R.string.home_feed_data_error)
                }

                // A click starts a full refresh tagged with the page kind.
                errorBinding.setOnClickListener {
                    requestFeed(true, "${if (requestSuccess) { "empty_page_refresh"} else {"error_page_refresh"}}")
                    val mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "waterfall_spread", "refresh", "")
                    val data = ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeAssortmentFeedPageFragment::class.java.name)
                        .setMti(mti)
                        .put("type", if (requestSuccess) "2" else "1")
                        .getParams()
                    TrackingHelper.reportStats(data)
                }
                feedPageErrorContainer.addView(errorBinding.root)
            }
        }
        // Reported each time this runs, whether or not the container exists.
        val mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "waterfall_spread", "none", "")
        val data = ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", HomeAssortmentFeedPageFragment::class.java.name)
            .setMti(mti)
            .put("type", if (requestSuccess) "2" else "1")
            .getParams()
        TrackingHelper.reportStats(data)
    }

    private fun showSkeleton() {
        //骨架屏
        binding?.run {
            if (feedPageErrorContainer != null) {
                feedPageErrorContainer.removeAllViews()
                val inflater = LayoutInflater.from(feedPageErrorContainer.context)

                val skeletonBinding = ViewHomeSkeletonBinding.inflate(inflater, null, false)
                // Returning true consumes every touch, so the skeleton cannot be scrolled.
                skeletonBinding.scrollView.setOnTouchListener { v, event ->true }
                skeletonBinding.ivSkeleton.setImageResource(R.drawable.icon_home_feed_skeleton)
                feedPageErrorContainer.addView(skeletonBinding.root)
            }
        }
    }

    /**
     * Finds the card that carries "liveInfo", as the feed page's live card update does.
     */
    private val updateFeedLiveCardFun: (FeedInfoData.Item) -> Boolean = { item -> item["liveInfo"] != null }

    /**
     * The adapter gets the item even when it is null. The delayed adapter refresh runs only for a
     * real item.
     */
    private fun updateFeedLiveCard(feedLiveData: FeedInfoData.Item?) {
        //feed流的刷新卡片, 通过一个函数进行提供
        feedAdapter?.updateItem(feedLiveData, updateFeedLiveCardFun)
        if (feedLiveData != null) {
            // 延迟50ms, 等待列表刷新后再处理
            binding?.recyclerView?.postDelayed({
                refreshAdapterDelayed()
            }, 50L)
        }
    }

    @Synchronized
    private fun loadFeedData() {
        // Nothing to render until a feed response is stored.
        val feedInfoRes = feedInfoResource ?: return
        // On the first page the feed response waits for the filter list, so the filter row and the
        // selection are known first.
        if (pageNumber.get() <= 1 && tabFilterResource == null) {
            //首次加载时, 且有推荐筛选标识的json列表请求, 应该等标识列表回来再加载商品车源数据
            return
        }
        // Rendering during a RecyclerView layout pass is retried after 100ms. feedInfoResource is
        // kept, so the retry reads the same response.
        if (binding?.recyclerView?.isComputingLayout == true) {
            ThreadManager.postDelayed({loadFeedDataDelayed()}, 100)
            return
        }
        // Consumed here, so a later filter callback cannot render it twice.
        feedInfoResource = null
        // Monitoring runs only for the first page of a type "1" channel.
        val tracking =
            if (pageNumber.get() <= 1 && channelItem?.type == "1") {
                ITrackingService.ParamsBuilder().setEventId("2400240320004")
            } else null
        // The loading guard is released here, once the result arrives, not when the request is
        // sent.
        isLoading.set(false)
        val requestSuccess = feedInfoRes.status == 2
        lastRequestSuccess = requestSuccess
        val feedsInfoData: FeedInfoData?
        if (requestSuccess) {
            tracking?.put("resultStatus", "0")
            feedsInfoData = feedInfoRes.model?.data
        } else {
            //列表为空时, 使用本地缓存的数据
            if (feedAdapter?.isDataEmpty() == true) {
                feedsInfoData = loadCachedFeedInfo()
                tracking?.put("resultStatus", if (feedsInfoData == null) "2" else "1")
            } else {
                tracking?.put("resultStatus", "2")
                feedsInfoData = null
            }
        }
        // Null after a failure without cache, so the next request starts without an id.
        recommendId = feedsInfoData?.recommendId
        if (requestSuccess) {
            // Updated only on success. Example: page 1 of totalPage 3 gives true, page 3 gives
            // false, and a missing totalPage counts as 0, giving false.
            hasMore.set(pageNumber.get() < (feedsInfoData?.totalPage ?: 0))
        }
        tracking?.put("statusCode", feedInfoRes.code.toString())
        val filterList =
            SurveyNumHelper.getInstance().filterSurveyItems(feedsInfoData?.carList)

        val removeTypeItem126 = ExperienceShowHelper.getInstance().removeTypeItem126(filterList)
        isEmptyFlag.set(removeTypeItem126.isNullOrEmpty())
        // Page 1 replaces the adapter data, and only network data is cached; later pages are
        // appended.
        if (pageNumber.get() <= 1) {
            feedAdapter?.refreshHolders()
            feedAdapter?.setData(removeTypeItem126 ?: ArrayList())
            binding?.recyclerView?.postDelayed({
                refreshAdapterAfterLayout()
            }, 50L)
            if (requestSuccess) {
                cacheFeedInfo(feedsInfoData)
            }
        } else {
            feedAdapter?.setDataAppend(removeTypeItem126)
        }
        // Router params are updated only when the page has cards.
        if (!removeTypeItem126.isNullOrEmpty()) {
            feedAdapter?.updateRouterParams(feedsInfoData)
            tracking?.put("recommendId", recommendId)
            feedAdapter?.releaseHolders()
        }
        // The failure view is shown only on a failed first page with no filter list and no cards.
        // Otherwise the container, skeleton included, is cleared.
        if (pageNumber.get() <= 1
            && feedAdapter?.hasFilterList() != true
            && isEmptyFlag!!.get()
            && !requestSuccess) {
            showErrorOrEmptyPage(false)
        } else {
            binding?.feedPageErrorContainer?.removeAllViews()
        }
        binding?.loadingFrame?.hide()

        if (requestSuccess) {
            // Example: a successful page 1 makes pageNumber 2, which the next load-more requests.
            pageNumber.incrementAndGet()
        }
        tracking?.put("networkType", NetworkUtils.getNetworkType(context))
        tracking?.getParams()?.let { TrackingHelper.trackMonitor(it) }
    }

    /**
     * 缓存feedsInfo数据
     * @param feedsInfoData
     */
    private fun cacheFeedInfo(feedsInfoData: FeedInfoData?) {
        // Only type "1" channels write the cache, matching loadCachedFeedInfo.
        if (channelItem?.type != "1") {
            return
        }
        HomeDataCacheHelper.saveFeedCache(feedsInfoData)
    }

    /**
     * 读取缓存的feedInfo数据
     * @return
     */
    private fun loadCachedFeedInfo(): FeedInfoData? {
        // Other channel types never read the cache, so they fall back to no data.
        if (channelItem?.type != "1") {
            return null
        }
        return HomeDataCacheHelper.getFeedCache()
    }

    private fun removeItemAt(removePos: Int) {
        feedAdapter?.removeItem(removePos)
        // A layout pass is requested after the adapter removes the card.
        binding?.recyclerView?.requestLayout()
    }

    private fun refreshAdapterDelayed() {
        feedAdapter?.onDestroyHolders()
    }

    /**
     * Target of the 100ms retry in loadFeedData, which re-checks the layout state.
     */
    private fun loadFeedDataDelayed() {
        loadFeedData()
    }

    private fun refreshAdapterAfterLayout() {
        feedAdapter?.onDestroyHolders()
    }
}
