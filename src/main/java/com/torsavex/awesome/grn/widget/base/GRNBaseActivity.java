/*
 * Base for activities that show one React Native fragment and receive its errors. onCreate
 * registers the activity for JS exception notices and the event bus, and onDestroy removes both.
 * initData starts the RN service and then calls the subclass's createRnFragment, which can use
 * showFragment to read intent extras, build launch options, create the fragment, listen for its
 * errors and place it in the main container. The fields filled there feed getPageData for
 * tracking.
 */
package com.torsavex.awesome.grn.widget.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.event.GRNEventBusService;
import com.torsavex.awesome.grn.manager.JSExceptionHandlerManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.widget.GRNNormalReactFragment;
import com.torsavex.awesome.grn.widget.ReactNativeFragmentGenerator;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public abstract class GRNBaseActivity extends BaseActivity implements DefaultHardwareBackBtnHandler, JSExceptionHandlerManager.RnPageErrorListener, GRNNormalReactFragment.OnErrorListener {
    /**
     * Filled by showFragment from intent extras; getStringExtra gives null for a missing extra, so
     * these may become null, except bundleName, which falls back to the default.
     */
    protected String bundleName = "";
    protected String componentName = "";
    /**
     * The fragment most recently created by showFragment; each call replaces it.
     */
    protected GRNNormalReactFragment normalReactFragment;
    protected String paramsStr = "";
    protected String pMti = "";
    private String TAG = getClass().getSimpleName();
    protected String viewName = "";

    /**
     * Called from initData after the RN service is initialized; subclasses build and attach the
     * fragment here.
     */
    public abstract void createRnFragment();

    public abstract String getDefaultBundleName();

    @Override
    public abstract void onErrorPageShown();

    @Override
    public abstract void onErrorViewClicked();

    protected HashMap<String, String> getPageData() {
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("bundleName", bundleName);
        extraData.put("componentName", componentName);
        extraData.put("viewName", viewName);
        extraData.put("paramsStr", paramsStr);
        // Empty string when the bundle manager has no info for bundleName.
        extraData.put("currentRnBundleVersion", bundleInfo != null ? bundleInfo.getLoadedBundleVersion() : "");
        return extraData;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JS does not handle the back press, so the activity falls
        // back to its normal back behaviour.
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null to super.onCreate means the framework restores no saved state, including
        // earlier fragments, so the page starts fresh and showFragment builds a new fragment.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
        // Failures while setting the soft input mode are only printed, so creation continues.
        try {
            // From SDK 30 the window does not adjust for the soft input, and below that it resizes.
            if (Build.VERSION.SDK_INT >= 30) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both registrations here are undone in onDestroy, which keeps the manager and event bus
        // from holding this activity after it is destroyed.
        JSExceptionHandlerManager.addListener(this);
        GRNEventBusService.getInstance().register(this);
        StatusBarUtil.initStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GRNEventBusService.getInstance().unregister(this);
        JSExceptionHandlerManager.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A page opened by its route starts the SDK first, as IRNService.open does before routing.
        Common.getService(IRNService.class).init();
        createRnFragment();
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
    }

    protected void showFragment(Bundle bundle) {
        // With no intent the fields keep their empty-string defaults.
        Intent intent = getIntent();
        if (intent != null) {
            componentName = intent.getStringExtra("componentName");
            viewName = intent.getStringExtra("viewName");
            paramsStr = intent.getStringExtra("paramsStr");
            pMti = intent.getStringExtra("pmti");
            bundleName = intent.getStringExtra("bundleName");
            // isEmpty covers both null and "", so a missing bundleName extra uses the subclass's
            // default bundle name.
            if (TextUtils.isEmpty(bundleName)) {
                bundleName = getDefaultBundleName();
            }
        }
        Bundle launchOptions = new Bundle();
        launchOptions.putString("viewName", viewName);
        launchOptions.putString("paramsStr", paramsStr);
        launchOptions.putString("pmti", pMti);
        // putAll runs last, so keys in the given bundle override the three values above;
        // GRNNormalActivity passes the intent extras, whose viewName, paramsStr and pmti match
        // those just read.
        if (bundle != null) {
            launchOptions.putAll(bundle);
        }
        normalReactFragment = ReactNativeFragmentGenerator.createFragment(bundleName, componentName, viewName, paramsStr, launchOptions);
        // The activity then gets onErrorPageShown and onErrorViewClicked from the fragment's error
        // page.
        normalReactFragment.setOnErrorListener(this);
        // replace removes any fragment already in the main container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(getMainContainerId(), normalReactFragment).commit();
    }

    @Override
    public void onError(String bundle, String errorInfo) {
    }

    @NotNull
    @Override
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @NotNull
    @Override
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @NotNull
    @Override
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @NotNull
    @Override
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @NotNull
    @Override
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

    @Override
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }
}
