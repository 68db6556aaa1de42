/*
 * Renders a home-page floor card for car orders from a params map. bind and refresh both go
 * through bindData: it applies side padding from the router, converts the item's data into
 * C1CarOrdersData, and then picks one header mode and one content mode. Each chosen child view is
 * shown while the others are hidden, and click handlers are wired to record tracking before
 * opening a jump URL. The shared state is the last parsed data, a change key that lets refresh
 * skip rebinding, and at most one countdown timer. That timer rebinds the header every second and
 * posts a floor refresh event when it reaches zero.
 */
package com.cylavik.home.view

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torsavex.awesome.common.base.Common
import com.torsavex.awesome.utils.EmptyUtil
import com.torsavex.awesome.utils.android.ScreenUtil
import com.torsavex.beetle.mp.bsal.api.ITrackingService
import com.torsavex.beetle.mp.bsl.base.EventBusService
import com.torsavex.beetle.mp.bsl.utils.ToastUtil
import com.torsavex.cylavik.bls.api.OpenAPIService
import com.torsavex.cylavik.bls.common.GlobalConfig
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper
import com.torsavex.cylavik.bls.common.event.HomeFloorRefreshEvent
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig
import com.torsavex.cylavik.bls.common.track.PageType
import com.google.gson.Gson
import com.cylavik.home.R
import com.cylavik.home.databinding.ViewHomeC1CarOrdersBinding
import com.cylavik.home.entry.C1CarOrdersData
import com.cylavik.home.entry.PageIndexData
import kotlin.math.max

/**
 * A vertical LinearLayout whose inflated binding is attached directly to it; JvmOverloads provides
 * both the one-argument and the two-argument constructor.
 */
class C1CarOrdersModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Used when the router has no floorMargin or it cannot be read; the number is passed
         * through ScreenUtil.a before being used as padding.
         */
        private const val DEFAULT_FLOOR_MARGIN = 10
    }

    /**
     * STATUS uses headerStatusView, while ICON_ACTION and STACK_ICON_ACTION both make the same
     * call on headerIconActionView.
     */
    private enum class HeaderMode {
        STATUS,
        ICON_ACTION,
        STACK_ICON_ACTION
    }

    /**
     * INVALID shows no content view, and bindContent then reports no content.
     */
    private enum class ContentMode {
        CAR_SOURCE,
        PENDING_INSPECTION,
        RESERVE_INFO,
        INVALID
    }

    /**
     * Inflated with attachToParent true, so the card views become children of this layout.
     */
    private val binding = ViewHomeC1CarOrdersBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Shared by the data round trip and by the change key built in bindData.
     */
    private val gson = Gson()
    /**
     * Null while the floor is hidden; trackExposure needs it, and track reads its tracking info
     * from it.
     */
    private var currentData: C1CarOrdersData? = null
    /**
     * Key from the last bind; refresh compares the new key with it to decide whether anything
     * changed.
     */
    private var currentKey: String? = null
    private var currentItem: PageIndexData.Item? = null
    /**
     * At most one timer runs, because startCountDown and bindData cancel the old one first.
     */
    private var countDownTimer: CountDownTimer? = null
    private var floorMargin: Int = DEFAULT_FLOOR_MARGIN

    init {
        orientation = VERTICAL
    }

    /**
     * A first bind always rebinds, even when the content matches what is already shown.
     */
    fun bind(params: Map<String, Any>?) {
        bindData(params, fromRefresh = false)
    }

    /**
     * Returns false only for a null view; otherwise it returns true whether or not it rebinds.
     */
    fun refresh(view: View?, params: Map<String, Any>?): Boolean {
        if (view == null) {
            return false
        }
        return bindData(params, fromRefresh = true)
    }

    /**
     * Exposure is reported only while visible and bound; its type is "one" without a more link and
     * "more" with one.
     */
    fun trackExposure() {
        if (visibility != VISIBLE) {
            return
        }
        val data = currentData ?: return
        track(
            isClick = false,
            trackType = "sale",
            extraParams = mutableMapOf(
                "type" to if (TextUtils.isEmpty(data.moreJumpUrl ?: "")) "one" else "more"
            )
        )
    }

    /**
     * Stops the timer so it no longer rebinds the header or posts refresh events after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        cancelCountDown()
        super.onDetachedFromWindow()
    }

    /**
     * Padding is applied before anything else, so it still changes when the data is missing or the
     * key is unchanged.
     */
    private fun bindData(params: Map<String, Any>?, fromRefresh: Boolean): Boolean {
        applyFloorMargin(params)
        val item = params?.get("data") as? PageIndexData.Item
        currentItem = item
        val dataMap = item?.data
        val data = if (item == null || dataMap == null) {
            null
        } else {
            // item.data is written to JSON and read back as C1CarOrdersData; any exception gives
            // null, which hides the floor.
            runCatching {
                gson.fromJson(gson.toJson(dataMap), C1CarOrdersData::class.java)
            }.getOrNull()
        }
        // Joins floorKey, router and the data's JSON, so a change in any of the three forces a
        // rebind on refresh.
        val key = item?.let { "${it.floorKey}_${it.router}_${gson.toJson(it.data)}" }
        // A refresh carrying the same floor content keeps the current binding
        if (fromRefresh && key != null && key == currentKey) {
            return true
        }
        currentKey = key
        // Cancelled before both the hide path and the rebind path, so a countdown from older data
        // cannot keep redrawing the header.
        cancelCountDown()
        if (data == null) {
            currentData = null
            visibility = GONE
            return true
        }
        currentData = data
        // Keeps the raw item on the view under R.id.tag_module_data.
        setTag(R.id.tag_module_data, item)
        bindModel(data)
        return true
    }

    private fun bindModel(data: C1CarOrdersData) {
        val countDownMillis = parseCountDown(data.titleArea?.countDownSeconds)
        val hasHeader = bindHeader(data, buildCountDownText(data.titleArea, countDownMillis))
        val hasContent = bindContent(data)

        // The divider appears only between a header and content that are both present; with
        // neither, the whole floor is gone.
        binding.divider.visibility = if (hasHeader && hasContent) VISIBLE else GONE
        visibility = if (hasHeader || hasContent) VISIBLE else GONE

        bindCard(data, hasContent)

        // The timer runs only with a positive countdown and a title that holds the placeholder.
        if (countDownMillis > 0L && hasCountDownTitle(data.titleArea)) {
            startCountDown(data, countDownMillis)
        }
    }

    private fun parseCountDown(countDownSeconds: Long?): Long {
        // Converts seconds to milliseconds: 90 gives 90000, while null, 0 or a negative value give
        // 0.
        return countDownSeconds?.takeIf { it > 0L }?.let { it * 1000L } ?: 0L
    }

    /**
     * Null when the title lacks the placeholder; "--:--:--" when the placeholder is there but no
     * positive countdown exists.
     */
    private fun buildCountDownText(titleArea: C1CarOrdersData.TitleArea?, countDownMillis: Long): String? {
        if (!hasCountDownTitle(titleArea)) {
            return null
        }
        return if (countDownMillis > 0L) {
            C1FloorBinders.formatCountDown(countDownMillis)
        } else {
            "--:--:--"
        }
    }

    /**
     * Both header views are hidden first and only the chosen one is bound; the timer also calls
     * this on every tick with fresh text.
     */
    private fun bindHeader(data: C1CarOrdersData, countDownText: String?): Boolean {
        hideHeaderViews()
        return when (resolveHeaderMode(data)) {
            HeaderMode.STATUS -> {
                binding.headerStatusView.bindTitleStatus(
                    data.titleArea,
                    data.statusArea,
                    countDownText
                )
            }

            // Action button clicks are tracked as "bottom_up".
            HeaderMode.ICON_ACTION -> {
                binding.headerIconActionView.bindHeader(
                    data.titleArea,
                    data.statusArea?.action,
                    countDownText
                ) { _, _ ->
                    onButtonClick(
                        btnName = data.statusArea?.action?.actionText,
                        action = "bottom_up",
                        jumpUrl = data.statusArea?.action?.actionUrl
                    )
                }
            }

            HeaderMode.STACK_ICON_ACTION -> {
                binding.headerIconActionView.bindHeader(
                    data.titleArea,
                    data.statusArea?.action,
                    countDownText
                ) { _, _ ->
                    onButtonClick(
                        btnName = data.statusArea?.action?.actionText,
                        action = "bottom_up",
                        jumpUrl = data.statusArea?.action?.actionUrl
                    )
                }
            }
        }
    }

    /**
     * The more row and its divider show only when moreJumpUrl is non-empty; a click is tracked as
     * "more" with a fixed label.
     */
    private fun bindContent(data: C1CarOrdersData): Boolean {
        hideContentViews()
        val hasMore = !TextUtils.isEmpty(data.moreJumpUrl)
        if (!hasMore) {
            binding.divider2.visibility = GONE
            binding.layoutMore.visibility = GONE
        } else {
            binding.divider2.visibility = VISIBLE
            binding.layoutMore.visibility = VISIBLE
            binding.layoutMore.setOnClickListener {
                onButtonClick(
                    btnName = "查看更多",
                    action = "more",
                    jumpUrl = data.moreJumpUrl
                )
            }
        }

        // Each mode tracks its own action code: bottom_down for car source, bottom_middle for the
        // two reserve layouts, and car for a vehicle tap.
        return when (resolveContentMode(data)) {
            ContentMode.CAR_SOURCE -> {
                binding.carSourceContentView.bindCarSource(data.carBasicArea, data.optionArea) { _, _ ->
                    onButtonClick(
                        btnName = data.optionArea?.optionText,
                        action = "bottom_down",
                        jumpUrl = data.optionArea?.optionUrl
                    )
                }
            }

            ContentMode.PENDING_INSPECTION -> {
                binding.pendingInspectionContentView.bindPendingInspection(data.reserveArea, data.optionArea) { _, _ ->
                    onButtonClick(
                        btnName = data.optionArea?.optionText,
                        action = "bottom_middle",
                        jumpUrl = data.optionArea?.optionUrl
                    )
                }
            }

            ContentMode.RESERVE_INFO -> {
                binding.reserveInfoContentView.bindReserveInfo(
                    data.reserveArea,
                    data.optionArea,
                    onActionClick = { _, _ ->
                        onButtonClick(
                            btnName = data.optionArea?.optionText,
                            action = "bottom_middle",
                            jumpUrl = data.optionArea?.optionUrl
                        )
                    },
                    onVehicleClick = {
                        onButtonClick(
                            btnName = "",
                            action = "car",
                            jumpUrl = data.reserveArea?.jumpUrl
                        )
                    }
                )
            }

            ContentMode.INVALID -> false
        }
    }

    /**
     * The listener is always set, but it only acts when content was present at bind time.
     */
    private fun bindCard(data: C1CarOrdersData, hasContent: Boolean) {
        binding.cardRoot.setOnClickListener {
            if (hasContent) {
                onButtonClick(
                    btnName = "",
                    action = "all",
                    jumpUrl = data.jumpUrl
                )
            }
        }
    }

    /**
     * Tracking happens before any navigation; with no jump URL nothing opens, and in debug builds
     * a toast names the button, or the action when the name is null.
     */
    private fun onButtonClick(btnName: String?, action: String, jumpUrl: String?) {
        trackClick(btnName, action)
        if (!TextUtils.isEmpty(jumpUrl)) {
            Common.getService(OpenAPIService::class.java)
                .openPage(Common.getInstance().getCurrentActivity(), jumpUrl ?: "")
        } else if (GlobalConfig.DEBUG) {
            val actionCode = btnName ?: action
            ToastUtil.showFailed("【$actionCode】跳转链接为空")
        }
    }

    /**
     * Empty params or a missing router leave the padding unchanged. A router ending in
     * "?floorMargin=16" gives 16, while "abc" gives 10; a non-hierarchical URI makes
     * getQueryParameter throw, which runCatching turns into the default.
     */
    private fun applyFloorMargin(params: Map<String, Any>?) {
        if (EmptyUtil.isEmpty(params)) {
            return
        }
        val router = params?.get("router") as? String ?: return
        runCatching {
            Uri.parse(router).getQueryParameter("floorMargin")?.toIntOrNull() ?: DEFAULT_FLOOR_MARGIN
        }.getOrDefault(DEFAULT_FLOOR_MARGIN).let { margin ->
            floorMargin = margin
            val padding = ScreenUtil.a(margin.toFloat())
            setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Blank icons are dropped first. For example, ["a", ""] gives ICON_ACTION and two non-empty
     * icons give STACK_ICON_ACTION. With no icons, an empty status text plus an action text also
     * gives ICON_ACTION; every other case gives STATUS.
     */
    private fun resolveHeaderMode(data: C1CarOrdersData): HeaderMode {
        val icons = data.titleArea?.icons.orEmpty().filter { !it.isNullOrEmpty() }
        return when {
            icons.size > 1 -> HeaderMode.STACK_ICON_ACTION
            icons.isNotEmpty() -> HeaderMode.ICON_ACTION
            data.statusArea?.statusText.isNullOrEmpty() && !data.statusArea?.action?.actionText.isNullOrEmpty() -> {
                HeaderMode.ICON_ACTION
            }

            else -> HeaderMode.STATUS
        }
    }

    /**
     * reserveArea takes precedence. Detail, with or without a car title, gives RESERVE_INFO; a car
     * title alone gives PENDING_INSPECTION; neither falls back to the car source check.
     */
    private fun resolveContentMode(data: C1CarOrdersData): ContentMode {
        val reserveArea = data.reserveArea
        if (reserveArea != null) {
            val showCarTitle = hasCarTitle(reserveArea)
            val showReserveDetail = hasReserveDetail(reserveArea)
            return when {
                showCarTitle && showReserveDetail -> ContentMode.RESERVE_INFO
                showCarTitle -> ContentMode.PENDING_INSPECTION
                showReserveDetail -> ContentMode.RESERVE_INFO
                hasCarSourceContent(data) -> ContentMode.CAR_SOURCE
                else -> ContentMode.INVALID
            }
        }
        return if (hasCarSourceContent(data)) {
            ContentMode.CAR_SOURCE
        } else {
            ContentMode.INVALID
        }
    }

    /**
     * True when any one of the six picture, title, price and tag fields is non-empty.
     */
    private fun hasCarSourceContent(data: C1CarOrdersData): Boolean {
        val basicArea = data.carBasicArea ?: return false
        return !(basicArea.pictureUrl.isNullOrEmpty() &&
                basicArea.title.isNullOrEmpty() &&
                basicArea.price?.priceString.isNullOrEmpty() &&
                basicArea.price?.value.isNullOrEmpty() &&
                basicArea.price?.unit.isNullOrEmpty() &&
                basicArea.titleTag.isNullOrEmpty())
    }

    /**
     * True when either the reserve time or the address is non-empty.
     */
    private fun hasReserveDetail(reserveArea: C1CarOrdersData.ReserveArea): Boolean {
        return !(reserveArea.reserveTime.isNullOrEmpty() &&
                reserveArea.reserveAddress.isNullOrEmpty())
    }

    /**
     * True when either the car title or its tag is non-empty.
     */
    private fun hasCarTitle(reserveArea: C1CarOrdersData.ReserveArea): Boolean {
        return !(reserveArea.carTitle.isNullOrEmpty() && reserveArea.carTitleTag.isNullOrEmpty())
    }

    /**
     * The escaped dollar sign makes this the literal text ${countDownTime} rather than Kotlin
     * interpolation.
     */
    private fun hasCountDownTitle(titleArea: C1CarOrdersData.TitleArea?): Boolean {
        return titleArea?.title?.contains("\${countDownTime}") == true
    }

    /**
     * Ticks every second with the remaining time. On finish it shows zeros, clears the timer and
     * posts HomeFloorRefreshEvent("c1_car_orders") so the floor can be reloaded.
     */
    private fun startCountDown(data: C1CarOrdersData, countDownMillis: Long) {
        cancelCountDown()
        countDownTimer = object : CountDownTimer(max(countDownMillis, 0L), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                bindHeader(data, C1FloorBinders.formatCountDown(millisUntilFinished))
            }

            override fun onFinish() {
                bindHeader(data, "00:00:00")
                cancelCountDown()
                EventBusService.getInstance().post(
                    HomeFloorRefreshEvent("c1_car_orders")
                )
            }
        }.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * bottom_name is added only for a non-empty name, so card and vehicle clicks, which pass "",
     * send no bottom_name.
     */
    private fun trackClick(orderModule: String?, action: String) {
        val extraParams = mutableMapOf<String, String>()
        if (!TextUtils.isEmpty(orderModule)) {
            extraParams["bottom_name"] = orderModule ?: ""
        }
        track(true, action, extraParams)
    }

    /**
     * trackType becomes part of the mti: "sale" for exposure, or the action code for clicks.
     * Clicks go to TrackingHelper.track and exposures go to reportStats.
     */
    private fun track(isClick: Boolean, trackType: String, extraParams: Map<String, String>) {
        val mti = MtiTrackCarExchangeConfig.buildPageMti(
            PageType.INDEX_HOME_H5.getName(),
            "order_sale",
            trackType,
            ""
        )
        val builder = ITrackingService.ParamsBuilder()
            .setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", C1CarOrdersViewImpl::class.java.name)
            .setMti(mti)
            .put("tracking", currentData?.trackingInfo ?: "")
            .putAll(extraParams)

        if (isClick) {
            TrackingHelper.track(builder.params)
        } else {
            TrackingHelper.reportStats(builder.params)
        }
    }

    /**
     * Hiding both views first leaves only the one the chosen mode shows.
     */
    private fun hideHeaderViews() {
        binding.headerStatusView.visibility = GONE
        binding.headerIconActionView.visibility = GONE
    }

    /**
     * Hidden before the content mode is chosen, so at most one content view is visible.
     */
    private fun hideContentViews() {
        binding.carSourceContentView.visibility = GONE
        binding.pendingInspectionContentView.visibility = GONE
        binding.reserveInfoContentView.visibility = GONE
    }
}
