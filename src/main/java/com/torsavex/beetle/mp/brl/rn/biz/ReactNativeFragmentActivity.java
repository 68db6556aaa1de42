/*
 * Hosts a full-page React Native fragment and decides what the back key does. showFragment and
 * createRnFragment both read the intent into the inherited component, view, params, pmti and
 * bundle fields, then replace the main container with a new NormalReactFragment. A back press
 * first dismisses an added Dismissible fragment. Otherwise it goes back normally or, when the
 * intent forbids that, forwards a back event to the RN instance. The activity is a
 * GRNPageHandlerManager listener between onCreate and onDestroy, and its page-tracking getters
 * delegate to PageTrackDefaults.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.manager.GRNPageHandlerManager;
import com.torsavex.awesome.grn.widget.GRNNormalActivity;
import com.torsavex.beetle.mp.brl.rn.biz.event.BeetleEventConstants;
import com.torsavex.beetle.mp.bsal.api.IPageType;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

/**
 * RN普通页容器
 */
@Route(path = "/reactNative/normalPage")
public class ReactNativeFragmentActivity extends GRNNormalActivity
        implements GRNPageHandlerManager.GRNPageListener {

    /**
     * Intent extra name; the value "1" sets forbidBack.
     */
    public static final String RN_DISABLE_CLOSE_GESTURE = "forbidGestureBack";

    /**
     * Scans the activity's fragment list in order and returns the first added Dismissible, or
     * null; child fragment managers are not searched.
     */
    private Dismissible getTopDismissibleDialog() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Dismissible && fragment.isAdded()) {
                return (Dismissible) fragment;
            }
        }
        return null;
    }

    /**
     * When true, the back key becomes an RN event instead of leaving the page.
     */
    public boolean forbidBack;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
    }

    @Override
    public String getDefaultBundleName() {
        return super.getDefaultBundleName();
    }

    @Override
    protected void showFragment(Bundle savedInstance) {
        Intent intent = getIntent();
        forbidBack = "1".equals(intent.getStringExtra(RN_DISABLE_CLOSE_GESTURE));
        componentName = intent.getStringExtra("componentName");
        viewName = intent.getStringExtra("viewName");
        paramsStr = intent.getStringExtra("paramsStr");
        pMti = intent.getStringExtra("pmti");
        bundleName = intent.getStringExtra("bundleName");
        // An empty or absent "bundleName" falls back to the activity's default.
        if (TextUtils.isEmpty(bundleName)) {
            bundleName = getDefaultBundleName();
        }
        Bundle extras = new Bundle();
        extras.putString("viewName", viewName);
        extras.putString("paramsStr", paramsStr);
        extras.putString("pmti", pMti);
        // The merge order sets precedence: the three explicit keys first, then saved state, then
        // all intent extras, so an intent extra with the same key wins.
        if (savedInstance != null) {
            extras.putAll(savedInstance);
        }
        if (getIntent().getExtras() != null) {
            extras.putAll(getIntent().getExtras());
        }
        normalReactFragment = new NormalReactFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_component_name", componentName);
        bundle.putBundle("arg_launch_options", extras);
        // Fabric rendering is turned off for this fragment.
        bundle.putBoolean("arg_fabric_enabled", false);
        bundle.putString("arg_view_name", viewName);
        bundle.putString("arg_params_str", paramsStr);
        bundle.putString("arg_bundle_name", bundleName);
        normalReactFragment.setArguments(bundle);

        normalReactFragment.setOnErrorListener(this);
        // A plain commit, which throws if the activity has already saved its state.
        getSupportFragmentManager().beginTransaction().replace(
                getMainContainerId(),
                normalReactFragment
        ).commit();
    }

    /**
     * Same setup as showFragment, except that no saved state goes into the launch options.
     */
    @Override
    public void createRnFragment() {
        Intent intent = getIntent();
        forbidBack = "1".equals(intent.getStringExtra(RN_DISABLE_CLOSE_GESTURE));
        componentName = intent.getStringExtra("componentName");
        viewName = intent.getStringExtra("viewName");
        paramsStr = intent.getStringExtra("paramsStr");
        pMti = intent.getStringExtra("pmti");
        bundleName = intent.getStringExtra("bundleName");
        if (TextUtils.isEmpty(bundleName)) {
            bundleName = getDefaultBundleName();
        }
        Bundle extras = new Bundle();
        extras.putString("viewName", viewName);
        extras.putString("paramsStr", paramsStr);
        extras.putString("pmti", pMti);
        if (getIntent().getExtras() != null) {
            extras.putAll(getIntent().getExtras());
        }
        normalReactFragment = new NormalReactFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_component_name", componentName);
        bundle.putBundle("arg_launch_options", extras);
        bundle.putBoolean("arg_fabric_enabled", false);
        bundle.putString("arg_view_name", viewName);
        bundle.putString("arg_params_str", paramsStr);
        bundle.putString("arg_bundle_name", bundleName);
        normalReactFragment.setArguments(bundle);

        normalReactFragment.setOnErrorListener(this);
        getSupportFragmentManager().beginTransaction().replace(
                getMainContainerId(),
                normalReactFragment
        ).commit();
    }

    @Override
    protected int getSubContainerId() {
        return super.getSubContainerId();
    }

    @Override
    public void onGRNLoadReady(String bundleName, String tag, String moduleName, int rootViewTag) {

    }

    @Override
    public void onGRNNotFoundRNView(String bundleName, String tag, String moduleName, int rootViewTag) {

    }

    @Override
    public void onErrorViewClicked() {
        super.onErrorViewClicked();
    }

    @Override
    public void onErrorPageShown() {
        super.onErrorPageShown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A shown sheet or dialog takes the back key first, and the activity stays.
            Dismissible dialogFragment = getTopDismissibleDialog();
            if (dialogFragment != null) {
                dialogFragment.dismiss();
                return true;
            }

            // Without forbidBack the normal back path runs. With it, the key only triggers an
            // event, and nothing happens if no instance exists for bundleName.
            if (!forbidBack) {
                onBackPressed();
            } else if (GRNInstanceManager.getInstance(bundleName) != null) {
                //重写返回事件
                WritableMap params = Arguments.createMap();
                // Stays 0 when the root view is not created yet, so the event still goes out, with
                // tag 0.
                int rootTag = 0;
                if (normalReactFragment.getReactRootView() != null) {
                    rootTag = normalReactFragment.getReactRootView().getRootViewTag();
                }
                params.putString("paramsStr", paramsStr);
                params.putString("viewName", viewName);
                params.putString("bundleName", bundleName);
                params.putInt("rootViewTag", rootTag);
                GRNInstanceManager.sendCommonEvent(GRNInstanceManager.getInstance(bundleName),
                        BeetleEventConstants.BACK_PRESSED.getEventName(), params);
            }
            // The back key is consumed in every branch.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeListener in onDestroy, so the manager holds no reference after
        // destruction.
        GRNPageHandlerManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GRNPageHandlerManager.getInstance().removeListener(this);
    }

    @Override
    public String getPageType() {
        return IPageType.RN_NORMAL.getName();
    }

    /**
     * This getter and the next four forward to PageTrackDefaults with this activity.
     */
    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }


    @NonNull
    @Override
    public HashMap<String, String> getPageExtra() {
        return super.getPageExtra();
    }

    @Override
    protected int getMainContainerId() {
        return super.getMainContainerId();
    }

    /**
     * True when any added Dismissible fragment exists, the same check onKeyDown makes before
     * dismissing.
     */
    public boolean hasSubFragmentDialog() {
        return getTopDismissibleDialog() != null;
    }

}
