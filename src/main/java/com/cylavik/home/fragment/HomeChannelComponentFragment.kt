/*
 * Shows the home channel's floors in a nested RecyclerView, getting the floor index from preload
 * data, a network request or a local floor cache, and swapping the error container between
 * skeleton, error view and nothing. onViewCreatedImpl builds the adapter and either applies
 * preload data at once or parks that step in pendingAction until HomeAbLoadEvent arrives. Every
 * full-index result flows through the observer on pageIndexLiveData into updateFloorData, which
 * fills the adapter, saves or falls back to the cache and schedules an error toast. EventBus
 * handlers trigger full or partial reloads or forward actions to the adapter. Atomic flags shared
 * by lifecycle callbacks, handlers and delayed runnables gate visibility dispatch, toasts and
 * scroll reporting.
 */
package com.cylavik.home.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.common.mvvm.model.Resource
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver
import com.torsavex.awesome.network.ext.Model
import com.torsavex.awesome.utils.EmptyUtil
import com.torsavex.awesome.utils.concurrent.ThreadManager
import com.torsavex.awesome.utils.log.LogHelper
import com.torsavex.awesome.utils.network.NetworkUtil
import com.torsavex.beetle.mp.bsal.api.ICHDBusService
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsal.api.IUserService
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.beetle.mp.bsl.utils.JsonUtil
import com.torsavex.beetle.mp.bsl.utils.ToastUtil
import com.torsavex.cylavik.bls.api.CityService
import com.torsavex.cylavik.bls.api.GzFlexBoxService
import com.torsavex.cylavik.bls.api.TabInfoService
import com.torsavex.cylavik.bls.api.UserService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.event.HomeAbLoadEvent
import com.torsavex.cylavik.bls.common.event.HomeAllPartReloadEvent
import com.torsavex.cylavik.bls.common.event.HomeAllRefreshEvent
import com.torsavex.cylavik.bls.common.event.HomeGoldHeightChangeEvent
import com.torsavex.cylavik.bls.common.event.HomeLoadFinishedEvent
import com.torsavex.cylavik.bls.common.event.HomePreloadEvent
import com.torsavex.cylavik.bls.common.event.HomeViewShowEvent
import com.torsavex.cylavik.bls.common.event.MainBannerFinishEvent
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.cylavik.home.R
import com.cylavik.home.adapter.HomeChannelPieceAdapter
import com.cylavik.home.databinding.FragmentChannelComponentBinding
import com.cylavik.home.databinding.FragmentHomePageErrorBinding
import com.cylavik.home.databinding.ViewHomeSkeletonBinding
import com.cylavik.home.entry.FeedInfoData
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.entry.ThemeConfig
import com.cylavik.home.helper.HomeChannelTTIHelper
import com.cylavik.home.helper.HomeDataCacheHelper
import com.cylavik.home.helper.HomePreloadDataHelper
import com.cylavik.home.helper.RequestHelper
import com.cylavik.home.widget.nested.GZNestedRecyclerView
import com.cylavik.home.widget.videoseeding.VideoSeedVideoViewManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class HomeChannelComponentFragment : BaseChannelFragment<FragmentChannelComponentBinding>() {
    // 楼层 adapter
    private var pieceAdapter: HomeChannelPieceAdapter? = null

    // 接收列表滚动监听
    private var scrollListener: ChannelScrollListener? = null

    // 记录 PageIndex 的监听
    private var pageIndexObserver: BaseObserver<Resource<Model<PageIndexData>>>? = null

    // 下拉刷新原因
    private var refreshType: Int? = null

    // 等待 AB 实验加载完毕后执行的操作
    private var pendingAction: Runnable? = null

    // AB 实验是否加载完毕
    private var abLoaded: Boolean = false

    // 主线程切换
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Carries full floor-index results; each value reaches updateFloorData through the observer
     * that observePageIndex attaches, whether it came from preload data or a request.
     */
    private val pageIndexLiveData = MutableLiveData<Resource<Model<PageIndexData>>>()
    /**
     * Observed in observeFeedInfo, where a successful result is written to the feed cache only
     * while that cache is empty.
     */
    private val feedInfoLiveData = MutableLiveData<Resource<Model<FeedInfoData>>>()

    private var layoutManager: LinearLayoutManager? = null

    // 一些状态
    private val requesting = AtomicBoolean(false)
    /**
     * Holds whether the adapter was last told it is visible, so dispatchVisibility fires only when
     * that state actually changes.
     */
    private val adapterShown = AtomicBoolean(false)
    /**
     * One-shot flag: set before a synthetic 1px scroll so the global scroll callback swallows that
     * single event instead of reporting it.
     */
    private val skipScrollCallback = AtomicBoolean(false)
    /**
     * True between resumeFragment and pauseFragment; read by the adapter, the TTI helper, the
     * holder refresh and the delayed toast.
     */
    private val resumed = AtomicBoolean(false)
    private val ttiHelper = HomeChannelTTIHelper { resumed.get() }
    /**
     * Set only when cached floors were shown after a failed load; cleared in scheduleErrorToast
     * once a toast is actually queued.
     */
    private val pendingErrorToast = AtomicBoolean(false)
    /**
     * Seeded from TabInfoService readiness in onViewCreatedImpl and set by MainBannerFinishEvent;
     * both the adapter and scheduleErrorToast wait on it.
     */
    private val bannerFinished = AtomicBoolean(false)

    fun setScrollListener(listener: ChannelScrollListener?) {
        scrollListener = listener
    }

    /**
     * Getter passes through to the base; the setter forwards the derived light flag to both the
     * refresh header and the adapter so they stay in step.
     */
    override var theme: ThemeConfig.Item?
        get() = super.theme
        set(theme) {
            super.theme = theme
            // When isLight is 0, the local isLight is true, and the adapter then receives
            // "isLight" = false. A null theme sends true.
            val isLight = theme?.isLight == 0
            // The header gets the same inverted flag as the adapter, so a theme with isLight 0
            // gives false to both, and any other value or a null theme gives true.
            binding?.refreshHeader?.setBackgroundImage(theme?.themeConf?.refreshContentIcon, !isLight)
            pieceAdapter?.dispatchAction("theme", hashMapOf(
                "isLight" to !isLight
            ))
        }

    override fun onAttachImpl(context: Context?) {
        super.onAttachImpl(context)
    }

    /**
     * Restores the firing flag written in onSaveInstanceState; the "collectFiringRecord" key must
     * match in both places.
     */
    override fun readArguments(savedInstanceState: Bundle?) {
        super.readArguments(savedInstanceState)
        if (savedInstanceState != null) {
            val firing = savedInstanceState.getBoolean("collectFiringRecord")
            ttiHelper.setFiring(firing)
        }
        ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.LIFE_CREATE)
    }

    override fun onCreateViewImpl(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateViewImpl(inflater, container, savedInstanceState)
    }

    override fun releaseResources() {
        super.releaseResources()
    }

    /**
     * Unregistering here pairs with registerIfAbsent in onViewCreatedImpl, so no bus handler
     * touches the binding after the view is gone.
     */
    override fun onDestroyViewImpl() {
        super.onDestroyViewImpl()
        VideoSeedVideoViewManager.clear()
        EventBusService.getInstance().unregister(this)
    }

    override fun detachFragment() {
        super.detachFragment()
    }

    /**
     * Both pause and resume clear every pending message on mainHandler before posting their own
     * 200ms toggle, so a quick pause then resume cancels the hide. Example: pause at 0ms, resume
     * at 100ms; the hide is removed and only the show runs, at 300ms.
     */
    override fun pauseFragment() {
        super.pauseFragment()
        resumed.set(false)
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ unmarkAdapterShown() }, 200L)
    }

    /**
     * Scrolls to the top and stores refreshType 2, which the refresh callback registered in
     * onViewCreatedImpl reads in place of its default 1; skipped while requesting is true.
     */
    override fun performAction() {
        // 正在刷新中
        if (requesting.get()) {
            return
        }
        binding?.rootRecyclerView?.smoothScrollToPosition(0)
        refreshType = 2
        binding?.refreshView?.m()
    }

    override fun resumeFragment() {
        super.resumeFragment()
        ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.LIFE_RESUME)
        resumed.set(true)
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ markAdapterShown() }, 200L)
    }

    override fun startFragment() {
        super.startFragment()
    }

    /**
     * Order matters: the skeleton fills errorContainer until updateFloorData clears it or replaces
     * it with the error view, and bus registration must happen before any event handler can touch
     * this view.
     */
    override fun onViewCreatedImpl(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedImpl(view, savedInstanceState)
        ttiHelper.addPreDrawListener(view)
        ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.LIFE_VIEW_CREATED)
        EventBusService.getInstance().registerIfAbsent(this)
        showSkeleton()
        binding?.rootContainer?.setTouchListener {
            pieceAdapter?.dispatchAction("rootDispatchTouchEvent", hashMapOf("action" to it?.action))
        }
        // A fragment created after the tab info is ready would otherwise wait for a
        // MainBannerFinishEvent that has already been sent.
        bannerFinished.set(Common.getService(TabInfoService::class.java).isReady())
        // 下拉刷新
        binding?.refreshView?.U {
            // Reason codes used here: 1 pull-down, 2 performAction, 3 error retry, 4 login, 5
            // logout, 6 city change; the type is reset to null so the next pull-down falls back to
            // 1.
            val currentType = refreshType ?: 1
            // 回调刷新事件下发
            EventBusService.getInstance().register(HomeAllRefreshEvent(false, currentType))
            refreshType = null
            requestPageIndex()
        }
        // RecyclerView
        binding?.rootRecyclerView?.let {
            it.let {
                // 初始化
                layoutManager = LinearLayoutManager(it.context)
                layoutManager?.let { lm ->
                    it.layoutManager = lm
                }
                // 配置 adapter
                pieceAdapter = HomeChannelPieceAdapter(
                    childFragmentManager,
                    lifecycle,
                    { theme },
                    { _ ->
                        val fap = pieceAdapter?.feedAdapterPosition
                        fap?.let { binder ->
                            this.binding?.rootRecyclerView?.smoothScrollToPosition(binder)
                        }
                    },
                    { resumed.get() },
                    { bannerFinished.get() },
                    { HashMap<String, Any>() }
                )
                pieceAdapter?.let { ca ->
                    it.adapter = ca
                }
                // 滚动监听
                it.setParentScrollListener(parentScrollListener)
                it.setChildRecyclerViewHelper(object : GZNestedRecyclerView.ChildRecyclerViewHelper {
                    override fun getChildRecyclerView(): RecyclerView? {
                        return pieceAdapter?.feedRecyclerView
                    }
                })
                it.setOnGlobalScrollCallback(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Scroll direction is not reported while the user data still needs to wait
                        // for the AB result.
                        if (getService(UserService::class.java).getUserData().needWaitAb()) {
                            return
                        }
                        if (!skipScrollCallback.get()) {
                            // A negative dy reports ACTION_CHANNEL_SCROLL_DOWN (2); zero or
                            // positive reports ACTION_CHANNEL_SCROLL_UP (1). Example: dy -12 gives
                            // 2, dy 0 gives 1.
                            if (dy < 0) {
                                scrollListener?.onChannelScrollAction(ChannelScrollListener.ACTION_CHANNEL_SCROLL_DOWN)
                            } else {
                                scrollListener?.onChannelScrollAction(ChannelScrollListener.ACTION_CHANNEL_SCROLL_UP)
                            }
                        } else {
                            // The flag covers exactly one scroll event, the 1px scrollBy from
                            // FlexRenderFinishEvent, and is then reset.
                            skipScrollCallback.set(false)
                        }
                    }
                })
                it.setOnActionListener(object : GZNestedRecyclerView.OnActionListener {
                    override fun onMountingChanged(isMounting: Boolean) {
                        pieceAdapter?.let { pa ->
                            pa.setMounting(isMounting)
                        }
                    }

                    override fun onActionEnd() {

                    }

                })
            }
        }

        // Attaches the page-index observer before preload data may be written to pageIndexLiveData
        // below.
        observeFeedInfo()

        // When AB results are still awaited, the restore is held in pendingAction and run by the
        // HomeAbLoadEvent handler; pendingAction holds one runnable, so a later deferral replaces
        // an earlier one.
        val runnable = Runnable { restorePreloadData() }
        if (abLoaded || !Common.getService(UserService::class.java).getUserData().needWaitAb()) {
            runnable.run()
        } else {
            pendingAction = runnable
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        pieceAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomePreloadEvent?) {
        // Only the "floorIndex" preload type is handled; loadPreloadFloor passes empty2Wait false,
        // so missing preload data falls through to a network request.
        if ("floorIndex" == event?.preloadType) {
            val runnable = Runnable { loadPreloadFloor() }
            if (abLoaded || !Common.getService(UserService::class.java).getUserData().needWaitAb()) {
                runnable.run()
            } else {
                pendingAction = runnable
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("collectFiringRecord", ttiHelper.isFiring())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MainBannerFinishEvent?) {
        event ?: return
        bannerFinished.set(true)
        scheduleErrorToast(100L)
        binding?.rootRecyclerView?.postDelayed({
            pieceAdapter?.onDestroyHolders()
        }, 50L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeAllPartReloadEvent?) {
        event ?: return
        val b = event.moduleKeys
        if (b.isNullOrEmpty()) {
            return
        }
        val c = MutableLiveData<Resource<Model<PageIndexData>>>()
        c.observeForever(object : BaseObserver<Resource<Model<PageIndexData>>>() {
            override fun onChangedImpl(t: Resource<Model<PageIndexData>>) {
                updateFloorData(t, b)
                c.removeObserver(this)
            }
        })
        RequestHelper.loadPageIndex(event.moduleKeys, c)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GzFlexBoxService.FlexRenderFinishEvent?) {
        event ?: return
        binding?.rootRecyclerView?.postDelayed({
            skipScrollCallback.set(true)
            binding?.rootRecyclerView?.scrollBy(0, 1)
        }, 50L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CityService.CylavikFilterCityChangeEvent?) {
        // Clearing the floor cache first means a failed reload shows the error view instead of
        // floors cached for the previous city or user; the same holds for logout and login below.
        HomeDataCacheHelper.clearFloorCache()
        requestFullRefresh(6)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IUserService.LogoutEvent?) {
        HomeDataCacheHelper.clearFloorCache()
        requestFullRefresh(5)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IUserService.LoginEvent?) {
        HomeDataCacheHelper.clearFloorCache()
        requestFullRefresh(4)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeAbLoadEvent?) {
        abLoaded = true
        pendingAction?.run()
        pendingAction = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeGoldHeightChangeEvent?) {
        pieceAdapter?.releaseHolders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ICHDBusService.CHDBusEvent) {
        val action = event.eventName
        val param = event.eventData
        if (TextUtils.isEmpty(action)
            || TextUtils.isEmpty(param)
        ) {
            return
        }
        try {
            val map = LinkedHashMap<String, Any?>()
            // The JSON payload is parsed into a map and copied with String keys; any exception,
            // such as malformed JSON or a non-String key, is swallowed and nothing is dispatched.
            val fromJson = JsonUtil.fromJson(param, HashMap::class.java)
            fromJson.forEach { (k, v) ->
                map[k as String] = v
            }
            pieceAdapter?.dispatchAction(action, map)
        } catch (e: Exception) {
        }
    }

    /**
     * Handles full loads (partFloorKey null or empty) and partial ones. Success means status 2
     * with a non-empty floor list; a status-2 reply with no floors goes to the fallback branch,
     * and on a full load that shows the cache or the error view.
     */
    @Synchronized
    private fun updateFloorData(t: Resource<Model<PageIndexData>>, partFloorKey: String?) {
        val success = t.status == 2
        if (!success) {
            // With no network the hint toast is shown at once, on top of the cache-based toast
            // below.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.showHint(getString(R.string.home_data_load_error_remark))
            }
        }
        val data = t.model?.data as PageIndexData?
        val floorList = data?.floorList
        if (success && data != null && floorList != null && floorList.isNotEmpty()) {
            val floor = data.floorList
            data.updateItemRouter()
            if (!partFloorKey.isNullOrEmpty()) {
                pieceAdapter?.updateFloor(partFloorKey, floor)
                binding?.rootRecyclerView?.postDelayed({
                    pieceAdapter?.onDestroyHolders()
                }, 50L)
            } else {
                // Holders are refreshed before new data is set, and only while the fragment is
                // resumed.
                if (resumed.get()) {
                    pieceAdapter?.refreshHolders()
                }
                if (!EmptyUtil.isEmpty(floor)) EventBusService.getInstance().register(HomeLoadFinishedEvent())
                pieceAdapter?.setData(floor as MutableList<PageIndexData.Item>?)
                // Holder cleanup runs after layout settles: onDestroyHolders after 50ms and
                // releaseHolders on the next message-loop pass of the list.
                binding?.rootRecyclerView?.postDelayed({
                    pieceAdapter?.onDestroyHolders()
                }, 50L)
                binding?.rootRecyclerView?.post {
                    pieceAdapter?.releaseHolders()
                }
                // Removes the skeleton or an earlier error view before deciding whether the
                // adapter is empty.
                binding?.errorContainer?.removeAllViews()

                if (pieceAdapter?.isDataEmpty() == true) {
                    showErrorView()
                } else {
                    EventBusService.getInstance().register(HomeViewShowEvent())
                }
                // Only a successful full load with floors is cached; this is the copy the fallback
                // branch reads when a later load fails.
                data.let {
                    HomeDataCacheHelper.saveFloorCache(it)
                }
            }
        } else {
            // Partial loads never touch the cache or the error view; a status-2 reply with no
            // floors still passes its floor list (possibly null or empty) to the adapter, a
            // failure does nothing, and the early return skips resetting requesting and the TTI
            // mark.
            if (!partFloorKey.isNullOrEmpty()) {
                if (success) {
                    pieceAdapter?.updateFloor(partFloorKey, data?.floorList)
                    binding?.rootRecyclerView?.postDelayed({
                        pieceAdapter?.onDestroyHolders()
                    }, 50L)
                }
                return
            }
            var fromCache = false
            val d = HomeDataCacheHelper.getFloorCache()
            d?.updateItemRouter()
            // Without a cache the adapter is cleared and the error view with its retry button
            // stays.
            if (d == null) {
                showErrorView()
                if (resumed.get()) {
                    pieceAdapter?.refreshHolders()
                }
                pieceAdapter?.setData(null)
            } else {
                pieceAdapter?.setData(d.floorList as MutableList<PageIndexData.Item>?)
                binding?.rootRecyclerView?.postDelayed({
                    pieceAdapter?.onDestroyHolders()
                }, 50L)
                binding?.rootRecyclerView?.post {
                    pieceAdapter?.releaseHolders()
                }
                binding?.errorContainer?.removeAllViews()
                fromCache = true
                // Tells the TTI helper the floors shown came from cache.
                ttiHelper.setHistory(true)
            }
            // 展示缓存数据时提示加载失败
            if (fromCache) {
                pendingErrorToast.set(true)
                scheduleErrorToast(0)
            }
        }
        // Reached by every full load and by partial loads whose reply was a status-2 reply with
        // floors.
        requesting.set(false)
        binding?.refreshView?.s()
        if (partFloorKey.isNullOrEmpty()) {
            ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.LOAD_FINISH)
        }
    }

    @Synchronized
    private fun scheduleErrorToast(delayTime: Long) {
        if (!bannerFinished.get()) {
            return
        }
        if (!resumed.get()) {
            return
        }
        if (!pendingErrorToast.get()) {
            return
        }
        pendingErrorToast.set(false)
        // toast 展示
        ThreadManager.postDelayed(Runnable {
            if (resumed.get()) {
                ToastUtil.showHint(getString(R.string.home_data_load_error_remark))
            }
        }, delayTime)
    }

    @Synchronized
    private fun observePageIndex() {
        pageIndexObserver?.let {
            pageIndexLiveData.value = null
            pageIndexLiveData.removeObserver(it)
        }
        val observer = object : BaseObserver<Resource<Model<PageIndexData>>>() {
            override fun onChangedImpl(t: Resource<Model<PageIndexData>>) {
                LogHelper.tag("NativeHomeRequest1")?.d("floorIndex request end =========================")
                ttiHelper.setCallEnd(HomeChannelTTIHelper.elapsedRealtime())
                ttiHelper.setRequestSuccess(t.status == 2)
                ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.REQUEST_END)
                updateFloorData(t, null)
                scrollListener?.onFloorLoaded()
            }
        }
        pageIndexLiveData.observeForever(observer)
        pageIndexObserver = observer
    }

    private fun requestPageIndex() {
        observePageIndex()
        LogHelper.tag("NativeHomeRequest1")?.d("floorIndex request start ... ...")
        // An empty module key asks for the whole floor index; partial reloads pass module keys
        // instead.
        RequestHelper.loadPageIndex("", pageIndexLiveData)
    }

    /**
     * With data, the preload timings are copied into the TTI helper and the data is pushed through
     * pageIndexLiveData like a network result. Without data, empty2Wait true only marks the wait;
     * false starts a real request.
     */
    private fun applyPreloadData(preLoadFloorData: PageIndexData?, empty2Wait: Boolean) {
        if (preLoadFloorData == null) {
            if (empty2Wait) {
                ttiHelper.setWait(true)
                return
            }
            ttiHelper.setPreload(false)
            ttiHelper.setWait(false)
            ttiHelper.setCallStart(HomeChannelTTIHelper.elapsedRealtime())
            ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.REQUEST_START)
            requestPageIndex()
        } else {
            ttiHelper.setCallStart(HomePreloadDataHelper.getStartTime(HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX))
            ttiHelper.setCallEnd(HomePreloadDataHelper.getEndTime(HomePreloadDataHelper.PreloadType.TYPE_FLOOR_INDEX))
            val resource: Resource<Model<PageIndexData>> = Resource.success(Model(preLoadFloorData))
            ttiHelper.setPreload(true)
            ttiHelper.markTime(HomeChannelTTIHelper.TimeKey.REQUEST_START)
            LogHelper.tag("NativeHomeRequest1")?.d("floorIndex request【cache】 start ... ...")
            pageIndexLiveData.value = resource
        }
    }

    /**
     * The full-refresh event is handed to the bus right away, even when the scroll-and-request
     * step is parked until AB results load.
     */
    private fun requestFullRefresh(type: Int) {
        val runnable = Runnable { scrollToTopAndRequest() }
        if (!abLoaded && Common.getService(UserService::class.java).getUserData().needWaitAb()) {
            pendingAction = runnable
        } else {
            runnable.run()
        }
        EventBusService.getInstance().register(HomeAllRefreshEvent(true, type))
    }

    private fun scrollToTopAndRequest() {
        binding?.rootRecyclerView?.smoothScrollToPosition(0)
        requestPageIndex()
    }

    private fun loadPreloadFloor() {
        // Preload data is used only when the AB tag is empty; otherwise null forces a network
        // request.
        val pair = HomePreloadDataHelper.getFloorIndexPair(true)
        val data = if (TextUtils.isEmpty(HomePreloadDataHelper.getAbTag())) pair.second else null
        applyPreloadData(data, false)
    }

    private fun unmarkAdapterShown() {
        if (!adapterShown.get()) {
            return
        }
        adapterShown.set(false)
        pieceAdapter?.dispatchVisibility(false)
    }

    private fun markAdapterShown() {
        if (adapterShown.get()) {
            return
        }
        adapterShown.set(true)
        pieceAdapter?.dispatchVisibility(true)
    }

    /**
     * Every scroll of the parent list is reported to the listener and also triggers
     * onDestroyHolders on the adapter.
     */
    private val parentScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 接收滚动回调
            scrollListener?.onChannelScrolled(dx, dy)
            // 回收 holder
            pieceAdapter?.onDestroyHolders()
        }
    }

    /**
     * pair.first is used as the wait flag only when the AB tag is empty. Example: empty tag with
     * pair (true, null) marks the wait and returns, leaving the load to the next "floorIndex"
     * HomePreloadEvent.
     */
    private fun restorePreloadData() {
        val pair = HomePreloadDataHelper.getFloorIndexPair(true)
        val emptyABTag = TextUtils.isEmpty(HomePreloadDataHelper.getAbTag())
        applyPreloadData(if (emptyABTag) pair.second else null, if (emptyABTag) pair.first else false)
    }

    private fun observeFeedInfo() {
        observePageIndex()
        feedInfoLiveData.observeForever(object : BaseObserver<Resource<Model<FeedInfoData>>>() {
            override fun onChangedImpl(t: Resource<Model<FeedInfoData>>) {
                if (t.status == 2) {
                    val data = t.model?.data as FeedInfoData?
                    data ?: return
                    if (HomeDataCacheHelper.isFeedCacheEmpty()) {
                        HomeDataCacheHelper.saveFeedCache(data)
                    }
                }
            }
        })
    }

    /**
     * Replaces anything in errorContainer with the error layout, wires its click to a full refresh
     * with reason 3, and reports an error-page event.
     */
    private fun showErrorView() {
        binding?.let { b ->
            b.errorContainer.let {
                it.removeAllViews()
                val errorContainerBinding = FragmentHomePageErrorBinding.inflate(
                    LayoutInflater.from(it.context),
                    null,
                    false
                )
                errorContainerBinding.setOnClickListener(::onErrorRetryClick)
                it.addView(errorContainerBinding.root)
                TrackingHelper.reportEvent(
                    ITrackingService.ParamsBuilder()
                        .setPageInfo(
                            PageType.INDEX_HOME_H5.getName(),
                            "app_index",
                            HomeChannelComponentFragment::class.java.name
                        )
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("app_index", "error", "", ""))
                        .put("tab", "全部")
                        .getParams()
                )
            }
        }
    }

    /**
     * Retry sends reason code 3 through requestFullRefresh, then tracks the click.
     */
    private fun onErrorRetryClick(view: View) {
        requestFullRefresh(3)
        TrackingHelper.track(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    HomeChannelComponentFragment::class.java.name
                )
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("app_index", "ground", "refresh", ""))
                .put("tab", "全部")
                .getParams()
        )
    }

    /**
     * The skeleton's scroll view consumes every touch, so it cannot be scrolled while data loads.
     */
    private fun showSkeleton() {
        binding?.errorContainer?.let {
            it.removeAllViews()
            val newBinding = ViewHomeSkeletonBinding.inflate(LayoutInflater.from(it.context), null, false)
            newBinding.scrollView.setOnTouchListener { _, _ -> true }
            newBinding.ivSkeleton.setImageResource(R.drawable.icon_home_skeleton)
            it.addView(newBinding.root)
        }
    }

    /**
     * Implemented by the host; onChannelScrollAction receives ACTION_CHANNEL_SCROLL_UP or
     * ACTION_CHANNEL_SCROLL_DOWN, and onFloorLoaded runs after each full-index result.
     */
    interface ChannelScrollListener {
        fun onChannelScrolled(dx: Int, dy: Int)
        fun onChannelScrollAction(orientation: Int)
        fun onFloorLoaded()

        companion object {
            const val ACTION_CHANNEL_SCROLL_UP = 1
            const val ACTION_CHANNEL_SCROLL_DOWN = 2
        }
    }
}
