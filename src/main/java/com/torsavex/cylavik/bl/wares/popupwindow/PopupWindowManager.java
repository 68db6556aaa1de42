/*
 * Shows at most one filter-bar popup at a time: each show method closes a showing window, builds a
 * Pop, has it create and measure its view, hands over the tab listener and sizes the window
 * against the anchor's screen position. Opening and closing are announced as PopWindowEvent
 * objects through EventBusService, and on open the FilterBarObservableModel flags for the type are
 * set. Option models come from OptionService and are reloaded before each show; pageKey and
 * tabListener reach only Pops built after they are set.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.BrandOptionModel;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;
import com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel;
import com.torsavex.cylavik.bl.wares.model.ListSelectOptionsModel;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.model.SortOptionModel;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.PopWindowEvent;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType.PopSourceType;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType.PopType;

import java.util.List;

/**
 * 处理筛选区域内的popwindow相关操作
 */
public class PopupWindowManager {
    /**
     * Each show call replaces this handle after dismissing the window that is showing.
     */
    private PopupWindow popupWindow;
    private ExpandFragment fragment;
    private LayoutInflater inflater;
    /**
     * Defaults to FILTER; only the second constructor changes it.
     */
    private PopSourceType sourceType = PopSourceType.FILTER;
    private String pageKey;
    private Pop currentPop;
    /**
     * Handed to each Pop when it is built; setting it later does not reach a Pop already shown.
     */
    private Pop.onTabClickedListener tabListener;

    private ListSelectOptionsModel listOptions;
    private SortOptionModel sortModel;
    private BrandOptionModel brandModel;
    private PriceOptionModel priceModel;
    private LicenseRoadHaulOptionModel licenseModel;

    public PopupWindowManager(LayoutInflater inflater, ExpandFragment fragment) {
        this.fragment = fragment;
        this.inflater = inflater;
        loadOptionModels();
    }

    /**
     * This constructor leaves fragment null, so new Pops receive a null fragment and
     * isFragmentGone always returns true.
     */
    public PopupWindowManager(LayoutInflater inflater, PopSourceType sourceType) {
        this.inflater = inflater;
        this.sourceType = sourceType;
        loadOptionModels();
    }

    /**
     * Both dismiss helpers hand a closed event of type MARKET_CHILD_FILTER to
     * EventBusService.register.
     */
    private static void dismissMarketAllFilterEvent() {
        PopWindowEvent event = new PopWindowEvent(false, PopType.MARKET_CHILD_FILTER);
        EventBusService.getInstance().register(event);
    }

    private static void dismissMarketChildFilterEvent() {
        PopWindowEvent event = new PopWindowEvent(false, PopType.MARKET_CHILD_FILTER);
        EventBusService.getInstance().register(event);
    }

    /**
     * The reference is cleared only when the window was showing; a window that is not showing is
     * kept.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }

    /**
     * Skips the update when isFragmentGone reports the host as gone.
     */
    private void clearCarTypePopupFlag(FilterBarObservableModel mFilterBarObservableModel) {
        if (isFragmentGone()) {
            return;
        }
        mFilterBarObservableModel.mIsCarTypeSelectPopup.set(false);
    }

    /**
     * When OptionService has no select options, the previously loaded models stay in place.
     */
    private void loadOptionModels() {
        if (OptionService.getInstance().hasSelectOptions()) {
            listOptions = OptionService.getInstance().getSelectOptions();
            sortModel = listOptions.getSortModel();
            brandModel = listOptions.getBrandModel();
            priceModel = listOptions.getPriceModel();
            licenseModel = listOptions.getLicenseRoadHaul();
        }
    }

    /**
     * Runs on each dismissal of a filter-bar popup: posts a closed event for the same type and
     * resets the car-type flag; the sort, price and license flags are not reset here.
     */
    private void onPopupDismissed(PopType type, FilterBarObservableModel mFilterBarObservableModel) {
        PopWindowEvent event = new PopWindowEvent(false, type);
        EventBusService.getInstance().register(event);
        clearCarTypePopupFlag(mFilterBarObservableModel);
    }

    private boolean isFragmentGone() {
        // A missing input method service counts as gone too, alongside a null fragment or a
        // fragment without an activity.
        InputMethodManager inputMethodManager = ((InputMethodManager) Common.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        return inputMethodManager == null || fragment == null || fragment.getActivity() == null;
    }

    /**
     * 使外边部分为透明
     */
    private void markPopupShowing(PopType type, FilterBarObservableModel mFilterBarObservableModel) {
        // Sets the bar state for the opened type; types not listed set no flag but still get the
        // background and the dismiss listener.
        if (type == PopType.SORT) {
            mFilterBarObservableModel.mIsSortSelectPopup.set(true);
            mFilterBarObservableModel.mIsSortArrowUp.set(true);
        } else if (type == PopType.PRICE) {
            mFilterBarObservableModel.mIsPriceSelectPopup.set(true);
        } else if (type == PopType.CAR_TYPE) {
            mFilterBarObservableModel.mIsCarTypeSelectPopup.set(true);
        } else if (type == PopType.LICENSE_ROAD_HAUL) {
            mFilterBarObservableModel.mIsLicenseRoadHaulPopup.set(true);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The lambda captures type and the model, so the matching closed event is posted whichever
        // way the window closes.
        popupWindow.setOnDismissListener(() -> PopupWindowManager.this.onPopupDismissed(type, mFilterBarObservableModel));
    }

    public void showPopup(PopType type, View anchorView, FilterBarObservableModel mFilterBarObservableModel) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        // Without select options nothing is shown, though any previous popup was already closed
        // above.
        if (!OptionService.getInstance().hasSelectOptions()) {
            return;
        }
        loadOptionModels();
        // Reset so that a type with no match, or a null model, leaves currentPop null and returns
        // without showing.
        currentPop = null;

        if (type == PopType.SORT && sortModel != null) {
            currentPop = new SortPop(sortModel, fragment, pageKey);
        } else if (type == PopType.PRICE && priceModel != null) {
            currentPop = new NewFinancePrice2Pop(priceModel, fragment, pageKey);
        } else if (type == PopType.LICENSE_ROAD_HAUL && licenseModel != null) {
            currentPop = new LicenseRoadHaulPop(licenseModel, fragment, pageKey);
        }

        if (currentPop == null) {
            return;
        }
        View popView = currentPop.createView(inflater);
        // A MeasureSpec of 0 is UNSPECIFIED, so the measured height is the view's natural height,
        // which is checked against the limit below.
        popView.measure(0, 0);
        if (tabListener != null) {
            currentPop.setOnTabClickedListener(tabListener);
        }

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Space from the anchor's top to the screen bottom minus 128dp. Example: screen 2000px,
        // anchor y 400 and density 3 give 2000 - 400 - 384 = 1216px.
        int maxHegit = ScreenUtil.getScreenHeight() - location[1] - ScreenUtil.dpToPx(128);
        int popHeight;
        // A taller view is capped at that limit; a shorter one wraps its content.
        popHeight = popView.getMeasuredHeight() > maxHegit ? maxHegit : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (type == PopType.PRICE && priceModel != null && currentPop instanceof NewFinancePricePop) {
            NewFinancePricePop financePricePop = (NewFinancePricePop) currentPop;
            popHeight = ScreenUtil.dpToPx(466);
        }
        // The price popup gets a fixed 466dp unless the space computed below is larger than 400px.
        if (type == PopType.PRICE && priceModel != null && currentPop instanceof NewFinancePrice2Pop) {
            NewFinancePrice2Pop financePricePop = (NewFinancePrice2Pop) currentPop;
            popHeight = ScreenUtil.dpToPx(466);
            // 减去屏幕高度的16%，再减去底部50dp
            int height = ScreenUtil.getScreenHeight() - location[1] - ScreenUtil.getScreenHeight() * 16 / 100 - ScreenUtil.dpToPx(50);
            // With the example above and 50dp = 150px, height is 2000 - 400 - 320 - 150 = 1130,
            // which is above 400, so 1130 replaces the fixed 466dp.
            if (height > 400) {
                popHeight = height;
            }
        }
        if (type == PopType.LICENSE_ROAD_HAUL && licenseModel != null && currentPop instanceof LicenseRoadHaulPop) {
            LicenseRoadHaulPop licenseRoadHaulPop = (LicenseRoadHaulPop) currentPop;
            // Drop-list height plus 100dp, capped at the same limit; for example 900px plus 300px
            // gives 1200, under 1216, so 1200 is used.
            int dropListHeight = licenseRoadHaulPop.getDropListHeight() + ScreenUtil.dpToPx(100);
            // 最大高度控制
            popHeight = Math.min(dropListHeight, maxHegit);
        }
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
        // Outside touches and focus, together with the background set below, let a tap outside or
        // the back key close the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Each non-brand type is marked on the bar model, which also installs the dismiss
        // listener.
        if (type != PopType.BRAND) {
            markPopupShowing(type, mFilterBarObservableModel);
        }
        if (type == PopType.BRAND) {
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.pop_animation);
            if (fragment != null && fragment.getView() != null) {
                // Shown only when the fragment has a view, offset from the bottom by the status
                // bar height.
                popupWindow.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
            }
        } else {
            popupWindow.showAsDropDown(anchorView, 0, 0);
            // The opening event carries the anchor's y position on screen.
            PopWindowEvent event = new PopWindowEvent(true, type, location[1]);
            EventBusService.getInstance().register(event);
        }
    }

    /**
     * Must be set before a show call; it is passed to each Pop at construction.
     */
    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setTabListener(Pop.onTabClickedListener tabListener) {
        this.tabListener = tabListener;
    }


    public void showMarketAllChildPop(List<NewMarketingTagModel.MarketChildTag> tabs, View anchor) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        loadOptionModels();
        currentPop = new MarketAllChildFilterPop(tabs, fragment, pageKey);
        View popView = currentPop.createView(inflater);
        popView.measure(0, 0);
        if (tabListener != null) {
            currentPop.setOnTabClickedListener(tabListener);
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int maxHegit = ScreenUtil.getScreenHeight() - location[1] - ScreenUtil.dpToPx(128);
        // Content height plus 40dp, capped by the same anchor-based limit that showPopup uses.
        int popHeight = Math.min(((MarketAllChildFilterPop) currentPop).getContentHeight() + ScreenUtil.dpToPx(40), maxHegit);

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Closing posts a closed MARKET_CHILD_FILTER event but resets no bar flag.
        popupWindow.setOnDismissListener(() -> dismissMarketAllFilterEvent());
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.TOP);
        PopWindowEvent event = new PopWindowEvent(true, PopType.MARKET_CHILD_FILTER, location[1]);
        EventBusService.getInstance().register(event);
    }

    public void showMarketChildPop(List<NewMarketingTagModel.MarketChildTag> tabs, View anchor, int tabIndex, String title) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        // An empty tag list shows nothing, after any open popup has already been closed.
        if (EmptyUtil.isEmptyList(tabs)) {
            return;
        }

        loadOptionModels();
        currentPop = new MarketChildFilterPop(tabs, fragment, tabIndex, pageKey);
        View popView = currentPop.createView(inflater);
        popView.measure(0, 0);
        if (tabListener != null) {
            currentPop.setOnTabClickedListener(tabListener);
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The height wraps the content with no cap, unlike the other popups.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> dismissMarketChildFilterEvent());
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.TOP);

        // Reports the opening with the current incident id and the first-level menu title.
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), "", PopupWindowManager.class.getSimpleName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "daily_special", "", ""))
                .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                .put("first_menu", title)
                .getParams());

        // Uses the same opening event type as the all-tags popup, with the anchor's y position.
        PopWindowEvent event = new PopWindowEvent(true, PopType.MARKET_CHILD_FILTER, location[1]);
        EventBusService.getInstance().register(event);
    }

}
