/*
 * Drives the pop-ups over the main screen: server-pushed dynamic dialogs, a floating overlay
 * rendered through the flexbox service, and the city-change dialog. Tab switches feed
 * updateHomeFragment, which records the current tab and home fragment. showDynamizationDialog and
 * the delayed-show runnable check both before displaying anything. A delayed dialog is built at
 * once but shown later by a main-thread handler, and that show is cancelled when the user leaves
 * the home tab. Grey-mode events update a stored flag that new dynamic dialogs receive and that is
 * pushed to dialogs already showing.
 */
package com.torsavex.cylavik.app.home.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseViewModel;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.ViewFlexFloatViewBinding;
import com.torsavex.cylavik.app.home.view.HomeFlexDialog;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.littlecar.LittleCarChangeCityDialog;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;
import com.torsavex.cylavik.bls.flexbox.NCFlexApiBridge;
import com.torsavex.cylavik.bls.flexbox.flexapi.GZFlexDialogApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZFlexDialogApiImpl;

import dagger.android.AndroidInjector;

import java.util.List;

import org.json.JSONObject;

public class MainViewModel extends BaseViewModel {

    /**
     * The event name that onGreyModeChanged reacts to; any other name is ignored.
     */
    public static final String EVENT_NAME_HOME_GREY_MODEL_CHANGE = "home_grey_model_change";

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The most recent dynamic dialog, replaced on each accepted push and read by delayShowRunnable
     * and onGreyModeChanged.
     */
    private HomeFlexDialog flexDialog;
    private LittleCarChangeCityDialog changeCityDialog;
    /**
     * Index of the selected tab, set by updateHomeFragment; a non-global home-page push is dropped
     * unless this is 0.
     */
    public int currentTab;
    /**
     * Last value taken from a grey-mode event; false until one arrives.
     */
    private boolean greyMode = false;

    public static final String SP_SHOW_PUSH_DIALOG = "sp_home_show_push_dialog";
    /**
     * Replaced only when updateHomeFragment recognises a home tab, so it keeps the last home
     * fragment even after switching away.
     */
    public ExpandFragment homeFragment;
    /**
     * Created when a delayed dialog is scheduled; cancelDelayShow needs it to remove the pending
     * show.
     */
    private Handler handler;
    /**
     * Binding of the latest floating overlay, shared by the close callback, the render listener
     * and delayGone.
     */
    private ViewFlexFloatViewBinding floatViewBinding;

    /**
     * 悬浮视图
     */
    private void showFloatView(CityService.ShowDynamizationDialogEvent event) {
        if (event == null) {
            return;
        }
        // Uses the globally tracked foreground activity, so the overlay attaches to whatever
        // screen is in front.
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup viewGroup = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Any overlay left from an earlier push is removed first, so a new push replaces it
        // instead of stacking on top.
        View viewC = viewGroup.findViewById(R.id.live_float_view_child);
        if (viewC != null) {
            viewGroup.removeView(viewC);
        }
        floatViewBinding =
                (ViewFlexFloatViewBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                        R.layout.view_flex_float_view,
                        null,
                        false);
        View rootView = floatViewBinding.getRoot();
        // Top padding equal to the status bar height keeps the overlay content below the status
        // bar.
        rootView.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        viewGroup.addView(rootView);
        GZFlexDialogApiImpl dialogApi = new GZFlexDialogApiImpl();
        if (event.plateCityPopupModel != null) {
            dialogApi.setPopId(event.plateCityPopupModel.parseIntPopId());
        }
        // Closing hides the child and drops the rendered views, but leaves the inflated overlay in
        // the content view.
        dialogApi.setCallBack(new GZFlexDialogApiImpl.DialogFlexCallBack() {
            @Override
            public void onClickClose() {
                floatViewBinding.liveFloatViewChild.setVisibility(View.GONE);
                floatViewBinding.liveFlexboxView.removeAllViews();
            }
        });
        List flexboxApiList = NCFlexApiBridge.getInstance().toApiList(new GZFlexDialogApi(dialogApi));
        Common.getService(GzFlexBoxService.class)
                .renderView2(getCurrentActivity(),
                        event.data,
                        event.moduleKey,
                        GzFlexBoxService.DefaultDialogFile.getDialogFile(event.moduleKey), flexboxApiList, new GzFlexBoxService.RenderViewResultListener() {
                            @Override
                            public void renderResult(View view) {
                                // New content replaces anything already in the container. Any
                                // pending auto-hide from an earlier overlay is cancelled so it
                                // cannot hide this one early.
                                floatViewBinding.liveFlexboxView.removeAllViews();
                                floatViewBinding.liveFloatViewChild.setVisibility(View.VISIBLE);
                                floatViewBinding.liveFlexboxView.addView(view);
                                ThreadManager.getMainHandler().removeCallbacks(delayGone);
                                Common.getService(CityService.class).showPlateCityPopup(event.plateCityPopupModel);
                                if (event.plateCityPopupModel != null && event.plateCityPopupModel.popupTemplate != null) {
                                    TrackUtil.trackExposure(PageType.INDEX_HOME_H5.getName(), event.plateCityPopupModel.popupTemplate.tracking);
                                }
                                //动态化弹窗支持传入自动消失时间
                                if (event.plateCityPopupModel != null && event.plateCityPopupModel.popupTemplate != null) {
                                    CityService.PopupTemplate.ModuleInfo moduleInfo = event.plateCityPopupModel.popupTemplate.moduleInfo;
                                    if (moduleInfo != null) {
                                        // showTimeSeconds counts seconds: 5 posts delayGone after
                                        // 5000 ms, and zero or less leaves the overlay up until it
                                        // is closed.
                                        int showTimeDelay = moduleInfo.showTimeSeconds;
                                        if (showTimeDelay > 0) {
                                            ThreadManager.postOnUiDelayed(delayGone, showTimeDelay * 1000);
                                        }
                                    }
                                }
                            }
                        }, null);
    }

    /**
     * Auto-hide for the floating overlay, posted on the UI thread by the render listener; it does
     * nothing until an overlay has been inflated.
     */
    public Runnable delayGone = new Runnable() {
        @Override
        public void run() {
            if (floatViewBinding != null) {
                floatViewBinding.liveFloatViewChild.setVisibility(View.GONE);
                floatViewBinding.liveFlexboxView.removeAllViews();
            }
        }
    };

    /**
     * 延迟展示弹窗
     */
    private final Runnable delayShowRunnable = new Runnable() {
        @Override
        public void run() {
            // Rechecks when it fires that the dialog exists, is not already showing and the home
            // fragment is visible, since the tab or screen may have changed during the delay.
            if (flexDialog != null && !flexDialog.isShowing() && homeFragment != null && homeFragment.getVisibility2() == View.VISIBLE) {
                flexDialog.show();
            }
        }
    };

    /**
     * 弹窗推送
     */
    public void showDynamizationDialog(CityService.ShowDynamizationDialogEvent event) {
        if (event == null) {
            return;
        }
        if (("seller").equals(Common.getService(IUserService.class).getPhoneNumber())) {
            //如果是卖家身份 不展示Window类型的弹窗
            return;
        }
        boolean isHomePage = isHomePage(event.page);
        // A non-global push aimed at the native home page is dropped while another tab is
        // selected; global pushes and pushes for other pages pass.
        if (!event.isGlobalPush && isHomePage && currentTab != 0) {
            return;
        }
        // Both branches reach the same foreground activity, because getCurrentActivity delegates
        // to Common.
        Activity activity;
        if (isHomePage) {
            activity = getCurrentActivity();
        } else {
            activity = Common.getInstance().getCurrentActivity();
        }
        // Float-view pushes skip the single-dialog check below, and any failure while building the
        // overlay is only printed.
        if (event.isFloatView) {
            try {
                showFloatView(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Only one dynamic dialog shows at a time; a push that arrives while one is showing is
        // dropped, not queued.
        if (flexDialog != null && flexDialog.isShowing()) {
            return;
        }

        // A dialog is built only when data, module key and popup model are all present; otherwise
        // the push is ignored.
        if (!TextUtils.isEmpty(event.data) && !TextUtils.isEmpty(event.moduleKey)) {

            if (event.plateCityPopupModel != null) {
                boolean greyMode = this.greyMode;
                // With a positive delayShowSeconds the dialog is built now and shown later by
                // delayShowRunnable (3 gives 3000 ms); otherwise it is shown at once.
                if (event.plateCityPopupModel.popupTemplate != null
                        && event.plateCityPopupModel.popupTemplate.moduleInfo != null
                        && event.plateCityPopupModel.popupTemplate.moduleInfo.delayShowSeconds > 0) {
                    flexDialog = new HomeFlexDialog(activity, event.data, event.moduleKey, event.moduleUrl, event.plateCityPopupModel, greyMode);
                    flexDialog.setSourcePage(event.pageType);
                    flexDialog.setPageName(event.page);
                    flexDialog.setListType(event.popScene);
                    // The handler is kept in a field so cancelDelayShow can remove this pending
                    // show.
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(delayShowRunnable, event.plateCityPopupModel.popupTemplate.moduleInfo.delayShowSeconds * 1000);
                } else {
                    flexDialog = new HomeFlexDialog(activity, event.data, event.moduleKey, event.moduleUrl, event.plateCityPopupModel, greyMode);
                    flexDialog.setSourcePage(event.pageType);
                    flexDialog.setPageName(event.page);
                    flexDialog.setListType(event.popScene);
                    flexDialog.show();
                }
            }
        }
    }

    /**
     * 弹窗推送
     */
    public void showLittleCarDialog(CityService.ShowLittleCarDialogEvent event) {
        // Ignored when there is no foreground activity or while a city dialog is already showing.
        Activity activity = Common.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (changeCityDialog != null && changeCityDialog.isShowing()) {
            return;
        }
        changeCityDialog = new LittleCarChangeCityDialog(activity, event.plateCityPopupModel);
        changeCityDialog.show();
    }

    /**
     * 弹窗消失
     */
    public void dismissLittleCarDialog() {
        if (changeCityDialog != null && changeCityDialog.isShowing()) {
            changeCityDialog.refreshCityName();
            changeCityDialog.dismiss();
        }
    }

    public Activity getCurrentActivity() {
        return Common.getInstance().getCurrentActivity();
    }

    public void onGreyModeChanged(String eventName, String data) {
        //灰度模式回调
        if (EVENT_NAME_HOME_GREY_MODEL_CHANGE.equals(eventName)) {
            try {
                // data must be a JSON object. A parse failure is printed and leaves greyMode
                // unchanged, and a missing isGreyMode key reads as false.
                JSONObject eventJson = new JSONObject(data);
                greyMode = eventJson.optBoolean("isGreyMode");
                // Only dialogs already showing are updated; dynamic dialogs built later receive
                // the flag through their constructor.
                if (changeCityDialog != null && changeCityDialog.isShowing()) {
                    changeCityDialog.setGrayMode(greyMode);
                }
                if (flexDialog != null && flexDialog.isShowing()) {
                    flexDialog.setGrayscale(greyMode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only for the native home page key; null or any other page gives false.
     */
    public boolean isHomePage(String page) {
        if (PageType.INDEX_HOME_NATIVE.getName().equals(page)) {
            return true;
        }
        return false;
    }

    /**
     * 取消延迟展示
     */
    public void cancelDelayShow() {
        if (handler != null) {
            handler.removeCallbacks(delayShowRunnable);
        }
    }

    /**
     * Recognises the home tab in three ways: a page key matching the native home page, a
     * TabFlutterFragment whose arguments carry tab 0, or any HomeComplexFragment. Only in those
     * cases is homeFragment replaced.
     */
    public void updateHomeFragment(int tabIndex, ExpandFragment expandFragment) {
        currentTab = tabIndex;
        boolean runHome = false;
        if (expandFragment != null) {
            if (PageType.INDEX_HOME_NATIVE.getName().equals(expandFragment.getPageKey())) {
                this.homeFragment = expandFragment;
                runHome = true;
            } else if (expandFragment.getClass().getSimpleName()
                    .equals("TabFlutterFragment")) {
                BaseBundle bundle = expandFragment.getArguments();
                if (bundle != null) {
                    // Bundle.getInt returns 0 for a missing key, so a Flutter tab without a tab
                    // argument also counts as home.
                    int type = bundle.getInt("tab");
                    if (type == 0) {
                        runHome = true;
                        homeFragment = expandFragment;
                    }
                }
            } else if (expandFragment.getClass().getSimpleName()
                    .equals("HomeComplexFragment")) {
                runHome = true;
                homeFragment = expandFragment;
            }
        }
        // Switching away from home, or passing a null fragment, cancels any pending delayed dialog
        // so it cannot appear over another tab.
        if (!runHome) {
            cancelDelayShow();
        }
    }

    @Override
    protected AndroidInjector<? extends BaseViewModel> baseViewModelInjector() {
        return null;
    }
}
