/*
 * Shows a title area above a pager whose pages each hold two car cards, and advances the pager on
 * a timer. setData stores the item, binds the title, pads or repeats the SKU list, builds one page
 * per pair of entries, installs BannerPagerAdapter and starts the timer. scheduleAutoScroll and
 * scrollToNext call each other through the WeakHandler, while setAutoPlay starts or stops that
 * loop. Card clicks go through a per-page listener to carClickFunc, which also gets whether the
 * padded list has two or fewer entries.
 */
package com.cylavik.home.widget.marketing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.cylavik.home.adapter.BannerPagerAdapter
import com.cylavik.home.databinding.ViewMarketingActiveLeftBinding
import com.cylavik.home.databinding.ViewMarketingActiveLeftPageBinding
import com.cylavik.home.entry.ToFuData
import com.youth.banner.WeakHandler

class MarketingActiveLeftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewMarketingActiveLeftBinding =
        ViewMarketingActiveLeftBinding.inflate(LayoutInflater.from(context), this, true)

    private var activeData: ToFuData.ToFuItem? = null

    private var pagerAdapter: PagerAdapter? = null

    /**
     * Holds the single pending scroll; each scheduling clears it first so repeated calls never
     * stack timers.
     */
    private var handler = WeakHandler()

    private var autoPlay = true

    fun getActiveData() = activeData

    private var carClickFunc: (View, Boolean, ToFuData.ToFuItem?, ToFuData.SkuData.SkuItem?, Int) -> Unit =
        { _, _, _, _, _ -> }

    //自动翻页: 只在开启且页数不少于2时排队下一次
    @Synchronized
    private fun scheduleAutoScroll(time: Long) {
        if (!autoPlay) {
            return
        }

        // Runs before the page-count check, so scheduling with fewer than two pages still cancels
        // an earlier pending scroll.
        handler.removeCallbacksAndMessages(null)
        val adapter = pagerAdapter ?: return

        val count = adapter.count
        if (count < 2) {
            return
        }
        handler.postDelayed(Runnable { this.scrollToNext() }, time)
    }

    private fun scrollToNext() {
        val adapter = pagerAdapter ?: return

        val totalCount = adapter.count
        if (totalCount > 1) {
            val currentItem = binding.contentPage.currentItem + 1
            // Wraps to the first page, e.g. with 3 pages, index 2 moves to 3, which is not below
            // 3, so it goes to 0.
            val item = if (currentItem >= totalCount) 0 else currentItem
            binding.contentPage.setCurrentItem(item, true)
            // Only the first step after setData or resuming waits 3000 ms; later steps wait 3500
            // ms.
            scheduleAutoScroll(3500)
        }
    }

    private fun inflateItemPage(
        context: Context,
        dataList: MutableList<ToFuData.SkuData.SkuItem?>,
        realPos: Int,
        itemCarClickListener: (View, ToFuData.SkuData.SkuItem?, Int) -> Unit
    ): ViewMarketingActiveLeftPageBinding {
        // At most two entries fit on one page, so the cards start their own tag switching in that
        // case.
        val justXiaoCylavik = dataList.size <= 2
        val itemBinding = ViewMarketingActiveLeftPageBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        val item = dataList.getOrNull(realPos)
        itemBinding.car1.bind(activeData?.headArea, item, autoStartTagSwitch = justXiaoCylavik)
        itemBinding.car1.setOnClickListener {
            onCarOneClick(itemCarClickListener, itemBinding, item, realPos, it)
        }
        // On an odd-length list the last page's second slot is past the end, so getOrNull gives
        // null and car2 is bound with null.
        val item2 = dataList.getOrNull(realPos + 1)
        itemBinding.car2.bind(activeData?.headArea, item2, autoStartTagSwitch = justXiaoCylavik)
        itemBinding.car2.setOnClickListener {
            onCarTwoClick(itemCarClickListener, itemBinding, item2, realPos, it)
        }
        return itemBinding
    }

    private fun onCarOneClick(
        itemCarClickListener: (View, ToFuData.SkuData.SkuItem?, Int) -> Unit,
        itemBinding: ViewMarketingActiveLeftPageBinding,
        item: ToFuData.SkuData.SkuItem?,
        position: Int,
        view: View
    ) {
        // The callback gets the card view from the page binding and the page's starting index, not
        // the clicked view.
        itemCarClickListener(itemBinding.car1, item, position)
    }

    private fun onCarTwoClick(
        itemCarClickListener: (View, ToFuData.SkuData.SkuItem?, Int) -> Unit,
        itemBinding: ViewMarketingActiveLeftPageBinding,
        item: ToFuData.SkuData.SkuItem?,
        position: Int,
        view: View
    ) {
        itemCarClickListener(itemBinding.car2, item, position)
    }

    fun setAutoPlay(visible: Boolean) {
        val old = autoPlay
        autoPlay = visible
        // Only a change of state acts; setting the same value again neither restarts nor clears
        // the timer.
        if (visible && !old) {
            scheduleAutoScroll(3000)
        } else if (!visible && old) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun setCarClickFunc(func: (View, Boolean, ToFuData.ToFuItem?, ToFuData.SkuData.SkuItem?, Int) -> Unit) {
        carClickFunc = func
    }

    fun setCountDownFunc(func: (Long?) -> Unit) {
        binding.viewTitle.setCountDownFunc(func)
    }

    fun setData(firstActiveData: ToFuData.ToFuItem?) {
        activeData = firstActiveData
        val viewList = ArrayList<View>()

        val dataList = arrayListOf<ToFuData.SkuData.SkuItem?>()
        activeData?.skuArea?.skuList?.let {
            dataList.addAll(it)
        }
        //设置标题数据
        binding.viewTitle.bindData(
            activeData?.headArea,
            activeData?.countdownArea,
            activeData?.bottomButtonArea,
            randomMillis = activeData?.randomMillis,
            trackingStr = activeData?.tracking,
            isAutoSwipe = dataList.size <= 2,
            bottomSlideBanner = activeData?.skuArea?.skuList?.firstOrNull()?.pictureBottomSlideBanner
        )

        //3个时补一个空位, 3个和4个时再把列表重复一遍
        if (dataList.size == 3 || dataList.size == 4) {
            // Example: [a,b,c] becomes [a,b,c,null,a,b,c], 7 entries; [a,b,c,d] becomes 8 entries;
            // both give 4 pages.
            if (dataList.size == 3) {
                dataList.add(null)
            }
            activeData?.skuArea?.skuList?.let {
                dataList.addAll(it)
            }
        }

        // Rounds up: 7 entries give 3 + 1 = 4 pages, 8 give 4.
        val totalPage = dataList.size / 2 + if (dataList.size % 2 == 0) 0 else 1

        val itemCarClickListener: (View, ToFuData.SkuData.SkuItem?, Int) -> Unit = { v, d, i ->
            carClickFunc(v, dataList.size <= 2, activeData, d, i)
        }
        for (i in 0 until totalPage) {
            // Page i shows entries 2i and 2i+1.
            val inflateItemPage = inflateItemPage(context, dataList, i * 2, itemCarClickListener)
            viewList.add(inflateItemPage.root)
        }
        pagerAdapter = BannerPagerAdapter(viewList)
        // ViewPager treats values below 1 as 1, so neighbouring pages are still kept.
        binding.contentPage.offscreenPageLimit = 0
        binding.contentPage.adapter = pagerAdapter
        // The adapter must be set first, since scheduleAutoScroll returns early when pagerAdapter
        // is null.
        scheduleAutoScroll(3000)
    }
}
