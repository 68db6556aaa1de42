/*
 * Builds, sizes and shows the filter-bar drop-down layers (sort, brand, price, licence/road-haul,
 * market sub-filters) in a single PopupWindow. Each show method closes any layer still open,
 * refreshes the cached option models from OptionService, creates the matching Pop, measures its
 * view to work out a height capped above the screen bottom, and then shows it either under the
 * anchor or over the whole fragment. Shown and dismissed states are reported through
 * EventBusService PopWindowEvents and through flags on the FilterBarObservableModel. A secondary
 * RightPop registered from outside is closed and forgotten together with the main window.
 */
package com.cylavik.buy.popupwindow;

import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.ui.PopWindowEvent;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.cylavik.buy.OptionService;
import com.cylavik.buy.R;
import com.cylavik.buy.model.BrandOptionModel;
import com.cylavik.buy.model.FilterBarObservableModel;
import com.cylavik.buy.model.LicenseRoadHaulOptionModel;
import com.cylavik.buy.model.ListSelectOptionsModel;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.model.PriceOptionModel;
import com.cylavik.buy.model.SortOptionModel;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.HashMap;
import java.util.List;

public class PopupWindowManager {
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private Pop currentPop;
    private Pop.onTabClickedListener tabClickedListener;
    private Pop.onTabClickedNormalListener tabClickedNormalListener;
    /**
     * Secondary layer set through setRightPop; dismissPop and resetPopState both dismiss it and
     * drop the reference.
     */
    private RightPop rightPop;
    /**
     * The option models below are cached copies from OptionService, reloaded before every show;
     * they keep their previous values when the service has no options.
     */
    private ListSelectOptionsModel listSelectOptions;
    private SortOptionModel sortOption;
    private BrandOptionModel brandOption;
    private PriceOptionModel priceOption;
    private LicenseRoadHaulOptionModel licenseRoadHaulOption;
    private ExpandFragment fragment;
    /**
     * Passed on to BrandPop by showPop; showBrandPop always uses NORMAL instead.
     */
    private PopupWindowType.PopSourceType sourceType = PopupWindowType.PopSourceType.FILTER; //默认走筛选 banner等的弹层

    public PopupWindowManager(LayoutInflater inflater, ExpandFragment extendFragment) {
        // Only this constructor sets fragment; with the other one it stays null, so the pops get a
        // null fragment and the brand layer in showPop is never shown.
        this.fragment = extendFragment;
        this.inflater = inflater;
        sourceType = PopupWindowType.PopSourceType.FILTER;
        refreshOptionModels();
    }

    public PopupWindowManager(LayoutInflater inflater, PopupWindowType.PopSourceType sourceType) {
        this.inflater = inflater;
        this.sourceType = sourceType;
        refreshOptionModels();
    }

    public void showPop(PopupWindowType.PopType popType, View anchor, FilterBarObservableModel model) {
        // Only one layer is open at a time: a showing window is closed, with its right pop, before
        // a new one is built.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPop();
        }
        // With no options loaded, nothing is shown at all.
        if (!OptionService.getInstance().hasSelectOptions()) {
            //没有数据 不显示
            return;
        }
        refreshOptionModels();
        // Reset so that a type with no matching branch or no loaded model leaves it null and the
        // method returns early.
        currentPop = null;
        if (popType == PopupWindowType.PopType.SORT && sortOption != null) {
            currentPop = new SortPop(sortOption, fragment);
        } else if (popType == PopupWindowType.PopType.BRAND && brandOption != null) {
            currentPop = new BrandPop(brandOption, anchor, this, true, sourceType);
        } else if (popType == PopupWindowType.PopType.PRICE && priceOption != null) {
            currentPop = new FinancePricePop(priceOption, fragment);
        } else if (popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL && licenseRoadHaulOption != null) {
            currentPop = new LicenseRoadHaulPop(licenseRoadHaulOption, fragment);
        }
        if (currentPop == null) {
            return;
        }

        View contentView = currentPop.createView(inflater);
        // Both specs are UNSPECIFIED with size 0, so the view reports its natural, unconstrained
        // height, which is compared against maxHeight below.
        int specMake = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specModeHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(specMake, specModeHeight);
        if (tabClickedListener != null) {
            currentPop.setTabClickedListener(tabClickedListener);
        }
        if (tabClickedNormalListener != null) {
            currentPop.setTabClickedNormalListener(tabClickedNormalListener);
        }
        int[] extraSpaceOfLocation = new int[2];
        anchor.getLocationOnScreen(extraSpaceOfLocation);
        // Room left under the anchor minus a 128dp margin; e.g. a 2000px screen, anchor at y=300
        // and 128dp=384px give maxHeight 1316, so a 1500px view is capped at 1316 while an 800px
        // one stays WRAP_CONTENT.
        int maxHeight = ScreenUtil.getScreenHeight() - extraSpaceOfLocation[1] - ScreenUtil.dp2px(128.0F);

        int height = contentView.getMeasuredHeight() > maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The price layer sizes itself from its own reported content height rather than the
        // measured one, still capped at maxHeight.
        if (popType == PopupWindowType.PopType.PRICE && priceOption != null && currentPop instanceof FinancePricePop) {
            height = Math.min(((FinancePricePop) (currentPop)).getContentHeight(), maxHeight);
        }

        if (popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL && licenseRoadHaulOption != null && currentPop instanceof LicenseRoadHaulPop) {
            // The licence layer adds 100dp to its reported content height before capping.
            height = Math.min(((LicenseRoadHaulPop) (currentPop)).getContentHeight() + ScreenUtil.dp2px(100.0F), maxHeight);
        }

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Only non-brand types get the model flag and the dismiss listener here; the brand layer
        // handles its own closing.
        if (popType != PopupWindowType.PopType.BRAND) { //独立处理
            setPopupDismissListener(popType, model);
        }

        if (popType == PopupWindowType.PopType.BRAND) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#f5f5f5"));
            popupWindow.setBackgroundDrawable(colorDrawable);
            // -1 is MATCH_PARENT, so the brand layer fills the screen and the computed height is
            // discarded.
            popupWindow.setWidth(-1);
            popupWindow.setHeight(-1);
            popupWindow.setAnimationStyle(R.style.pop_animation);
            // The brand layer needs the fragment's root view to attach to; without it the window
            // is built but not shown.
            if (fragment != null && fragment.getView() != null) {
                popupWindow.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
            }
        } else {
            // Other layers drop straight below the anchor, and the open event carries the anchor's
            // on-screen y so listeners can position around it.
            popupWindow.showAsDropDown(anchor, 0, 0);
            // 弹窗显示，发送广播出去
            EventBusService.getInstance().post(new PopWindowEvent(true, popType, extraSpaceOfLocation[1]));
        }

    }

    /**
     * 显示小市场子筛选
     */
    public void showMarketChildFilterPop(List<NewMarketingTagModel.MarketChildTag> childList, View anchor, int marketingId) {
        // Unlike showPop, this path does not require options from OptionService; the layer is
        // built from childList alone.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPop();
        }
        refreshOptionModels();
        currentPop = new MarketChildFilterPop(childList, fragment, marketingId);
        if (currentPop == null) {
            return;
        }
        View contentView = currentPop.createView(inflater);
        int specMake = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specModeHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(specMake, specModeHeight);
        if (tabClickedListener != null) {
            currentPop.setTabClickedListener(tabClickedListener);
        }
        if (tabClickedNormalListener != null) {
            currentPop.setTabClickedNormalListener(tabClickedNormalListener);
        }
        int[] extraSpaceOfLocation = new int[2];
        anchor.getLocationOnScreen(extraSpaceOfLocation);
        int maxHeight = ScreenUtil.getScreenHeight() - extraSpaceOfLocation[1] - ScreenUtil.dp2px(128.0F);
        // Height is the layer's own content height plus 40dp, capped at the same space left under
        // the anchor.
        int height = Math.min(((MarketChildFilterPop) (currentPop)).getContentHeight() + ScreenUtil.dp2px(40.0F), maxHeight);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A transparent background is set so outside touches close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Closing posts a MARKET_CHILD_FILTER closed event; no filter-bar flag is touched for this
        // layer.
        popupWindow.setOnDismissListener(PopupWindowManager::notifyMarketChildFilterDismissed);
        popupWindow.showAsDropDown(anchor, 0, 0, 0x30);

        // Records a show event for the list page each time this layer opens.
        new CommonShowTrack(PageType.LIST, PopupWindowManager.class).setMti(MtiTrackCarExchangeConfig.getMti("list","daily_special", "","")).asyncCommit();
        // 弹窗显示，发送广播出去
        EventBusService.getInstance().post(new PopWindowEvent(true, PopupWindowType.PopType.MARKET_CHILD_FILTER, extraSpaceOfLocation[1]));


    }

    /**
     * 显示小市场全部子筛选
     */
    public void showMarketAllChildFilterPop(List<NewMarketingTagModel.MarketChildTag> childList, View anchor) {
        // Same flow as showMarketChildFilterPop, but for the full list of child tags, with no
        // marketing id and no show tracking.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPop();
        }
        refreshOptionModels();
        currentPop = new MarketAllChildFilterPop(childList, fragment);
        if (currentPop == null) {
            return;
        }
        View contentView = currentPop.createView(inflater);
        int specMake = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specModeHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(specMake, specModeHeight);
        if (tabClickedListener != null) {
            currentPop.setTabClickedListener(tabClickedListener);
        }
        if (tabClickedNormalListener != null) {
            currentPop.setTabClickedNormalListener(tabClickedNormalListener);
        }
        int[] extraSpaceOfLocation = new int[2];
        anchor.getLocationOnScreen(extraSpaceOfLocation);
        int maxHeight = ScreenUtil.getScreenHeight() - extraSpaceOfLocation[1] - ScreenUtil.dp2px(128.0F);
        // Same sizing rule: content height plus 40dp, capped at the space under the anchor.
        int height = Math.min(((MarketAllChildFilterPop) (currentPop)).getContentHeight() + ScreenUtil.dp2px(40.0F), maxHeight);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Closing reports the same MARKET_CHILD_FILTER type as the single child-filter layer.
        popupWindow.setOnDismissListener(PopupWindowManager::notifyMarketAllChildFilterDismissed);
        popupWindow.showAsDropDown(anchor, 0, 0, 0x30);

        // 弹窗显示，发送广播出去
        EventBusService.getInstance().post(new PopWindowEvent(true, PopupWindowType.PopType.MARKET_CHILD_FILTER, extraSpaceOfLocation[1]));


    }

    private static void notifyMarketChildFilterDismissed() {
        EventBusService.getInstance().post(new PopWindowEvent(false, PopupWindowType.PopType.MARKET_CHILD_FILTER));
    }

    /**
     * Posts the same event as notifyMarketChildFilterDismissed, so listeners cannot tell the two
     * layers apart.
     */
    private static void notifyMarketAllChildFilterDismissed() {
        EventBusService.getInstance().post(new PopWindowEvent(false, PopupWindowType.PopType.MARKET_CHILD_FILTER));
    }


    /**
     * 判断activity对象是否存在
     */
    private boolean isActivityUnavailable() {
        // Reports unavailable when the input method service is missing, no fragment was given, or
        // the fragment is detached from its activity.
        InputMethodManager imm = (InputMethodManager) Common.getInstance().getApplicationContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null || fragment == null || fragment.getActivity() == null) {
            return true;
        }

        return false;
    }

    /**
     * Opens the brand layer outside the filter bar, seeded with the given condition map; it uses
     * the caller's listener instead of the stored one and sets no dismiss listener.
     */
    public void showBrandPop(HashMap<String, NValue> condition, boolean isShowAll, boolean isAnimateRightLeft, View anchor, Pop.onTabClickedListener tabClickedListener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPop();
        }
        if (!OptionService.getInstance().hasSelectOptions()) {
            //没有数据 不显示
            return;
        }
        refreshOptionModels();

        // Source type is fixed to NORMAL here, whatever sourceType holds.
        currentPop = new BrandPop(brandOption, condition, anchor, this, true, isShowAll, PopupWindowType.PopSourceType.NORMAL);
        View contentView = currentPop.createView(inflater);
        if (tabClickedListener != null) {
            currentPop.setTabClickedListener(tabClickedListener);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // Full-screen size again, overriding the WRAP_CONTENT height given to the constructor.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        // Without the right-left style the window keeps its default animation.
        if (isAnimateRightLeft) {
            popupWindow.setAnimationStyle(R.style.pop_right_left_animation);
        }
        // A null anchor leaves the window created but not shown.
        if (anchor != null) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
        }
    }

    /**
     * Marks the matching filter-bar tab as open and installs the close handling; it must run after
     * popupWindow is created.
     */
    private void setPopupDismissListener(PopupWindowType.PopType popType, FilterBarObservableModel model) {
        if (popType == PopupWindowType.PopType.SORT) {
            model.mIsSortSelectPopup.set(true);
        } else if (popType == PopupWindowType.PopType.PRICE) {
            model.mIsPriceSelectPopup.set(true);
        } else if (popType == PopupWindowType.PopType.CAR_TYPE) {
            model.mIsCarTypeSelectPopup.set(true);
        } else if (popType == PopupWindowType.PopType.LICENSE_ROAD_HAUL) {
            model.mIsLicenseRoadHaulPopup.set(true);
        }
        // A transparent background is set so outside touches close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(() -> onPopDismissed(popType, model));
    }

    private void onPopDismissed(PopupWindowType.PopType popType, FilterBarObservableModel model) {
        // 弹窗消失发送广播
        EventBusService.getInstance().post(new PopWindowEvent(false, popType));
        // On close, the shown-state event is sent first and the filter-bar flags are reset after.
        resetFilterState(model);
    }

    private void resetFilterState(FilterBarObservableModel model) {
        // A still-visible right pop is closed and forgotten along with the main layer.
        if (rightPop != null && rightPop.popupWindow.isShowing()) {
            resetPopState();
        }
        // activity不存在不进行操作
        if (isActivityUnavailable()) {
            return;
        }
        // Only the sort and car-type flags are reset here; the price and licence flags set in
        // setPopupDismissListener are not.
        model.mIsSortSelectPopup.set(false);
        model.mIsCarTypeSelectPopup.set(false);
    }

    public void dismissPop() {
        // Does nothing unless the window is showing; the reference is cleared only after the right
        // pop has been closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            dismissRightPop();
            clearRightPop();
            popupWindow = null;
        }
    }

    public void resetPopState() {
        // Closes and forgets the right pop without touching the main window.
        dismissRightPop();
        clearRightPop();
    }

    public void setTabClickedListener(Pop.onTabClickedListener tabClickedListener) {
        this.tabClickedListener = tabClickedListener;
    }

    private void refreshOptionModels() {
        // Models are reloaded only when options exist, so a missing service result keeps the
        // previous models.
        if (OptionService.getInstance().hasSelectOptions()) {
            listSelectOptions = OptionService.getInstance().getSelectOptions();
            sortOption = listSelectOptions.getSortModel();
            brandOption = listSelectOptions.getBrandModel();
            priceOption = listSelectOptions.getPriceModel();
            licenseRoadHaulOption = listSelectOptions.getLicenseRoadHaul();
        }
    }

    public void setRightPop(RightPop rightPop) {
        this.rightPop = rightPop;
    }

    public void dismissRightPop() {
        // Dismisses the right pop but keeps the reference; callers pair it with clearRightPop.
        if (rightPop != null) {
            rightPop.popupWindow.dismiss();
        }
    }

    private void clearRightPop() {
        rightPop = null;
    }

    public boolean isRightPopShowing() {
        // False when no right pop is registered.
        return rightPop != null && rightPop.popupWindow.isShowing();
    }
}
