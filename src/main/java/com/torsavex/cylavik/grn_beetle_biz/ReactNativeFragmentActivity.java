/*
 * Routed activity that shows one NormalReactFragment built from its intent extras and decides what
 * the hardware back key does. onCreate drops any saved state. initData then builds the launch
 * options and places the fragment in the main container. onKeyDown either closes the page or, when
 * the intent forbids that, hands the back press to JavaScript. Each page-info getter delegates to
 * PageInfoDefaults.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.PageInfoDefaults;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.grn_beetle_biz.event.EventConstants;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route
public class ReactNativeFragmentActivity extends GZBaseActivity implements DefaultHardwareBackBtnHandler {
    private NormalReactFragment normalReactFragment;
    /**
     * Only showFragment sets this, from the forbidGestureBack extra; it is false until then.
     */
    private boolean forbidBack;

    @Override
    protected void preHandle() {
        super.preHandle();
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageInfoDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageInfoDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageInfoDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageInfoDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageInfoDefaults.getPageTypeForLogin(this);
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageInfoDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageInfoDefaults.uploadTimeOnPage(this);
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        super.initViews(savedInstance);
        setContentView(R.layout.activity_react_native_fragment);
        StatusBarUtil.setStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing and nulling the saved state means super.onCreate restores no old fragments.
        // After recreation, the page starts over with a fresh fragment from showFragment.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstance) {
        super.initData(savedInstance);
        showFragment();
    }

    private void showFragment() {
        // "main" is kept unless the intent carries a non-empty component name.
        String componentName = ReactNativeFragmentGenerator.DEFAULT_COMPONENT_NAME;
        String viewName;
        String paramsStr;
        String pmti;
        String isWindow;
        String containerType;
        Intent intent = this.getIntent();
        if (intent != null) {
            String componentNameInIntent = intent.getStringExtra(RNConstants.Params.RN_COMPONENT_NAME);
            if (!TextUtils.isEmpty(componentNameInIntent)) {
                componentName = componentNameInIntent;
            }
            viewName = intent.getStringExtra(RNConstants.Params.RN_VIEW_NAME);
            paramsStr = intent.getStringExtra(RNConstants.Params.RN_PARAMS_STR);
            pmti = intent.getStringExtra(RNConstants.Params.RN_PMTI);
            // Only the exact string "1" forbids back; "true", "0" or a missing extra leave back
            // allowed.
            forbidBack = "1".equals(intent.getStringExtra(RNConstants.Params.RN_DISABLE_CLOSE_GESTURE));
            isWindow = intent.getStringExtra(RNConstants.Params.RN_IS_WINDOW);
            containerType = intent.getStringExtra(RNConstants.Params.RN_CONTAINER_TYPE);
        } else {
            // Without an intent, every value is the empty string rather than null, and forbidBack
            // keeps its previous value.
            viewName = "";
            paramsStr = "";
            pmti = "";
            isWindow = "";
            containerType = "";
        }
        Bundle launchOptions = new Bundle();
        launchOptions.putString(RNConstants.Params.RN_VIEW_NAME, viewName);
        launchOptions.putString(RNConstants.Params.RN_PARAMS_STR, paramsStr);
        launchOptions.putString(RNConstants.Params.RN_PMTI, pmti);
        // isWindow is turned into a boolean the same way, true only for "1".
        launchOptions.putBoolean(RNConstants.Params.RN_IS_WINDOW, "1".equals(isWindow));
        launchOptions.putString(RNConstants.Params.RN_CONTAINER_TYPE, containerType);
        // viewName and paramsStr go into both the launch options and the fragment's own arguments.
        normalReactFragment = ReactNativeFragmentGenerator.generateNormalFragment(componentName, viewName, paramsStr, launchOptions);

        // replace() removes any fragment already in the container, and the view that
        // getMainContainerId() names must be present when the transaction runs.
        getSupportFragmentManager().beginTransaction().replace(getMainContainerId(), normalReactFragment).commit();
    }


    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; with forbidBack the page stays open and JavaScript gets a
        // BACK_PRESSED event with no params.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (forbidBack) {
                CHDReactNativeHostHolder.get().sendEvent(EventConstants.BACK_PRESSED.getEventName(), null);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Reached when JavaScript passes back on; it skips onKeyDown and goes to the platform
        // handler.
        super.onBackPressed();
    }

}
