package com.cylavik.home;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.service.ad.model.AdModel;
import com.cylavik.framework.core.service.BannerService;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Keeps the home page's banner state in one place: the pop-up ad, the floating window and the IM
 * hook. The home page hands in its views and a pop action; the ad system hands in ads and ad views.
 */
public class HomeBannerUiController {

    /** Ad position of the floating window. */
    private static final String POS_FLOATING = "app_index_floating_window";

    private static final HomeBannerUiController INSTANCE = new HomeBannerUiController();

    /** True while no floating window may be requested or shown. */
    public boolean floatWindowDisabled;
    /** Whether the index pop-up position is asked for together with the floating window. */
    public boolean indexPopupEnabled = true;
    /** Retries of the pop-up ad task since the last reset. */
    public int adRetryCount;
    /** Set once the IM hook has been shown on top of the banner; reset when the hook hides. */
    public boolean topBannerShown;
    /** Set when the user closed the IM hook. */
    public boolean imHookClosed;
    /** True while an ad view is shown as a pop view; the home page then takes the back key. */
    public boolean bannerShowing;

    private WeakReference<Fragment> fragmentRef;
    private WeakReference<Activity> activityRef;
    private IHomeBPopAction popAction;
    private ViewDataBinding binding;
    private View adView;
    private AdModel pendingAd;
    private Map<String, List<BannerService.AdModel>> banners;

    public static HomeBannerUiController getInstance() {
        return INSTANCE;
    }

    private HomeBannerUiController() {
    }

    public void init(Fragment fragment, IHomeBPopAction action, ViewDataBinding binding) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.popAction = action;
        this.binding = binding;
        this.bannerShowing = false;
    }

    public void attachActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * An ad arrived for the pop-up position; it is shown once its view is attached.
     */
    public void showAd(AdModel adModel) {
        this.pendingAd = adModel;
        showPopView();
    }

    public void attachAdView(View view) {
        this.adView = view;
        showPopView();
    }

    /**
     * The pop-up ad was filtered out by the ad system: nothing pops up.
     */
    public void onPopAdFiltered() {
        pendingAd = null;
        hidePopView();
    }

    public void handleBannerResult(Resource<Model<Map<String, List<BannerService.AdModel>>>> response) {
        if (response == null || response.data == null || response.data.data == null) {
            return;
        }
        banners = response.data.data;
        List<BannerService.AdModel> floating = banners.get(POS_FLOATING);
        floatWindowDisabled = floating == null || floating.isEmpty();
    }

    /**
     * A login started from a banner finished: the banner that asked for it is shown again.
     */
    public void handleLogin(int loginFrom) {
        showPopView();
    }

    /**
     * Login state changed: the IM hook follows whether the user closed it.
     */
    public void refreshState() {
        if (popAction == null) {
            return;
        }
        if (imHookClosed) {
            popAction.onImHookHide();
        } else {
            popAction.onImHookShow();
        }
    }

    public void onPageShow() {
        if (!bannerShowing) {
            showPopView();
        }
    }

    public void release() {
        hidePopView();
        fragmentRef = null;
        activityRef = null;
        popAction = null;
        binding = null;
        adView = null;
        pendingAd = null;
        banners = null;
    }

    private void showPopView() {
        if (popAction == null || adView == null || pendingAd == null || bannerShowing) {
            return;
        }
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        bannerShowing = true;
        popAction.onShowPopView(adView);
    }

    private void hidePopView() {
        if (bannerShowing && popAction != null && adView != null) {
            popAction.onHidePopView(adView);
        }
        bannerShowing = false;
    }

    /**
     * What the home page does for the controller: show and hide the pop view over the main page,
     * and show or hide the IM hook.
     */
    public interface IHomeBPopAction {
        void onShowPopView(View view);

        void onHidePopView(View view);

        void onImHookShow();

        void onImHookHide();
    }
}
