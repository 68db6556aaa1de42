/*
 * Hosts one React Native component inside a fragment. readArguments picks the bundle, component
 * and launch options. initViews2 looks up the bundle info and then either mounts a ReactRootView
 * on a per-bundle ReactInstanceManager or reports the miss. showError swaps the root view for an
 * error view and drops the registered instance, and the error view's click calls retryLoad to
 * rebuild both; placeholderShown and loadingInProgress gate that swap and rebuild. Host lifecycle
 * calls and event-bus events are passed to the JS side as named events.
 */
package com.torsavex.awesome.grn.widget.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.R;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.core.channel.CHDNativeEventModule;
import com.torsavex.awesome.grn.core.event.EventConstants;
import com.torsavex.awesome.grn.core.event.GRNEventBusService;
import com.torsavex.awesome.grn.core.event.GRNLoginStatusChangedEvent;
import com.torsavex.awesome.grn.core.event.GRNNativeEvent;
import com.torsavex.awesome.grn.event.GRnBroadcastAllContainerEvent;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.manager.GRNPageHandlerManager;
import com.torsavex.awesome.grn.manager.JSExceptionHandlerManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.utils.ConvertUtils;
import com.torsavex.awesome.grn.view.GRNErrorView;
import com.torsavex.awesome.grn.view.GRNErrorViewCallback;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class GRNBaseFragment extends GRNBaseUiFragment implements GRNPageHandlerManager.GRNPageListener {
    /**
     * Initial props for the component; when arguments are present, readArguments creates it if
     * absent and stores the creation time under rnViewCreate.
     */
    protected Bundle launchOptions;

    protected String componentName;

    private String viewName;

    private String paramsStr;

    /**
     * Boxed, but getBoolean yields false when the key is missing, so it is null only when the
     * fragment has no arguments; null is treated as false when a root view is started.
     */
    private Boolean fabricEnabled;

    protected String bundleName;

    /**
     * Taken from the GRNInstanceManager registry keyed by bundle name, so fragments of the same
     * bundle can get the same manager; this fragment forwards host resume, pause and destroy to
     * it.
     */
    protected ReactInstanceManager reactInstanceManager;

    private View fragmentView;
    protected FrameLayout reactContainer;
    protected ReactRootView reactRootView;


    /**
     * True while the error view fills reactContainer; set by showError and cleared when a new root
     * view is started. retryLoad does nothing unless it is true.
     */
    private boolean placeholderShown = false;
    /**
     * Keeps retryLoad from starting a second rebuild while one is running.
     */
    private boolean loadingInProgress = false;
    /**
     * True between resumeFragment and pauseFragment, so a manager rebuilt in retryLoad can be
     * resumed to match the host.
     */
    private boolean hostResumed = false;
    /**
     * Set in readArguments and used as the start time in both the create report and the
     * load-result report.
     */
    public long startTS;


    /**
     * Code is "100" with message "success", or "-1" with message "bundleInfoIsNull"; with null
     * bundle info the package and version fields are empty strings. Any exception while building
     * or sending is swallowed, so reporting cannot break loading.
     */
    private void reportLoadResult(boolean isSuccess, GRNBundleInfo localBundleInfo) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("packageName", localBundleInfo != null ? localBundleInfo.getLunaPackageName() : "");
            map.put("code", isSuccess ? "100" : "-1");
            map.put("componentName", this.componentName);
            map.put("bundleName", bundleName);
            map.put("version", localBundleInfo != null ? localBundleInfo.getLoadedBundleVersion() : "");
            map.put("message", isSuccess ? "success" : "bundleInfoIsNull");
            map.put("startTS", startTS);
            map.put("endTS", System.currentTimeMillis());
            reportData(map);
        } catch (Exception e) {
        }

    }

    /**
     * Empty hook; subclasses override it to send the load-result map somewhere.
     */
    public void reportData(Map<String, Object> map) {

    }

    /**
     * rootViewTag falls back to "0" whenever this runs before a root view exists, and an empty
     * paramsStr is sent as "".
     */
    private void reportCreateEvent(String name, long target) {
        Map localHashMap = new HashMap();
        localHashMap.put("bundleName", this.bundleName);
        localHashMap.put("componentName", this.componentName);
        localHashMap.put("viewName", this.viewName);
        localHashMap.put("arg_params_str", !TextUtils.isEmpty(paramsStr) ? paramsStr : "");
        localHashMap.put("rootViewTag", getReactRootView() != null ? getReactRootView().getRootViewTag() + "" : "0");
        localHashMap.put("startTS", target + "");
        GRNSdk.getInstance().getConfig().getReporter().report(name, "Rn容器创建", localHashMap);
    }

    /**
     * Reuses the instance already registered for the bundle, with a null name treated as "", and
     * only creates and registers one if none exists. initViews2 passes false, leaving onHostResume
     * to resumeFragment.
     */
    private void startReactView(GRNBundleInfo grnBundleInfo, boolean hostResume) {
        if (GRNInstanceManager.getInstance(bundleName == null ? "" : bundleName) == null) {
            GRNInstanceManager.startInstance(bundleName == null ? "" : bundleName,
                    GRNInstanceManager.createInstance(grnBundleInfo));
        }
        reactInstanceManager = GRNInstanceManager.getInstance(bundleName == null ? "" : bundleName);

        reactRootView = new ReactRootView(fragmentView.getContext());
        reactRootView.setIsFabric(fabricEnabled != null ? fabricEnabled : false);
        reactRootView.startReactApplication(reactInstanceManager, componentName, launchOptions);
        // Clearing first keeps exactly one child; without it an earlier root view or error view
        // would stay stacked under the new one.
        reactContainer.removeAllViews();
        reactContainer.addView(reactRootView,
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (hostResume) {
            reactInstanceManager.onHostResume(this.getHostActivity());
        }
    }

    /**
     * A click runs retryLoad and then onErrorRetry. Exceptions from either are swallowed, and if
     * retryLoad throws, onErrorRetry is skipped.
     */
    protected View createErrorView(final String errorMsg) {
        return new GRNErrorView(requireContext(), null, 0, errorMsg, new GRNErrorViewCallback() {
            @Override
            public void onClick() {
                try {
                    retryLoad();
                    onErrorRetry(errorMsg);
                } catch (Exception e) {

                }
            }
        });
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /**
     * Version comes from the currently registered bundle info, or "" if there is none. Values
     * taken from arguments may be null when the fragment had no arguments.
     */
    protected HashMap<String, String> buildLogParams() {
        //上报的关键参数
        GRNBundleManager bundleManager = GRNBundleManager.getInstance();
        GRNBundleInfo bundleInfo = bundleManager.getBundleInfo(bundleName);

        HashMap<String, String> logMap = new HashMap<>();
        logMap.put("bundleName", bundleName);
        logMap.put("componentName", componentName);
        logMap.put("viewName", viewName);
        logMap.put("paramsStr", paramsStr);

        logMap.put("currentRnBundleVersion", bundleInfo != null ? bundleInfo.getLoadedBundleVersion() : "");
        return logMap;
    }

    public ReactRootView getReactRootView() {
        return reactRootView;
    }


    /**
     * Unlike startReactView, this always creates and registers a new instance, since showError
     * removed the previous one. If bundle info is still missing, the error view and
     * placeholderShown stay, so the next click tries again.
     */
    public void retryLoad() {
        if (!placeholderShown || loadingInProgress) {
            return;
        }

        loadingInProgress = true;
        GRNBundleManager bundleManager = GRNBundleManager.getInstance();
        GRNBundleInfo bundleInfo = bundleManager.getBundleInfo(bundleName == null ? "" : bundleName);
        if (bundleInfo != null) {
            placeholderShown = false; //恢复成非满占位图
            GRNInstanceManager.startInstance(bundleName == null ? "" : bundleName,
                    GRNInstanceManager.createInstance(bundleInfo));
            reactInstanceManager = GRNInstanceManager.getInstance(bundleName == null ? "" : bundleName);

            reactRootView = new ReactRootView(fragmentView.getContext());
            reactRootView.setIsFabric(fabricEnabled != null ? fabricEnabled : false);
            reactRootView.startReactApplication(reactInstanceManager, componentName, launchOptions);
            reactContainer.removeAllViews();

            reactContainer.addView(reactRootView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // If the host is already resumed, resumeFragment has run and will not run again, so
            // without this the new manager would never get onHostResume.
            if (hostResumed) {
                reactInstanceManager.onHostResume(this.getHostActivity());
            }
        }
        loadingInProgress = false;
    }

    /**
     * Acts only once per placeholder; further calls while the error view shows are ignored. The
     * React context is removed and the app unmounted before the registry entry is dropped, so
     * retryLoad starts from a new instance.
     */
    public void showError(String errorMsg) {
        //替换成占位图
        if (!placeholderShown) {
            if (reactRootView != null) {
                GRNInstanceManager.removeContext(reactRootView.getCurrentReactContext());
                reactRootView.unmountReactApplication();
            }
            GRNInstanceManager.removeInstance(bundleName);
            reactContainer.removeAllViews();
            reactContainer.addView(createErrorView(errorMsg),
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Cleared so lifecycle events send tag 0 and ready or not-found callbacks cannot match
            // a detached view.
            reactRootView = null;
            placeholderShown = true;
        }
    }

    public void onErrorRetry(String errorMsg) {

    }


    /**
     * Registers for event-bus events and page-handler callbacks even when there are no arguments;
     * releaseResources unregisters both.
     */
    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        GRNEventBusService.getInstance().register(this);

        this.startTS = System.currentTimeMillis();
        if (this.getArguments() != null) {
            componentName = this.getArguments().getString("arg_component_name");
            launchOptions = this.getArguments().getBundle("arg_launch_options");
            fabricEnabled = this.getArguments().getBoolean("arg_fabric_enabled");

            viewName = this.getArguments().getString("arg_view_name");
            paramsStr = this.getArguments().getString("arg_params_str");
            bundleName = this.getArguments().getString("arg_bundle_name");


            if (launchOptions == null) {
                launchOptions = new Bundle();
            }
            // Passing the same timestamp as the create report lets the JS side measure from the
            // same start point.
            launchOptions.putLong("rnViewCreate", this.startTS);
            reportCreateEvent("rnViewCreate", startTS);
            GRNLogger.logDebug("GRNBaseFragment#onCreate bundleName:" + bundleName);
            // Counted per bundle only when arguments exist; releaseResources decrements only when
            // a manager was obtained.
            GRNInstanceManager.incrementLoading(bundleName);
        }

        GRNPageHandlerManager.getInstance().addListener(this);
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragmentView must be set here before initViews2 and startReactView, which read the
        // container and context from it.
        fragmentView = inflater.inflate(R.layout.grn_base_base_fragment, container, false);
        return fragmentView;
    }

    /**
     * Unmounts the current root view, tells the manager its host is destroyed, decrements the
     * bundle's loading count and stops event delivery.
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        GRNPageHandlerManager.getInstance().removeListener(this);
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(getHostActivity());
            GRNInstanceManager.decrementLoading(bundleName);
        }
        GRNEventBusService.getInstance().unregister(this);
    }

    /**
     * Clears hostResumed before pausing, so a retry during pause does not resume the new manager.
     * A visibility event of type 0 is sent even without a root view, with rootViewTag 0, and
     * failures are swallowed.
     */
    @Override
    public void pauseFragment() {
        super.pauseFragment();
        hostResumed = false;
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(getHostActivity());
        }
        try {
            WritableMap localWritableMap = Arguments.createMap();
            localWritableMap.putInt("type", 0);//页面可见性:0不可见/1可见
            localWritableMap.putString("paramsStr", paramsStr);
            localWritableMap.putString("viewName", viewName);
            localWritableMap.putInt("rootViewTag", getReactRootView() != null ? getReactRootView().getRootViewTag() : 0);
            GRNInstanceManager.sendCommonEvent(getReactInstanceManager(), EventConstants.LIFECYCLE.getEventName(), localWritableMap);
        } catch (Exception localException) {
        }
    }

    /**
     * The manager is resumed whenever present, but the type 1 event is sent only when a root view
     * and a live React context both exist. It goes straight through CHDNativeEventModule instead
     * of sendCommonEvent.
     */
    @Override
    public void resumeFragment() {
        super.resumeFragment();
        hostResumed = true;
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(getHostActivity());
        }
        try {
            if (getReactRootView() == null || getReactInstanceManager() == null) {
                return;
            }
            if (getReactInstanceManager() == null || getReactInstanceManager().getCurrentReactContext() == null) {
                return;
            }
            WritableMap localWritableMap = Arguments.createMap();
            localWritableMap.putInt("type", 1);//页面可见性:0不可见/1可见
            localWritableMap.putString("paramsStr", paramsStr);
            localWritableMap.putString("viewName", viewName);
            localWritableMap.putInt("rootViewTag", getReactRootView() != null ? getReactRootView().getRootViewTag() : 0);
            getReactInstanceManager().getCurrentReactContext().getNativeModule(CHDNativeEventModule.class)
                    .sendEvent(EventConstants.LIFECYCLE.getEventName(), localWritableMap);
        } catch (Exception localException) {
        }
    }

    @Override
    public void stopFragment() {
        super.stopFragment();
    }


    /**
     * When bundle info is missing, placeholderShown stays false, so retryLoad does nothing until
     * showError puts up the error view.
     */
    @Override
    public void initViews2(final View diView, Bundle savedInstanceState) {
        super.initViews2(diView, savedInstanceState);
        reactContainer = (FrameLayout) fragmentView.findViewById(R.id.grn_base_base_fragment_rfl);

        GRNBundleManager bundleManager = GRNBundleManager.getInstance();
        GRNBundleInfo bundleInfo = bundleManager.getBundleInfo(bundleName == null ? "" : bundleName);
        GRNLogger.logDebug("GRNBaseFragment#onCreateView bundleName:" + bundleName + ", hashCode:" + hashCode() + ", grnBundleInfo:" + bundleInfo);
        if (bundleInfo == null) { //未找到
            JSExceptionHandlerManager.notifyError(bundleName, "no find" + bundleName);
            reportLoadResult(false, null);
        } else {
            placeholderShown = false; //默认非占位图
            startReactView(bundleInfo, false);
            reportLoadResult(true, bundleInfo);
        }
    }


    @NonNull
    @Override
    public HashMap<String, String> getPageParams() {
        return buildLogParams();
    }

    /**
     * The page handler notifies every listener, so this filters. Empty names are ignored, and the
     * subclass is called only when all three names match and the tag equals the current root
     * view's. Example: an event with tag 11 reaches onRnViewLoadReady only if reactRootView
     * reports tag 11.
     */
    @Override
    public void onGRNLoadReady(String bundleName, String componentName, String viewName, int viewTag) {
        if (!TextUtils.isEmpty(bundleName) && !TextUtils.isEmpty(componentName) &&
                !TextUtils.isEmpty(viewName)) {
            if (bundleName.equals(this.bundleName) && componentName.equals(this.componentName) &&
                    viewName.equals(this.viewName) && reactRootView != null && reactRootView.getRootViewTag() == viewTag) {
                onRnViewLoadReady(bundleName, componentName, viewName, viewTag);
            }
        }
    }

    public abstract void onRnViewLoadReady(String bundleName, String componentName, String viewName, int viewTag);

    /**
     * Same match as onGRNLoadReady, but without the empty-name check.
     */
    @Override
    public void onGRNNotFoundRNView(String bundleName, String componentName, String viewName, int viewTag) {
        if (bundleName.equals(this.bundleName) && componentName.equals(this.componentName) &&
                viewName.equals(this.viewName) && reactRootView != null && reactRootView.getRootViewTag() == viewTag) {
            onRnViewNotFound(bundleName, componentName, viewName, viewTag);
        }
    }

    public abstract void onRnViewNotFound(String bundleName, String componentName, String viewName, int viewTag);

    /**
     * Delivered on the main thread by EventBus. The JSON text is sent under both receiveData and
     * data, together with the action, as the notify event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GRnBroadcastAllContainerEvent allContainerEvent) {
        if (allContainerEvent == null) {
            return;
        }
        try {
            WritableMap result = Arguments.createMap();
            result.putString("receiveData", allContainerEvent.jsonInfo.toString());
            result.putString("data", allContainerEvent.jsonInfo.toString());
            result.putString("action", allContainerEvent.action);
            GRNInstanceManager.sendCommonEvent(getReactInstanceManager(), EventConstants.NOTIFY_REACT_NATIVE.getEventName(), result);
        } catch (Exception e) {

        }
    }


    /**
     * Events with an empty name are dropped. Without a data map, an empty map is sent under the
     * event's own name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GRNNativeEvent nativeEvent) {
        if (nativeEvent != null) {
            if (TextUtils.isEmpty(nativeEvent.name)) {
                return;
            }
            try {
                WritableMap localWritableMap = null;
                localWritableMap = Arguments.createMap();
                Map<String, Object> dataMap = nativeEvent.data;
                if (dataMap != null) {
                    localWritableMap = ConvertUtils.toWritableMap(dataMap);
                }
                GRNInstanceManager.sendCommonEvent(getReactInstanceManager(), nativeEvent.name, localWritableMap);
            } catch (Exception localException) {
            }
        }
    }


    /**
     * The login status is passed to JS as the integer userState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GRNLoginStatusChangedEvent event) {
        if (event != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("userState", event.loginStatus);
            GRNInstanceManager.sendCommonEvent(getReactInstanceManager(), EventConstants.LOGIN_STATUS_CHANGED.getEventName(), writableMap);
        }
    }
}
