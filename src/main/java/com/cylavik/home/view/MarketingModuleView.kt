/*
 * Shows a home-page marketing floor with a left panel and a right panel, built from a parameter
 * map. Both loadData and updateView go through bindData. bindData skips params identical to the
 * last ones, sets side padding, converts the "data" item into ToFuData, drops tabs without cars
 * and hides the view unless at least two tabs remain. The panels call back into countDownFunc,
 * which schedules a delayed floor refresh event, and into carClickFunc, which tracks a click and
 * opens the car page. onVisibilityChanged reports exposure once each time the view turns visible
 * and toggles the left panel's auto play.
 */
package com.cylavik.home.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.common.base.ThreadManager
import com.torsavex.awesome.utils.EmptyUtil
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.event.HomeFloorRefreshEvent
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.google.gson.Gson
import com.cylavik.home.databinding.ViewHomeMarketingBinding
import com.cylavik.home.entry.PageIndexData
import com.cylavik.home.entry.ToFuData
import com.cylavik.home.helper.DataRecordHelper

class MarketingModuleView: LinearLayout {
    constructor(context: Context):this(context, null)
    /**
     * Property initializers, including the binding inflation and both lambda fields declared
     * below, run before this body, so the callbacks handed to the panels are already assigned.
     */
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        viewBinding.viewLeft.setCountDownFunc(countDownFunc)
        viewBinding.viewLeft.setCarClickFunc(carClickFunc)
        viewBinding.viewRight.setCountDownFunc(countDownFunc)
        viewBinding.viewRight.setCarClickFunc(carClickFunc)
    }

    var viewBinding: ViewHomeMarketingBinding = ViewHomeMarketingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last visibility reported to onVisibilityChanged, used to ignore repeated calls with the same
     * state.
     */
    private var visible = false
    // 楼层key
    private var floorKey: String?  = null
    //toFu数据
    private var toFuData: ToFuData? = null
    //上次业务接口参数
    private var lastParams: Map<String, Any?>? = null
    //楼间距
    private var floorMargin = 10

    /**
     * lastRefreshTime belongs to the companion, so every instance shares it: it holds when the
     * pending refresh will fire, and 0 means none is pending.
     */
    companion object{
        //刷新时间
        private var lastRefreshTime: Long = 0
    }

    /**
     * banner车源下有多个标签
     */
    private fun hasMultiBanner(pictureBottomSlideBanner: String): Boolean{
        // Counts comma-separated parts, e.g. "a,b" gives 2 (true) and "a" gives 1 (false); "a,"
        // also splits into two parts and returns true.
        return if(pictureBottomSlideBanner.isNotEmpty()){
            val split = pictureBottomSlideBanner.split(",")
            split.size >= 2
        }else{
            false
        }
    }

    //过滤掉没有车源的tab
    private fun handleListData(model: ToFuData?, list: List<ToFuData.ToFuItem>?): List<ToFuData.ToFuItem>?{
        // Null or empty input returns null rather than an empty list, which bindData then treats
        // as fewer than two tabs.
        if(list == null){
            return null
        }
        if(EmptyUtil.isCollectionEmpty(list)){
            return null
        }
        //只保留有车源列表的item
        val newList = arrayListOf<ToFuData.ToFuItem>()
        list.forEach{
            // Kept items are modified in place to carry the parent model's randomMillis.
            if(it.skuArea != null && !it.skuArea?.skuList.isNullOrEmpty()){
                it.randomMillis = model?.randomMillis
                newList.add(it)
            }
        }
        return newList
    }

    /**
     * 设置楼间距margin
     */
    private fun handleFloorMargin(params: Map<String, Any?>?){
        if (EmptyUtil.isEmptyMap(params)) {
            return
        }
        //获取楼间距margin
        try {
            // A non-String router fails the cast and a non-numeric value fails toInt; both land in
            // the catch, leaving floorMargin at its previous value, e.g. "?floorMargin=12" gives
            // 12 dp but "?floorMargin=x" keeps the old margin.
            val floorMarginParam = Uri.parse(params?.get("router") as String?).getQueryParameter("floorMargin")
            floorMargin = if (TextUtils.isEmpty(floorMarginParam)) {
                10
            } else {
                floorMarginParam?.toInt() ?: 10
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //计算间距
        val padding = ScreenUtil.dip2px(floorMargin.toFloat())
        setPadding(padding, 0, padding, 0)
        // The 3 dp top margin is applied only when the map carries an Int "position"; otherwise
        // the root's margin is left unchanged.
        if (!EmptyUtil.isEmptyMap(params) && params?.get("position") is Int) {
            val params = viewBinding.layoutRoot.layoutParams as LayoutParams
            params.topMargin = ScreenUtil.dip2px(3f)
            viewBinding.layoutRoot.layoutParams = params
        }
    }

    /**
     * 车源倒计时
     */
    private val countDownFunc: ((delayTime: Long?)->Unit) = { delayTime ->
        onCountDown(delayTime)
    }

    /**
     * 主动刷新当前楼层
     */
    @Synchronized
    private fun onCountDown(delayTime: Long?){
        //标记车源有过期
        DataRecordHelper.saveFloorUpdate(floorKey, true)
        //刷新
        val run = Runnable {
            // Clearing the shared timestamp lets the next countdown schedule a new refresh.
            lastRefreshTime = 0
            EventBusService.getInstance().post(HomeFloorRefreshEvent(floorKey))
        }
        val nowTime = System.currentTimeMillis()
        // Schedules only when no refresh is pending or the scheduled time has passed. For example,
        // a call at t=1000 with delay 500 sets 1500, and a call at 1200 only marks the floor as
        // updated.
        if(nowTime - lastRefreshTime > 0){
            // A null delay or one below 1 ms falls back to 100 ms; the Long is truncated to Int
            // for the posting call.
            val time = if (delayTime != null && delayTime >= 1) delayTime.toInt() else 100
            lastRefreshTime = nowTime + time
            ThreadManager.postOnUiDelayed(run, time)
        }
    }

    /**
     * Tracks the click, then opens the car's jumpUrl, or an empty string when absent, with the
     * same mti. label_type is "2" only when the banner has several labels and the swipe was
     * automatic.
     */
    private val carClickFunc: (View, Boolean, ToFuData.ToFuItem?, ToFuData.SkuData.SkuItem?, Int)-> Unit = {
            _, isAutoSwipe, activeData, clickCarData, index,
        ->
        val pictureBottomSlideBanner = clickCarData?.pictureBottomSlideBanner ?: ""
        val isMultiBanner = hasMultiBanner(pictureBottomSlideBanner)
        val multiBanner = if(isMultiBanner && isAutoSwipe) "2" else "1"
        val mti = MtiTrackCarExchangeConfig.buildPageMti(
            "app_index",
            "market_new",
            "car", ""
        )
        TrackingHelper.track(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    MarketingViewImpl::class.java.name)
                .setMti(mti)
                .put("activity_name", (activeData?.getTabName()) ?: "")
                .put("label_type", multiBanner)
                .put("label_text", pictureBottomSlideBanner)
                .put("carid", clickCarData?.clueId ?: "")
                .params
        )
        Common.getService(OpenAPIService::class.java)
            .openNativePage(context, clickCarData?.jumpUrl ?: "", "", "", mti)
    }

    /**
     * Only forwards params to bindData; context and result are not read here.
     */
    fun loadData(
        context: Context,
        params: Map<String, Any?>?,
        result: (View?) -> Unit
    ) {
        bindData(params)
    }

    /**
     * 绑定业务数据
     */
    private fun bindData(params: Map<String, Any?>?){
        // Params are compared by their JSON text. The first call, or any call with null params,
        // always proceeds.
        if(lastParams != null && params != null &&
            JSON.toJSONString(lastParams) == JSON.toJSONString(params)){
            return
        }
        // Stored before validation, so a repeat of params that hid the view is also skipped.
        lastParams = params
        handleFloorMargin(params)

        if (EmptyUtil.isEmptyMap(params)) {
            viewBinding.root.visibility = View.GONE
            return
        }
        //获取业务数据
        val data  = params?.get("data")
        // Only a PageIndexData.Item replaces floorKey and toFuData; any other data value leaves
        // the previously parsed toFuData in place.
        if(data is PageIndexData.Item){
            data ?: kotlin.run {
                viewBinding.root.visibility = View.GONE
                return
            }
            floorKey = data.floorKey
            // Round-trips the generic payload through Gson JSON to turn it into a typed ToFuData.
            toFuData = Gson().fromJson<ToFuData>(Gson().toJson(data.data), ToFuData::class.java)
        }
        toFuData ?: kotlin.run {
            viewBinding.root.visibility = View.GONE
            return
        }
        //解析数据
        val items = handleListData(toFuData, toFuData?.navTabs)
        toFuData?.navTabs = items
        //少于2项，不显示
        if((items?.size ?: 0) < 2){
            viewBinding.root.visibility = View.GONE
            return
        }
        viewBinding.root.visibility = View.VISIBLE
        viewBinding.viewLeft.setData(items?.getOrNull(0))
        viewBinding.viewRight.setActiveItems(items?.getOrNull(1), items?.getOrNull(2))
    }

    fun onVisibilityChanged(
        view: View?,
        position: Int,
        params: Map<String, Any?>?,
        isVisible: Boolean,
        visibleDuration: Long
    ) {
        // Repeated reports of the same visibility send no exposure and leave auto play unchanged.
        if(visible == isVisible){
            return
        }
        //更新可见性
        visible = isVisible
        //曝光
        if(visible){
            //曝光数据
            val items = arrayListOf<ToFuData.ToFuItem>()
            //是否自动轮播
            val hasSingleBanner = arrayListOf<Boolean>()
            //左侧数据曝光
            val leftItem = viewBinding.viewLeft.getActiveData()
            if(leftItem != null){
                items.add(leftItem)
                // The left flag is true when the left item has at most two cars. This list is
                // passed to trackExposure as isAutoSwipe.
                hasSingleBanner.add((leftItem.skuArea?.skuList?.size ?: 0) <= 2)
            }
            //右侧数据曝光
            val rightItems = viewBinding.viewRight.getActiveData()
            rightItems.forEach {
                items.add(it)
                hasSingleBanner.add(true)
            }
            //循环发送曝光模型
            items.forEachIndexed { index, item ->
                trackExposure(item, hasSingleBanner.getOrNull(index) ?: false, items.size)
            }
        }
        //子控件显示
        viewBinding.viewLeft.setAutoPlay(visible)
    }

    /**
     * 曝光埋点
     */
    private fun trackExposure(activeData: ToFuData.ToFuItem, isAutoSwipe: Boolean, activeNum: Int){
        // Only the first car's banner text decides label_type for the exposure.
        val pictureBottomSlideBanner = activeData.skuArea?.skuList?.firstOrNull()?.pictureBottomSlideBanner ?: ""
        val isMultiBanner = hasMultiBanner(pictureBottomSlideBanner)
        val multiBanner = if(isMultiBanner && isAutoSwipe) "2" else "1"
        val mti = MtiTrackCarExchangeConfig.buildPageMti(
            "app_index",
            "market_new", "market_new", ""
        )
        TrackingHelper.reportStats(
            ITrackingService.ParamsBuilder()
                .setPageInfo(
                    PageType.INDEX_HOME_H5.getName(),
                    "app_index",
                    MarketingViewImpl::class.java.name)
                .setMti(mti)
                .put("activity_name", activeData.headArea?.tabName ?: "")
                .put("activity_num", activeNum.toString())
                .put("label_type", multiBanner)
                .put("label_text", pictureBottomSlideBanner)
                .params
        )
    }

    fun updateView(
        view: View?,
        params: Map<String, Any?>?
    ): Boolean {
        // A null view returns false without rebinding.
        view ?: return false
        //更新数据
        bindData(params)

        return true
    }

}
