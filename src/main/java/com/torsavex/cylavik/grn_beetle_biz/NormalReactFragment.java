/*
 * React Native fragment that reads its view name, params string and component name from arguments
 * packed by ReactNativeFragmentGenerator. It reports a bundle-load record when created. It tells
 * JavaScript about pause and resume through LIFECYCLE events that carry the root view tag, sent
 * through the shared host from CHDReactNativeHostHolder. It listens on the event bus from onCreate
 * until onDestroy. A RnRefreshEvent can suppress the next resume event, and a
 * BroadcastAllContainerEvent is forwarded as a NOTIFY_REACT_NATIVE event.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.OfflineConstants;
import com.torsavex.cylavik.grn_beetle_biz.event.EventConstants;
import com.torsavex.cylavik.grn_beetle_biz.track.CommonMonitorDelegate;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.api.HybridService;
import com.torsavex.cylavik.mp.api.PushService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.facebook.react.ReactFragment;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NormalReactFragment extends ReactFragment {
    private String viewName;
    private String componentName;
    private String paramsStr;
    /**
     * Starts true so the first resume sends its lifecycle event; RnRefreshEvent sets it after
     * that.
     */
    private boolean rnCanRefresh = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the arguments are read, so it marks the start of the page; the load record
        // below uses it as startTS.
        long createPageTime = System.currentTimeMillis();
        Bundle curBundle = getArguments();
        if (curBundle != null) {
            viewName = curBundle.getString(ReactNativeFragmentGenerator.ARG_VIEW_NAME);
            paramsStr = curBundle.getString(ReactNativeFragmentGenerator.ARG_PARAMS_STR);
            componentName = curBundle.getString(ReactNativeFragmentGenerator.ARG_COMPONENT_NAME);
            Bundle launchOptions = curBundle.getBundle(ReactNativeFragmentGenerator.ARG_LAUNCH_OPTIONS);
            if (launchOptions == null) {
                launchOptions = new Bundle();
            }
            launchOptions.putLong(RNConstants.Params.RN_CREATE_PAGE_TIME, createPageTime);
        }
        // This registration is balanced by unregisterSafely in onDestroy.
        EventBusService.getInstance().registerSafely(this);
        try {
            // The load counts as a success only when componentName is non-empty and equals the one
            // in the global config. For example, "main" against a config of "main" gives code
            // "100", while any other name or an empty name gives "-1".
            boolean componentNamePassSafely = !TextUtils.isEmpty(componentName) && componentName.equals(Common.getService(GlobalService.class).getGlobalConfig().getComponentName());
            Map<String, Object> map = new HashMap<>();
            map.put("packageName", CustomReactNativeHost.DEFAULT_PROJECT_NAME);
            map.put("code", componentNamePassSafely ? "100" : "-1");
            map.put("componentName", componentName);
            map.put("version", OfflineConstants.currentVersion);
            map.put("message", componentNamePassSafely ? "success" : "componentName不匹配");
            map.put("startTS", createPageTime);
            map.put("endTS", System.currentTimeMillis());
            CommonMonitorDelegate.uploadGRNLoadBundle(map);
        } catch (Exception ignored) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushService.RnRefreshEvent event) {
        if (event == null) {
            return;
        }
        rnCanRefresh = event.refresh;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            WritableMap params = Arguments.createMap();
            params.putInt("type", 0);
            params.putString(RNConstants.Params.RN_PARAMS_STR, paramsStr);
            params.putString(RNConstants.Params.RN_VIEW_NAME, viewName);
            // Reading the root view tag can throw if the React root view is not set up, and the
            // whole event is then dropped.
            params.putInt("rootViewTag", getReactDelegate().getReactRootView().getRootViewTag());

            CHDReactNativeHostHolder.get().sendEvent(EventConstants.LIFECYCLE.getEventName(), params);
        } catch (Exception ignore) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a RnRefreshEvent with refresh false arrived earlier, this resume skips the lifecycle
        // event once. It then restores the flag and posts RnRefreshEvent(true), which this
        // fragment also receives because it is registered.
        if (rnCanRefresh) {
            WritableMap params = Arguments.createMap();
            params.putInt("type", 1);
            params.putString(RNConstants.Params.RN_PARAMS_STR, paramsStr);
            params.putString(RNConstants.Params.RN_VIEW_NAME, viewName);
            params.putInt("rootViewTag", getReactDelegate().getReactRootView().getRootViewTag());
            CHDReactNativeHostHolder.get().sendEvent(EventConstants.LIFECYCLE.getEventName(), params);
        } else {
            rnCanRefresh = true;
            EventBusService.getInstance().post(new PushService.RnRefreshEvent(true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.BroadcastAllContainerEvent event) {
        if (event == null) {
            return;
        }
        try {
            WritableMap extra = Arguments.createMap();
            // The payload is turned into text with toString(); a null payload throws, and the
            // catch drops the event.
            extra.putString("receiveData", event.payload.toString());
            extra.putString("action", event.eventName);
            CHDReactNativeHostHolder.get().sendEvent(EventConstants.NOTIFY_REACT_NATIVE.getEventName(), extra);
        } catch (Exception ignore) {

        }
    }
}
