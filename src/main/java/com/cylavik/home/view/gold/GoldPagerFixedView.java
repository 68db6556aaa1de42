/*
 * Shows a horizontally paged grid of navigation entries for a home screen floor, in a two-row
 * style (MT) or a one-row style (TB), and reports exposure, click and guide statistics. Host calls
 * to bindViewData or loadWithCallback pass a map through bindData. bindData reads spacing from the
 * router query, converts the payload into grid data and gives one or two ItemPageView pages to the
 * pager widget. Pager progress drives the indicator and a height-change event, and showing a page
 * or becoming visible reports exposures. An auto-scroll guide starts on visibility or a popup
 * event only while a stored flag says it has not played, and touches or going invisible cut it
 * short.
 */
package com.cylavik.home.view.gold;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.HomePreloadService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.event.HomeGoldHeightChangeEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.google.gson.Gson;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeGoldPagerBinding;
import com.cylavik.home.entry.GridNavigationData;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.helper.DataRecordHelper;
import com.cylavik.home.utils.HomeUtils;
import com.cylavik.home.widget.goldpage.GoldPagerView;
import com.cylavik.home.widget.goldpage.GoldPagerView.IContentPageView;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The layout is inflated into this view at construction, so binding is non-null from then on; the
 * style is fixed per instance and selects both the page layout and the tracking type label.
 */
public class GoldPagerFixedView extends FrameLayout {

    /**
     * One pager page: its items are laid out as rows of up to STYLE_TB_ITEM_COUNT_PER_LINE entries
     * inside a vertical LinearLayout, which is built once in the constructor and returned by
     * getView.
     */
    static class ItemPageView extends GoldPagerView.IContentPageView {

        List<GridNavigationData.GridItem> gridItems;
        private final int containerWidth;
        /**
         * Subtracted from containerWidth only for the outer container width; each row is sized
         * from containerWidth and the two margins instead.
         */
        private int leftOffset;
        private final int marginStart;
        private final int marginEnd;
        private final boolean firstRowTall;
        /**
         * Position of this page's first item in the full list (0, 5 or 10 as the builders pass
         * it), not a page number; click and exposure indices add it to the in-page position.
         */
        private int pageIndex;
        private GoldPageItemView.ClickListener clickListener;
        private final GoldPageLineView[] lines;
        private final Context context;
        private LinearLayout container;
        private Style style;
        /**
         * Run from onShow; the builders pass pageIndexUpdater, so showing a page triggers the
         * page-change check.
         */
        private Runnable onPageShown;
        int itemHeight;
        int tallItemHeight;
        private int totalHeight;

        public ItemPageView(Context context, Style style, List<GridNavigationData.GridItem> gridItems, int containerWidth, int leftOffset, int marginStart, int marginEnd, boolean firstRowIsTall, int pageIndex, GoldPageItemView.ClickListener clickListener, Runnable callback) {
            this.context = context;
            this.style = style;
            this.gridItems = gridItems;
            this.containerWidth = containerWidth;
            this.leftOffset = leftOffset;
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
            firstRowTall = firstRowIsTall;
            this.pageIndex = pageIndex;
            this.clickListener = clickListener;
            this.onPageShown = callback;
            // Row count is the ceiling of items / 5 with a minimum of one, so an empty list still
            // gets one row; e.g. 7 items: 7 % 5 = 2, so 7 / 5 + 1 = 2 rows, while 10 items give
            // exactly 2.
            int lineCount = 1;
            if (gridItems.size() > STYLE_TB_ITEM_COUNT_PER_LINE) {
                if (this.gridItems.size() % STYLE_TB_ITEM_COUNT_PER_LINE == 0) {   // 行数
                    lineCount = this.gridItems.size() / STYLE_TB_ITEM_COUNT_PER_LINE;
                } else {
                    lineCount = this.gridItems.size() / STYLE_TB_ITEM_COUNT_PER_LINE + 1;
                }
            }
            lines = new GoldPageLineView[lineCount];
            itemHeight = context.getResources().getDimensionPixelSize(R.dimen.ds104);
            tallItemHeight = context.getResources().getDimensionPixelSize(R.dimen.ds146);
            totalHeight = 0;
            // Uses the same isTallLine rule as buildLines, so the container height matches its
            // rows; e.g. MT with a tall first row and 2 rows gives ds146 + ds104.
            for (int i = 0; i < lineCount; i++) {
                totalHeight += isTallLine(i) ? tallItemHeight : itemHeight;
            }
            buildLines();
        }

        private void buildLines() {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            // The container is narrower than containerWidth by leftOffset, while each row below is
            // narrower by its margins; only the first TB page passes a non-zero leftOffset, so
            // only there do the two widths differ.
            container.setLayoutParams(new ViewGroup.LayoutParams(containerWidth - leftOffset, totalHeight));
            container.removeAllViews();
            for (int i = 0; i < lines.length; i++) {
                boolean isTall = isTallLine(i);
                lines[i] = new GoldPageLineView(context, null, isTall, clickListener);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(containerWidth - marginStart - marginEnd, isTall ? tallItemHeight : itemHeight);
                params.setMargins(marginStart, 0, marginEnd, 0);
                lines[i].setLayoutParams(params);
                // Every row receives the whole list together with its row number.
                lines[i].bindItems(i, gridItems);
                container.addView(lines[i]);
            }
        }

        /**
         * For any style other than MT every row is tall; MT pages use the tall height only for row
         * 0, and only when firstRowTall is set.
         */
        private boolean isTallLine(int line) {
            return style != Style.MT || (firstRowTall && line == 0);
        }

        @Override
        public List<GridNavigationData.GridItem> getGridItems() {
            return gridItems;
        }

        @Override
        public int getIndex() {
            return pageIndex;
        }

        @Override
        public View getView() {
            return container;
        }

        @Override
        public void onShow() {
            if (onPageShown != null)
                onPageShown.run();
        }

        @Override
        public void onHide() {

        }

        @Override
        public int getFixedHeight() {
            return totalHeight;
        }
    }

    /**
     * Items per row in both styles; it also sizes the first TB page and is the item offset of the
     * second TB page.
     */
    private static final int STYLE_TB_ITEM_COUNT_PER_LINE = 5;
    private ViewHomeGoldPagerBinding binding;
    /**
     * Spacing in dp, split in half on each side as the page margin; it is 16 until a router URL is
     * parsed, and 10 when that URL has no floorMargin value.
     */
    private int floorMargin = 16;
    private GridNavigationData gridData;
    private Style style = null;
    /**
     * True between ACTION_DOWN and the first ACTION_MOVE; a release while it is still true counts
     * as a tap.
     */
    private boolean touchDown = false;
    /**
     * Last height ratio posted, in 0.1 steps; it starts at -1 so the first scroll callback always
     * posts.
     */
    private float heightRatio = -1;
    private final GoldPageItemView.ClickListener itemClickListener = GoldPagerFixedView.this::onItemClick;
    /**
     * Page index last reported, compared in checkPageIndex so each page change reports exposures
     * once.
     */
    private int lastPageIndex;
    private final Runnable pageIndexUpdater = this::onPageIndexChanged;
    /**
     * Null until first read from DataRecordHelper; true means the stored flag says the guide has
     * not played, and false means it must not play.
     */
    private Boolean guideShown = null;

    public GoldPagerFixedView(@NonNull Context context, Style style) {
        super(context);
        this.style = style;
        inflateBinding(context);
    }

    /**
     * The index placed in the mti is the item's position in the full list, not within its page.
     */
    private void trackItemExposure(GridNavigationData.GridItem data, int index) {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "gold_fixed", "fixed", String.valueOf(index));
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GoldPagerFixedView.class.getName()).setMti(mti).put("button_name", data.getTitle()).put("type", style == Style.MT ? "两行" : "一行").getParams());
    }

    private void bindData(Map<String, Object> data) {
        // 解析floorMargin字段
        parseFloorMargin(data);
        // Margin parsing runs before the empty check, so floorMargin and the content top margin
        // are set before bindContent sizes the pages; it does nothing for an empty map.
        GridNavigationData newData = null;
        if (EmptyUtil.isEmptyMap(data)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        } else if (data.get("data") instanceof PageIndexData.Item) {
            PageIndexData.Item localData = (PageIndexData.Item) data.get("data");
            if (localData == null) {
                binding.getRoot().setVisibility(View.GONE);
                return;
            }
            String appData = new Gson().toJson(localData.getData());
            newData = new Gson().fromJson(appData, GridNavigationData.class);
        }
        if (newData == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // gridData is replaced only after a successful conversion; a failed bind hides the root
        // but leaves the earlier gridData in place.
        gridData = newData;
        bindContent(this.gridData);
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    private IContentPageView[] buildMtPages(List<GridNavigationData.GridItem> items, int pageWidth, int pageMargin) {
        IContentPageView[] contentPages = null;
        // Up to 10 items (two rows of five) fit on one page; the indicator is set INVISIBLE rather
        // than GONE, so it keeps its space.
        if (items.size() <= 10) {
            contentPages = new IContentPageView[1];
            contentPages[0] = new ItemPageView(getContext(), Style.MT, items, pageWidth, 0, pageMargin, pageMargin, true, 0, itemClickListener, pageIndexUpdater);
            binding.horIndicator.setVisibility(View.INVISIBLE);
        } else {
            contentPages = new IContentPageView[2];    // [0:目标内容, 1:下一页内容]
            // Beyond 10 items, items 0–9 go to the first page with a tall first row and all the
            // rest to a second page with no tall rows. Its offset 10 makes its indices continue
            // from the first page; e.g. 13 items give a second page of 3 items in one short row.
            contentPages[0] = new ItemPageView(getContext(), Style.MT, items.subList(0, 10), pageWidth, 0, pageMargin, pageMargin, true, 0, itemClickListener, pageIndexUpdater);
            contentPages[1] = new ItemPageView(getContext(), Style.MT, items.subList(10, items.size()), pageWidth, 0, pageMargin, pageMargin, false, 10, itemClickListener, pageIndexUpdater);
            binding.horIndicator.setVisibility(View.VISIBLE);
        }
        return contentPages;
    }

    private void bindContent(GridNavigationData data) {
        List<GridNavigationData.GridItem> contents = data.getContents();
        // With no contents only llContent is hidden; the pager keeps whatever pages it had, and
        // the root stays visible because bindData shows it afterwards.
        if (EmptyUtil.isEmptyList(contents)) {
            binding.llContent.setVisibility(View.GONE);
            return;
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
        }
        int pageWidth = ScreenUtil.getScreenWidth();
        // Each side margin is half the floor spacing; e.g. floorMargin 16 gives dp2px(8).
        int pageMargin = ScreenUtil.dp2px(floorMargin / 2.0f);
        IContentPageView[] contentPages = null;
        if (style == Style.MT) {
            contentPages = buildMtPages(contents, pageWidth, pageMargin);
        } else {
            contentPages = buildTbPages(contents, pageWidth, pageMargin);
        }
        binding.recyclerView.setContent(contentPages);
        // 滑动时更新指示器并通知高度变化
        binding.recyclerView.setProgressListener(GoldPagerFixedView.this::onPageScrolled);
    }

    private IContentPageView[] buildTbPages(List<GridNavigationData.GridItem> items, int pageWidth, int pageMargin) {
        int pageItemWidth;
        IContentPageView[] contentPages = null;
        // Up to five items make a single one-row page, and that row is tall because the style is
        // TB.
        if (items.size() <= STYLE_TB_ITEM_COUNT_PER_LINE) {
            contentPages = new IContentPageView[1];
            contentPages[0] = new ItemPageView(getContext(), Style.TB, items, pageWidth, 0, pageMargin, pageMargin, false, 0, itemClickListener, pageIndexUpdater);
            binding.horIndicator.setVisibility(View.INVISIBLE);
        } else {
            contentPages = new IContentPageView[2];    // [0:目标内容, 1:下一页内容]
            // The first page is sized to the screen width less half an item width, plus a margin
            // spread over 11 gaps. E.g. pageWidth 1080, pageMargin 24: pageItemWidth = 1032 / 5 =
            // 206, leftSpace = 1080 - 103 = 977, baseWidth = 1080 - 24 - 103 = 953, margin = (1030
            // - 953) / 11 = 7. leftSpace then becomes 984, the container 984 - 7 = 977 wide and
            // its row 984 - 24 = 960.
            pageItemWidth = (pageWidth - pageMargin * 2) / STYLE_TB_ITEM_COUNT_PER_LINE;
            int leftSpace = pageWidth - pageItemWidth / 2;
            float baseWidth = pageWidth * 1.0f - pageMargin - pageItemWidth / 2.0f;
            int margin = (int) ((STYLE_TB_ITEM_COUNT_PER_LINE * pageItemWidth * 1.0f - baseWidth) / (1.0f * STYLE_TB_ITEM_COUNT_PER_LINE * 2 + 1));
            // margin is positive roughly when half an item width exceeds pageMargin; otherwise
            // leftSpace stays as computed, but the zero or negative margin is still passed as
            // leftOffset and so widens the first container.
            if (margin > 0) {
                leftSpace += margin;
            }
            contentPages[0] = new ItemPageView(getContext(), Style.TB, items.subList(0, STYLE_TB_ITEM_COUNT_PER_LINE), leftSpace, margin, pageMargin, 0, false, 0, itemClickListener, pageIndexUpdater);
            // The second page takes every item after the fifth, with a margin only on its right,
            // and offset 5 so its indices follow the first page; with more than 10 items it gets
            // extra rows.
            contentPages[1] = new ItemPageView(getContext(), Style.TB, items.subList(STYLE_TB_ITEM_COUNT_PER_LINE, items.size()), pageWidth - pageMargin, 0, 0, pageMargin, false, STYLE_TB_ITEM_COUNT_PER_LINE, itemClickListener, pageIndexUpdater);
            binding.horIndicator.setVisibility(View.VISIBLE);
        }
        return contentPages;
    }

    /**
     * Binds the data the same way bindViewData does.
     */
    public void loadWithCallback(@NonNull Context context, @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> callback) {
        bindData(data);
    }

    /**
     * Handles two host events: a root touch-down, which interrupts a running guide from outside
     * this view, and a fullscreen-popup event, which tries to start the guide. The two name checks
     * are independent.
     */
    public void onHostEvent(@NonNull String eventName, @Nullable Map<String, Object> bizData) {
        if (binding == null) {
            return;
        }
        if (EmptyUtil.isEmptyMap(bizData)) {
            return;
        }
        if ("rootDispatchTouchEvent".equals(eventName)) {
            Object action = bizData.get("action");
            if (action == null) {
                return;
            }
            try {
                // The action is unboxed as an Integer; any other type throws and the catch ignores
                // it.
                int eventAction = (int) action;
                if (eventAction == MotionEvent.ACTION_DOWN) {
                    // The interrupt runs 20 ms later. If the touch also reached this view,
                    // dispatchTouchEvent has already cancelled the guide as CLICK_INNER and
                    // onAnimationCancel has cleared guideAnimator, so the delayed CLICK_GLOBAL
                    // call finds nothing running.
                    if (guideAnimator != null) {
                        // 延时中断引导
                        postDelayed(() -> onGlobalTouchDown(), 20);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        if ("gzFullscreenPopupShow".equals(eventName)) {
            // showGuide applies its own checks, so this may do nothing.
            showGuide();
        }
    }

    /**
     * Runs from each page's onShow and reports exposures only when the pager's current page
     * differs from the one last recorded. It locks on this instance, the same monitor showGuide
     * uses, and pager errors are ignored and leave lastPageIndex unchanged.
     */
    private void checkPageIndex() {
        synchronized (GoldPagerFixedView.this) {
            try {
                int curPageIndex = binding.recyclerView.getCurrentPageIndex();
                if (lastPageIndex == curPageIndex) {
                    return;
                }
                lastPageIndex = curPageIndex;
                // 上报点位
                trackExposure();
            } catch (Exception e) {

            }
        }
    }

    public void onVisibilityChanged(@Nullable View container, int index, @Nullable Map<String, Object> data, boolean visible, long stayMs) {
        if (visible) {
            if (gridData == null) {
                return;
            }
            // Becoming visible reports the current page and stores its index, so a following
            // onShow for that same page does not report it again.
            trackExposure();
            try {
                lastPageIndex = binding.recyclerView.getCurrentPageIndex();
            } catch (Exception e) {
            }
            // 动画仅执行一次
            showGuide();
        } else {
            // Leaving view cancels a running guide and scrolls back to the start; the page the
            // user moved to is recorded 500 ms later.
            interruptGuide(true, GuideInterceptType.INVISIBLE, "invisible");
        }
    }

    private void onPageScrolled(int currentPageIndex, int pageCount, float offsetPercent) {
        if (pageCount < 1) {
            return;
        }
        // Progress becomes a ratio across pages, truncated to one decimal; e.g. page 0, offset
        // 0.37, two pages: 0.37 * 10 = 3.7, cast to 3, giving 0.3. The event and the indicator
        // update happen only when this ratio changes, so movement within one tenth posts nothing.
        float fixedLayoutRadio = (int) (((currentPageIndex + offsetPercent) / (pageCount - 1)) * 10) / 10.0f;
        if (fixedLayoutRadio == heightRatio) {
            return;
        }
        heightRatio = fixedLayoutRadio;
        // 事件回调
        EventBusService.getInstance().post(new HomeGoldHeightChangeEvent());
        // The indicator gets the raw offsetPercent, not the rounded ratio.
        binding.horIndicator.setProgress(offsetPercent);
    }

    private void onPageIndexChanged() {
        checkPageIndex();
    }

    /**
     * Smooth-scrolls left by the pager's current horizontal offset, which returns it to the start;
     * a zero or negative offset is left alone.
     */
    private void scrollBackToStart() {
        int offset = binding.recyclerView.getRecyclerViewOffsetX();
        if (offset > 0) {
            binding.recyclerView.smoothScrollBy(-offset, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch inside cancels a running guide without scrolling back; scrolling back
            // happens only on a release with no movement.
            interruptGuide(false, GuideInterceptType.CLICK_INNER, "inner touch down");
            touchDown = true;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            touchDown = false;
        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && touchDown) {
            touchDown = false;
            scrollBackToStart();
        }
        // The event is always passed on, so item clicks and pager scrolling still reach the
        // children.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 中断用户引导
     *
     * @param scrollBack    是否往回滑动
     * @param interruptType 中断原因
     * @param debugTip      debug提示
     */
    private void interruptGuide(boolean scrollBack, GuideInterceptType interruptType, String debugTip) {
        // Does nothing unless a guide animation is running; cancel() runs the listener's
        // onAnimationCancel, which clears guideAnimator and marks the run as cancelled, so no
        // completion is reported.
        if (guideAnimator != null && guideAnimator.isRunning()) {
            guideAnimator.cancel();
            if (scrollBack) {
                scrollBackToStart();
            }
            // The INVISIBLE case records the stop after 500 ms through stopGuideByClick, with the
            // top page key and reason "click"; other causes log and report at once with an empty
            // page key and reason "invisible".
            if (interruptType == GuideInterceptType.INVISIBLE) {
                // 延时记录中断时所在的页面
                ThreadManager.postOnUiDelayed(() -> stopGuideByClick(debugTip), 500);
            } else {
                LogHelper.withTag("GoldGuide").info("引导中断 -------------- " + debugTip);
                trackGuideResult(false, "", "invisible");
            }
        }
    }

    /**
     * is_showlead is "0" when the guide finished and "1" when it was cut short; a null or empty
     * page key or reason is sent as an empty string.
     */
    private void trackGuideResult(boolean isFinished, String topPageKey, String reason) {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "gold_fixed_lead", "fixed", "rank");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GoldPagerFixedView.class.getName()).setMti(mti)
                .put("is_showlead", isFinished ? "0" : "1")
                .put("lead_environment", "0")
                .put("stop_stay_page", TextUtils.isEmpty(topPageKey) ? "" : topPageKey)
                .put("stop_reason", TextUtils.isEmpty(reason) ? "" : reason)
                .getParams());
    }

    private void stopGuideByClick(String debugTip) {
        String topPageKey;
        // The stop page is the top activity's page key when it is a BaseActivity with a non-empty
        // key, otherwise its class name, "" when there is no top activity, and "background" when
        // the app is not in the foreground.
        if (ActivityHelper.getInstance().isForeground()) {
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity instanceof BaseActivity) {
                topPageKey = ((BaseActivity) activity).getPageKey();
                if (TextUtils.isEmpty(topPageKey)) {
                    topPageKey = activity.getClass().getName();
                }
            } else {
                topPageKey = activity == null ? "" : activity.getClass().getName();
            }
        } else {
            topPageKey = "background";
        }
        LogHelper.withTag("GoldGuide").info("引导中断 -------------- " + debugTip + " , topPageKey = " + topPageKey);
        trackGuideResult(false, topPageKey, "click");
    }

    @Nullable
    private AnimatorSet guideAnimator = null;

    public enum GuideInterceptType {
        CLICK_INNER,
        CLICK_GLOBAL,
        INVISIBLE
    }

    public enum Style {
        TB,
        MT
    }

    /**
     * Gates, in order: no guide already active, no preload in progress, pager on page 0, and the
     * stored flag still unplayed. It runs under the instance lock shared with checkPageIndex.
     */
    private synchronized void showGuide() {
        if (guideAnimator != null) {
            LogHelper.withTag("GoldGuide").info("当前有引导正在播放中，break...");
            return;
        }
        HomePreloadService service = Common.getService(HomePreloadService.class);
        if (service.isPreloading()) {
            LogHelper.withTag("GoldGuide").info("有弹窗展示中，break...");
            return;
        }
        if (binding.recyclerView.getCurrentPageIndex() != 0) {
            LogHelper.withTag("GoldGuide").info("非第一页，break...");
            return;
        }
        // Each guide step scrolls 30% of the screen width; e.g. 1080 px gives 324 px.
        final int scrollStepWidth = ScreenUtil.getScreenWidth() * 3 / 10;
        if (guideShown == null) {
            // The stored flag is read once and inverted, so a true guideShown means the guide has
            // not played yet.
            guideShown = DataRecordHelper.INSTANCE.isGoldGuideShown() == false;
        }
        if (guideShown == false) {
            LogHelper.withTag("GoldGuide").info("无需显示引导，break...");
            return;
        }
        LogHelper.withTag("GoldGuide").debug("show ==========================");
        guideAnimator = HomeUtils.INSTANCE.createGuideScrollAnimator(scrollStepWidth, GoldPagerFixedView.this::scrollGuideBy);
        guideAnimator.addListener(new AnimatorListenerAdapter() {

            // Set by onAnimationCancel, which runs before onAnimationEnd when the set is
            // cancelled, so onAnimationEnd reports completion only for a run that was not
            // cancelled; reset on each start.
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                guideAnimator = null;

                if (cancelled == false) {
                    LogHelper.withTag("GoldGuide").debug("引导完成 *******************");
                    trackGuideResult(true, "", "");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                guideAnimator = null;

                cancelled = true;
            }
        });
        // The flag is saved right after starting, both persistently and in guideShown, so a guide
        // that is interrupted later still counts as shown and this view does not replay it.
        guideAnimator.start();

        // showed
        DataRecordHelper.INSTANCE.saveGoldGuideShown(true);
        guideShown = false;
    }

    /**
     * Called for each animator step; scrolls the pager horizontally by the given step.
     */
    private Unit scrollGuideBy(Integer scrollingStep, String s) {
        binding.recyclerView.scrollBy(scrollingStep.intValue(), 0);
        return null;
    }

    private void onGlobalTouchDown() {
        // Unlike inner touches, outside touches also scroll the pager back to its start.
        interruptGuide(true, GuideInterceptType.CLICK_GLOBAL, "global touch down");
    }

    /**
     * Rapid repeat clicks and null items are ignored. The index is the in-page position plus the
     * current page's item offset; e.g. in MT with 13 items, the third item on the second page
     * gives 2 + 10 = 12.
     */
    private void onItemClick(GridNavigationData.GridItem data, int positionInPage) {
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        if (data == null) {
            return;
        }
        // convert position to index
        IContentPageView pageView = binding.recyclerView.getCurrentPageView();
        int index = positionInPage + (pageView == null ? 0 : pageView.getIndex());
        String mti = MtiTrackCarExchangeConfig.buildPageMti("app_index", "gold_fixed", "fixed", String.valueOf(index));
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.INDEX_HOME_H5.getName(), "app_index", GoldPagerFixedView.class.getName()).setMti(mti).put("button_name", data.getTitle()).put("type", style == Style.MT ? "两行" : "一行").getParams());
        // The same mti goes to the page opener, along with the item's link and title and the
        // current activity.
        Common.getService(OpenAPIService.class).openNativePage(Common.getInstance().getCurrentActivity(), data.getLink(), data.getTitle(), "", mti);
    }

    /**
     * Replaces llContent's params with MATCH_PARENT width and WRAP_CONTENT height; a position of 0
     * or less adds a 3 dp top margin, a positive position none, and a missing or non-Integer
     * position leaves the top margin at 0.
     */
    private void setMoudleMargin(@Nullable Map<String, Object> data) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        if (!EmptyUtil.isEmptyMap(data) && data.get("position") instanceof Integer) {
            int pos = (Integer) data.get("position");
            int topMargin = pos > 0 ? 0 : 3;
            lp.topMargin = ScreenUtil.dp2px(topMargin);
        }
        binding.llContent.setLayoutParams(lp);
    }

    private void inflateBinding(Context context) {
        // Attaching to this makes the inflated layout a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_home_gold_pager, this, true);
    }

    /**
     * floorMargin comes from the floorMargin query parameter of the router URL, falling back to 10
     * when empty or absent. A missing or non-String router, or a non-numeric value, throws into
     * the catch and keeps the previous value; the content margin is set afterwards either way.
     */
    private void parseFloorMargin(Map<String, Object> data) {
        if (!EmptyUtil.isEmptyMap(data)) {
            try {
                String url = (String) data.get("router");
                Uri uri = Uri.parse(url);
                String floorMargin = uri.getQueryParameter("floorMargin");
                if (TextUtils.isEmpty(floorMargin)) {
                    this.floorMargin = 10;
                } else {
                    this.floorMargin = Integer.parseInt(floorMargin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置模块间的边距
            setMoudleMargin(data);
        }
    }

    /**
     * Returns false without binding when view is null; otherwise it binds and returns true, even
     * when bindData ends up hiding the view.
     */
    public boolean bindViewData(@Nullable View view, @Nullable Map<String, Object> data) {
        if (view == null) {
            return false;
        }
        bindData(data);
        return true;
    }

    /**
     * Reports every non-null item on the current page with its full-list index, for example
     * indices 0–4 on the first TB page.
     */
    public void trackExposure() {
        if (gridData == null) {
            return;
        }
        int currentPageIndex = binding.recyclerView.getCurrentPageIndex();
        IContentPageView currentPageView = binding.recyclerView.getCurrentPageView();
        List<GridNavigationData.GridItem> cutItems = currentPageView == null ? null : currentPageView.getGridItems();
        int itemIndexOffset = currentPageView == null ? 0 : currentPageView.getIndex();
        if (EmptyUtil.isEmptyList(cutItems)) {
            return;
        }
        int itemCount = cutItems.size();
        for (int i = 0; i < itemCount; i++) {
            GridNavigationData.GridItem data = cutItems.get(i);
            if (data == null) {
                continue;
            }
            trackItemExposure(data, itemIndexOffset + i);
        }
        // 两行样式默认上报第一页，一行样式条件上报第二页
        if (style == Style.TB && currentPageIndex == 0) {
            try {
                // For TB on page 0, only the first item of the next page is added, with that
                // page's offset as its index; e.g. with 8 items this adds index 5 after 0–4.
                IContentPageView nextPageView = binding.recyclerView.getNextPageView();
                List<GridNavigationData.GridItem> extraItems = nextPageView == null ? null : nextPageView.getGridItems();
                int extraItemIndexOffset = nextPageView == null ? 0 : nextPageView.getIndex();
                if (EmptyUtil.isEmptyList(extraItems)) {
                    return;
                }
                trackItemExposure(extraItems.get(0), extraItemIndexOffset);
            } catch (Exception e) {
            }
        }
    }
}
