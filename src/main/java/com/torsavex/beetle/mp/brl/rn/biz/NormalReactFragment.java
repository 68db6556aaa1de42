/*
 * React Native fragment that relays app-wide EventBus events into its React instance and tracks
 * whether React Native pages may refresh. readArguments registers it with EventBusService and
 * releaseResources unregisters it, so the subscriber methods receive events only between those two
 * calls. The launch options decide whether it is a tab page, which replaces both slide animations
 * with null.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.event.GRnBroadcastAllContainerEvent;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.utils.ConvertUtils;
import com.torsavex.awesome.grn.widget.GRNNormalReactFragment;
import com.torsavex.beetle.mp.brl.rn.biz.event.BeetleEventConstants;
import com.torsavex.beetle.mp.brl.rn.biz.util.RnConvertUtils;
import com.torsavex.beetle.mp.bsal.api.IHybridService;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NormalReactFragment extends GRNNormalReactFragment {
    /**
     * Overwritten by every RnRefreshEvent received; resumeFragment resets it to true and
     * broadcasts that, so every other subscribed fragment also moves to true.
     */
    private boolean rnCanRefresh = true;//rn是否允许刷新页面

    /**
     * Read from the isTab entry of the launch options bundle; stays false when the arguments or
     * that bundle are missing.
     */
    private boolean isTabPage = false;

    @Override
    public void onRnViewNotFound(String viewName, String viewType, String launcherOptionsStr, int requestCode) {
        super.onRnViewNotFound(viewName, viewType, launcherOptionsStr, requestCode);
    }

    @Override
    public void onRnViewLoadReady(String viewName, String viewType, String launcherOptionsStr, int requestCode) {
        super.onRnViewLoadReady(viewName, viewType, launcherOptionsStr, requestCode);
    }

    @Override
    public void readArguments(@Nullable Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Registration follows the parent's argument reading; releaseResources holds the matching
        // unregister.
        EventBusService.getInstance().registerIfAbsent(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Bundle openParams = arguments.getBundle("arg_launch_options");
            if (openParams == null) {
                openParams = new Bundle();
            }
            isTabPage = openParams.getBoolean("isTab");
            Log.i("NormalReactFragment", "receive containerId=" + openParams.getString("containerId")
                    + ", viewName=" + arguments.getString("arg_view_name")
                    + ", isTab=" + isTabPage);
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * 页面恢复时重新允许刷新
     */
    @Override
    public void resumeFragment() {
        super.resumeFragment();
        // The event is posted only when the flag goes from false to true, not on every resume; it
        // also reaches this fragment's own subscriber, which stores the same true again.
        if (!rnCanRefresh) {
            rnCanRefresh = true;
            // 通知其它的所有RN页面，原生页面resume
            IPushService.RnRefreshEvent event = new IPushService.RnRefreshEvent(rnCanRefresh);
            EventBusService.getInstance().post(event);
        }
    }

    @Override
    protected Animation createSlideInAnimation() {
        // Tab pages get null instead of the parent's slide-in animation; createSlideOutAnimation
        // applies the same rule to slide-out.
        if (isTabPage) {
            return null;
        }
        return super.createSlideInAnimation();
    }

    @Override
    protected Animation createSlideOutAnimation() {
        if (isTabPage) {
            return null;
        }
        return super.createSlideOutAnimation();
    }

    /**
     * 接收刷新广播，resume后刷新页面
     *
     * @param rnEvent 事件源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IPushService.RnRefreshEvent rnEvent) {
        if (rnEvent == null) {
            return;
        }
        // The value is copied as is; this class reads it only in resumeFragment, where a false
        // triggers the reset and broadcast.
        this.rnCanRefresh = rnEvent.rnCanRefresh;
    }

    /**
     * 接受hybrid的事件广播, 注意：广播接收hybrid的广播统一 JSON.toString传递
     *
     * @param event 广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(GRnBroadcastAllContainerEvent event) {
        if (event != null) {
            // The two try blocks are independent, so a failure in the IRNService broadcast still
            // lets the event reach this fragment's React instance, and the reverse.
            try {
                IRNService rnService = Common.getService(IRNService.class);
                String action = event.action;
                JSONObject jsonObject = event.jsonInfo;

                // IRNService receives the JSON as a string, or null when the event carries no
                // jsonInfo.
                String data = null;
                if (jsonObject != null) {
                    data = jsonObject.toString();
                }
                rnService.broadcastToRn(action, data);
            } catch (Throwable t) {
            }

            try {
                WritableMap writableMap = Arguments.createMap();
                // The same converted JSON is sent twice, under receiveData and data, together with
                // the action, as the NOTIFY_REACT_NATIVE event.
                writableMap.putMap("receiveData", RnConvertUtils.convertJsonObject(event.jsonInfo));
                writableMap.putMap("data", RnConvertUtils.convertJsonObject(event.jsonInfo));
                writableMap.putString("action", event.action);
                GRNInstanceManager.sendCommonEvent(getReactInstanceManager(),
                        BeetleEventConstants.NOTIFY_REACT_NATIVE.getEventName(), writableMap);
            } catch (Exception ignore) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IHybridService.BroadcastAllContainerEvent event) {
        if (event != null) {
            try {
                // Same payload shape as the GRn broadcast above, built from mInfoJson, but without
                // the IRNService string broadcast.
                WritableMap writableMap = Arguments.createMap();
                writableMap.putMap("receiveData", RnConvertUtils.convertJsonObject(event.mInfoJson));
                writableMap.putMap("data", RnConvertUtils.convertJsonObject(event.mInfoJson));
                writableMap.putString("action", event.action);
                GRNInstanceManager.sendCommonEvent(getReactInstanceManager(),
                        BeetleEventConstants.NOTIFY_REACT_NATIVE.getEventName(), writableMap);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * 用户登录通知rn
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {
        WritableMap writableMap = Arguments.createMap();
        // userState is 1 after login and 0 after logout, both delivered as REPORT_STATE.
        writableMap.putInt("userState", 1);
        GRNInstanceManager.sendCommonEvent(getReactInstanceManager(),
                BeetleEventConstants.REPORT_STATE.getEventName(), writableMap);
    }

    /**
     * 用户退出通知rn
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent logoutEvent) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("userState", 0);
        GRNInstanceManager.sendCommonEvent(getReactInstanceManager(),
                BeetleEventConstants.REPORT_STATE.getEventName(), writableMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IRNService.CHDNativeEvent event) {
        // Events without a name are dropped, because the name itself becomes the React Native
        // event name.
        if (event == null || TextUtils.isEmpty(event.name)) {
            return;
        }
        try {
            WritableMap writableMap = Arguments.createMap();
            // With no data an empty map is sent; any conversion or send error drops the event
            // silently.
            if (event.data != null) {
                writableMap = ConvertUtils.toWritableMap(event.data);
            }
            GRNInstanceManager.sendCommonEvent(getReactInstanceManager(), event.name, writableMap);
        } catch (Exception ignore) {
        }
    }
}
