/*
 * Builds and shows PopupWindow panels for the car-list filters: sort, brand, price and
 * licence/road-haul option panels, plus live-list sort, brand and city drop-downs. Every show
 * method first dismisses any popup this manager still has open. Most then build a Pop from option
 * models read from OptionService or passed in, inflate its view, attach the stored tab listeners,
 * and size and place the window against an anchor view. The manager holds one popupWindow at a
 * time, and dismissing it also closes and releases the right-side pops registered from outside.
 * Dismiss listeners clear the observable flags that highlight the tab that opened the panel, and
 * the filter variant also posts PopWindowEvent on the event bus when the panel opens and when it
 * closes.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.popupwindow.event.PopWindowEvent;
import com.oblalor.android.haoche_c.ui.popupwindow.live_pop.LiveBrandPop;
import com.oblalor.android.haoche_c.ui.popupwindow.live_pop.LiveRightPop;
import com.oblalor.android.haoche_c.ui.popupwindow.live_pop.LiveSortPop;
import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.network.model.options.SortOptionModel;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.HashMap;

public class PopupWindowManager {
    /**
     * Chooses which panel showPop and showFilterPop build; CAR_TYPE has no building branch in
     * either, so for it both return without showing anything.
     */
    public enum PopType {
        SORT, BRAND, PRICE, CAR_TYPE, LICENSE_ROAD_HAUL
    }

    /**
     * Passed on to BrandPop; showBrandPop and showLiveBrandPop always pass NORMAL whatever this
     * manager holds.
     */
    public enum PopSourceType {
        FILTER,//筛选页
        SUBSCRIBE,//订阅页
        NORMAL
    }

    /**
     * Set to FILTER by the fragment constructor and overridden by the other constructor.
     */
    private PopSourceType sourceType = PopSourceType.FILTER;
    /**
     * The one window this manager owns; each show call replaces it and dismissPopup nulls it, so
     * only the latest popup can be closed through the manager.
     */
    private PopupWindow popupWindow;

    /**
     * Stays null when the inflater-and-source constructor is used; then the keyboard handling is
     * skipped and the BRAND branch of showFilterPop shows nothing.
     */
    private ExpandFragment fragment;
    private LayoutInflater inflater;

    /**
     * Set from outside through setRightPop; the manager never creates it, it only dismisses it and
     * drops the reference.
     */
    private RightPop rightPop;
    /**
     * Latest pop built by any show method, returned by getPop; reset to null at the start of
     * showPop and showFilterPop.
     */
    private Pop pop;
    private LiveRightPop liveRightPop;

    /**
     * Cached from OptionService by loadOptionModels and null until options have loaded at least
     * once.
     */
    private ListSelectOptionsModel optionModel;
    private SortOptionModel sortModel;
    private BrandOptionModel brandModel;
    private PriceOptionModel priceModel;
    private LicenseRoadHaulOptionModel licenseRoadHaulModel;

    /**
     * Attached only when a pop is built, so a listener set after a show call does not reach the
     * pop already on screen.
     */
    private Pop.onTabClickedListener tabClickedListener;
    private Pop.onTabClickedNormalListener tabClickedNormalListener;

    /**
     * Loads option models right away; they stay null if OptionService has none yet.
     */
    public PopupWindowManager(LayoutInflater inflater, ExpandFragment fragment) {
        this.fragment = fragment;
        this.inflater = inflater;
        sourceType = PopSourceType.FILTER;
        loadOptionModels();
    }

    public PopupWindowManager(LayoutInflater inflater, PopSourceType sourceType) {
        this.inflater = inflater;
        this.sourceType = sourceType;
        loadOptionModels();
    }

    /**
     * Shows a full-height SORT, BRAND or PRICE panel at the bottom of the anchor's parent. It
     * returns with nothing built when options are missing, the needed model is null or the type
     * has no branch; a null anchor or one without a parent leaves the window built but not shown.
     */
    public void showPop(final PopType type, View relativeTo, boolean isHome) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        if (!OptionService.getInstance().hasOptions()) {
            return;
        }
        // Reloads so the panel uses the latest option data, not what the constructor saw.
        loadOptionModels();
        // Cleared so a pop from an earlier call is not reused when no branch below matches.
        pop = null;
        if (type == PopType.SORT && sortModel != null) {
            pop = new SortPop(sortModel, fragment);
        } else if (type == PopType.BRAND && brandModel != null) {
            pop = new BrandPop(brandModel, relativeTo, this, isHome, sourceType);
        } else if (type == PopType.PRICE && priceModel != null) {
            pop = new PricePop(priceModel, fragment);
        }

        if (pop == null) {
            return;
        }

        View view = pop.createView(inflater);
        if (tabClickedListener != null) {
            pop.setOnTabClickedListener(tabClickedListener);
        }

        if (tabClickedNormalListener != null) {
            pop.setOnTabClickedNormalListener(tabClickedNormalListener);
        }
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Brand panels get no dismiss listener, so closing one skips onDismissed's right-pop
        // cleanup and keyboard toggle.
        if (type != PopType.BRAND) {
            bindDismissListener();
        }
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        if (relativeTo != null) {
            View parent = (View) relativeTo.getParent();
            if (parent != null) {
                if (type == PopType.BRAND) {
                    // With Gravity.BOTTOM a positive y offset lifts the window from the bottom
                    // edge, here by the status bar height.
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
                } else {
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
            }
        }
    }

    /**
     * 展示弹窗，带选中项
     */
    public void showPopWithMap(final PopType type, View relativeTo, HashMap<String, NValue> map) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        if (!OptionService.getInstance().hasOptions()) {
            return;
        }
        loadOptionModels();
        pop = null;
        pop = new BrandPop(brandModel, map, relativeTo, this, true, false, sourceType);

        if (pop == null) {
            return;
        }

        View view = pop.createView(inflater);
        if (tabClickedListener != null) {
            pop.setOnTabClickedListener(tabClickedListener);
        }

        if (tabClickedNormalListener != null) {
            pop.setOnTabClickedNormalListener(tabClickedNormalListener);
        }
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        if (type != PopType.BRAND) {
            bindDismissListener();
        }
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        if (relativeTo != null) {
            View parent = (View) relativeTo.getParent();
            if (parent != null) {
                if (type == PopType.BRAND) {
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
                } else {
                    popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                }
            }
        }
    }

    /**
     * 关闭事件监听
     */
    private void bindDismissListener() {
        // Closing the window runs onDismissed.
        popupWindow.setOnDismissListener(() -> {
            onDismissed();
        });
    }

    /**
     * Closes and releases the right-side pops if the registered one is still open, then toggles
     * the soft keyboard with HIDE_NOT_ALWAYS when a fragment with an activity exists and the
     * MainActivity tab value is below 600.
     */
    private void onDismissed() {
        if (rightPop != null && rightPop.popupWindow.isShowing()) {
            dismissAllPops();
        }
        InputMethodManager inputManager = (InputMethodManager) Common.getInstance().getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && fragment != null && fragment.getActivity() != null) {
            if (((MainActivity) fragment.getActivity()).getTabView() < 600) {
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows a drop-down under relativeTo whose height is capped to the screen space below the
     * anchor; BRAND instead opens full-height from the fragment root with an animation.
     */
    public void showFilterPop(final PopType type, View relativeTo, FilterBarObservableModel model) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        if (!OptionService.getInstance().hasOptions()) {
            return;
        }
        loadOptionModels();
        pop = null;
        if (type == PopType.SORT && sortModel != null) {
            pop = new SortPop(sortModel, fragment);
        } else if (type == PopType.BRAND && brandModel != null) {
            pop = new BrandPop(brandModel, relativeTo, this, true, sourceType);
        } else if (type == PopType.PRICE && priceModel != null) {
            pop = new FinancePricePop(priceModel, fragment);
        } else if (type == PopType.LICENSE_ROAD_HAUL && licenseRoadHaulModel != null) {
            pop = new LicenseRoadHaulPop(licenseRoadHaulModel, fragment);
        }

        if (pop == null) {
            return;
        }

        View view = pop.createView(inflater);
        // Both measure specs are 0, meaning UNSPECIFIED, so the measured height is the content's
        // natural height, which is compared with maxLen below.
        view.measure(0, 0);

        if (tabClickedListener != null) {
            pop.setOnTabClickedListener(tabClickedListener);
        }

        if (tabClickedNormalListener != null) {
            pop.setOnTabClickedNormalListener(tabClickedNormalListener);
        }

        int[] location = new int[2];
        relativeTo.getLocationOnScreen(location);
        // Space left below the anchor minus a 128dp margin; with a 2000px screen, anchor top at
        // 300px and density 3 (128dp = 384px) this gives 1316px.
        int maxLen = ScreenUtil.getScreenHeight() - location[1] - DisplayUtil.dip2px(128.0F);

        // Content taller than maxLen is capped to it; shorter content keeps WRAP_CONTENT.
        int popHeight = view.getMeasuredHeight() > maxLen ?
                maxLen : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (type == PopType.PRICE && priceModel != null && pop instanceof FinancePricePop) {
            // Price panels report their own content height, still capped: content 900px against
            // maxLen 1316px gives 900px.
            popHeight = Math.min(((FinancePricePop) pop).getContentHeight(), maxLen);
        }

        if (type == PopType.LICENSE_ROAD_HAUL && licenseRoadHaulModel != null
            && pop instanceof LicenseRoadHaulPop) {
            // Adds 100dp to the reported height before capping: 1000px + 300px at density 3 is
            // 1300px, under a 1316px cap.
            popHeight = Math.min(((LicenseRoadHaulPop) pop).getContentHeight() + DisplayUtil.dip2px(100.0F),
                    maxLen);
        }

        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, popHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (type != PopType.BRAND) {
            // For non-brand panels this sets the tab flag, a transparent background and the
            // dismiss listener that posts the close event.
            applyFilterState(type, model);
        }
        // The brand branch ignores popHeight and shows full screen from the bottom of the
        // fragment's root view.
        if (type == PopType.BRAND) {
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.pop_animation);
            if (fragment != null && fragment.getView() != null) {
                popupWindow.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
            }
        } else {
            popupWindow.showAsDropDown(relativeTo, 0, 0);
            // The open event carries the anchor's screen y, location[1].
            EventBusService.getInstance().post(new PopWindowEvent(true, type, location[1]));
        }
    }

    /**
     * Needs no OptionService data because the sort model comes from the caller; otherChecked stays
     * true while the panel is open and is cleared on dismiss. Only the tab-clicked listener is
     * attached.
     */
    public void showLiveSortPop(View anchor, SortOptionModel sort, HashMap<String, NValue> selectedMap, PopFilterObservableModel observableModel) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        pop = new LiveSortPop(sort, fragment, selectedMap);
        View view = pop.createView(inflater);
        if (tabClickedListener != null) {
            pop.setOnTabClickedListener(tabClickedListener);
        }

        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);
        observableModel.otherChecked.set(true);
        popupWindow.setOnDismissListener(() -> {
            resetLiveSortState(observableModel);
        });

    }

    private static void resetLiveSortState(PopFilterObservableModel observableModel) {
        observableModel.otherChecked.set(false);
    }

    /**
     * Hosts the city picker fragment, found by its ARouter path, inside a drop-down; a height of
     * zero or below becomes WRAP_CONTENT.
     */
    public void showCityPop(final HashMap<String, NValue> selectedMap,
                            View anchor, PopFilterObservableModel observableModel,
                            int height, ExpandFragment carListFragment) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        // Starts empty; the lifecycle callback below moves the city fragment's view into it.
        final FrameLayout containerView = new FrameLayout(carListFragment.getContext());
        int h = height <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        popupWindow = new PopupWindow(containerView, FrameLayout.LayoutParams.MATCH_PARENT, h);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        observableModel.consultChecked.set(true);
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            resetCityState(observableModel);
        });

        final ExpandFragment cityFragment = (ExpandFragment) ARouter.getInstance()
                .build("/lbs/city/fragment/live")
                .navigation();
        // Picks made in the city fragment under this key go to onCityDataSelected.
        cityFragment.putConsumer("city_data_key", object -> onCityDataSelected(selectedMap, object));
        FragmentManager fragmentManager = carListFragment.getChildFragmentManager();

        // Move the city fragment's view into the popup container once it is created
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == cityFragment) {
                    // Unregistered on the first match, so the move happens once and later
                    // fragments in this manager are not affected.
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    if (v.getParent() == containerView) {
                        return;
                    }
                    // Keeps a single child, the city view, in the container.
                    if (containerView.getChildCount() > 0) {
                        containerView.removeAllViews();
                    }
                    // A view can have only one parent and addView throws if it already has one, so
                    // it is detached first.
                    if (v.getParent() != null) {
                        ((ViewGroup) v.getParent()).removeView(v);
                    }
                    containerView.addView(v);
                }
            }
        }, false);
        // The fragment is added without a container id, leaving its view placement to the
        // callback; the transaction runs at once, which is why the callback is registered before
        // it.
        fragmentManager.beginTransaction().add(cityFragment, "city")
                .commitNowAllowingStateLoss();
    }

    private static void resetCityState(PopFilterObservableModel model) {
        model.consultChecked.set(false);
    }

    /**
     * Acts only for CylavikCityData when a tab listener is set: copies the city id, name and
     * domain into an NValue under key_city in the caller's map, then confirms through the listener
     * with false.
     */
    private void onCityDataSelected(HashMap selectedMap, Object target) {
        if (target instanceof LocationBasedService.CylavikCityData && tabClickedListener != null) {
            LocationBasedService.CylavikCityData cityData = ((LocationBasedService.CylavikCityData) target);
            NValue value = new NValue();
            value.id = cityData.mCityId;
            value.name = cityData.mCityName;
            value.value = cityData.mCityDomain;
            selectedMap.put("key_city", value);
            tabClickedListener.onTabConfirmed(selectedMap, false);
        }
    }

    /**
     * If bOM is null it returns after closing any open popup; bookingChecked marks the tab while
     * the panel is open.
     */
    public void showLiveBrandPop(BrandOptionModel bOM, HashMap<String, NValue> selectedMap,
                                 View anchor, PopFilterObservableModel observableModel,
                                 int height) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        if (bOM == null) {
            return;
        }
        pop = new LiveBrandPop(bOM, selectedMap, anchor, this, true, false, PopSourceType.NORMAL);
        View view = pop.createView(inflater);

        if (tabClickedListener != null) {
            pop.setOnTabClickedListener(tabClickedListener);
        }

        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                height <= 0 ? FrameLayout.LayoutParams.WRAP_CONTENT : height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        observableModel.bookingChecked.set(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.showAsDropDown(anchor, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            resetBrandState(observableModel);
        });
    }

    private static void resetBrandState(PopFilterObservableModel observableModel) {
        observableModel.bookingChecked.set(false);
    }

    /**
     * Returns false whenever the input manager, fragment and activity all exist, whether or not it
     * toggled the keyboard, and true otherwise; resetFilterState stops before clearing its flags
     * when it gets true.
     */
    private boolean tryHideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) Common.getInstance().getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null && fragment != null && fragment.getActivity() != null) {
            if (fragment.getActivity() instanceof MainActivity) {
                if (((MainActivity) fragment.getActivity()).getTabView() < 600) {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 展示品牌弹窗
     */
    public void showBrandPop(HashMap<String, NValue> selectedMap,
                             boolean showShade,
                             boolean showAnimation,
                             View relativeTo,
                             Pop.onTabClickedListener listener) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }

        if (!OptionService.getInstance().hasOptions()) {
            return;
        }
        loadOptionModels();
        pop = new BrandPop(brandModel, selectedMap, relativeTo, this,
                true, showShade, PopSourceType.NORMAL);

        View view = pop.createView(inflater);

        if (listener != null) {
            pop.setOnTabClickedListener(listener);
        }
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#f5f5f5"));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        if (showAnimation) {
            popupWindow.setAnimationStyle(R.style.pop_right_left_animation);
        }
        if (relativeTo != null) {
            popupWindow.showAtLocation(relativeTo, Gravity.BOTTOM, 0, StatusBarUtil.getStatusBarHeight());
        }
    }

    /**
     * Marks the tab for the given type; ColorDrawable(0) is fully transparent, so it replaces any
     * background set earlier.
     */
    private void applyFilterState(PopType type, FilterBarObservableModel observableModel) {
        if (type == PopType.SORT) {
            observableModel.sortSelected.set(true);
        } else if (type == PopType.PRICE) {
            observableModel.priceSelected.set(true);
        } else if (type == PopType.CAR_TYPE) {
            observableModel.carTypeSelected.set(true);
        } else if (type == PopType.LICENSE_ROAD_HAUL) {
            observableModel.licenseRoadHaulSelected.set(true);
        }

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(() -> {
            onPopDismissed(type, observableModel);
        });
    }

    /**
     * Posts the close event before the flags are reset.
     */
    private void onPopDismissed(PopType type, FilterBarObservableModel observableModel) {
        EventBusService.getInstance().post(new PopWindowEvent(false, type));
        resetFilterState(observableModel);
    }

    /**
     * Clears only sortSelected and carTypeSelected, and only when tryHideKeyboard returns false.
     */
    private void resetFilterState(FilterBarObservableModel observableModel) {
        if (rightPop != null && rightPop.popupWindow.isShowing()) {
            dismissAllPops();
        }
        if (tryHideKeyboard()) {
            return;
        }
        observableModel.sortSelected.set(false);
        observableModel.carTypeSelected.set(false);
    }


    /**
     * Dismiss runs the window's dismiss listener before the secondary pops are closed and every
     * reference is dropped; a window that is set but not showing is left in place.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            dismissRightPop();
            dismissLiveRightPop();
            clearRightPop();
            clearLiveRightPop();
            popupWindow = null;
        }
    }

    /**
     * Closes and forgets both right-side pops but leaves the main window open.
     */
    public void dismissAllPops() {
        dismissRightPop();
        dismissLiveRightPop();
        clearRightPop();
        clearLiveRightPop();
    }

    public void setTabClickedListener(Pop.onTabClickedListener tabClickedListener) {
        this.tabClickedListener = tabClickedListener;
    }

    public void setTabClickedNormalListener(Pop.onTabClickedNormalListener tabClickedNormalListener) {
        this.tabClickedNormalListener = tabClickedNormalListener;
    }

    /**
     * Does nothing when options are missing, so earlier cached models stay as they were.
     */
    private void loadOptionModels() {
        if (OptionService.getInstance().hasOptions()) {
            optionModel = OptionService.getInstance().getListSelectOptions();
            sortModel = optionModel.getSortModel();
            brandModel = optionModel.getBrandModel();
            priceModel = optionModel.getPriceModel();
            licenseRoadHaulModel = optionModel.getLicenseRoadHaul();
        }
    }

    /**
     * Replaces the reference without dismissing any pop it held before.
     */
    public void setRightPop(RightPop rightPop) {
        this.rightPop = rightPop;
    }

    /**
     * Keeps the reference, so isRightPopShowing reports false afterwards instead of the pop being
     * forgotten.
     */
    public void dismissRightPop() {
        if (rightPop != null) {
            rightPop.popupWindow.dismiss();
        }
    }

    private void clearRightPop() {
        rightPop = null;
    }

    /**
     * False when no right pop is registered.
     */
    public boolean isRightPopShowing() {
        if (rightPop != null) {
            return rightPop.popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Replaces the reference without dismissing any pop it held before.
     */
    public void setLiveRightPop(LiveRightPop liveRightPop) {
        this.liveRightPop = liveRightPop;
    }

    public void dismissLiveRightPop() {
        if (liveRightPop != null) {
            liveRightPop.popupWindow.dismiss();
        }
    }

    private void clearLiveRightPop() {
        liveRightPop = null;
    }

    /**
     * False when no live right pop is registered.
     */
    public boolean isLiveRightPopShowing() {
        if (liveRightPop != null) {
            return liveRightPop.popupWindow.isShowing();
        }
        return false;
    }

    /**
     * May return a pop whose window was already dismissed, or null before any pop has been built.
     */
    public Pop getPop() {
        return pop;
    }
}
