/*
 * Declares the React Native bridge. Native code sends events to RN pages by name with a string, a
 * WritableMap or a plain map as payload. It can build an RN Fragment or open a container page from
 * a Bundle or a module name. Packages, view managers and OkHttp interceptors are configured here,
 * and listeners receive broadcasts sent across all RN containers.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.Service;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public interface IRNService extends Service {

    /**
     * 向 RN 发送消息
     */
    void broadcastToRn(String eventName, String params);

    /**
     * 发送 RN 消息
     */
    void sendRnEvent(String eventName, String methodName, WritableMap params);

    /**
     *  发送原生数据给  RN 页面
     */
    void sendRnEventData(String methodName, Map<String, Object> params);

    /**
     * 构建一个 react fragment
     */
    Fragment createReactFragment(String moduleName, String examplesData);

    /**
     * 打开 react 容器页面
     * @param context 上下文
     * @param bundle activity 参数
     */
    void openReactNative(Context context, Bundle bundle);

    /**
     * 按模块名打开 react 页面（如 "sell-taro"）
     * @param moduleName 模块名，即 bundle 名和组件名
     */
    void open(String moduleName);

    void init();

    void reloadReactNative();

    /**
     * Package names are given as strings; adding view managers and interceptors uses separate
     * calls.
     */
    public void  setRnPackages(List<String> packages);

    public void registerViewManager(ViewManager context);

    public void addInterceptors(List<Interceptor> interceptors);

    /**
     * 是否相应url的某个界面在栈中打开
     */
    public boolean isRnPageOpen(String url);

    /**
     * Receives each broadcast as a method name plus a string payload; it is registered and
     * unregistered with the two methods below.
     */
    interface GRnBroadcastAllContainerListener {

        void onBroadcast(String methodName, String params);
    }
    /**
     * 添加所有react 页面广播回调接口
     */
    void addBroadcastListener(GRnBroadcastAllContainerListener listener);

    /**
     * 移除所有react 页面广播回调接口
     */
    void removeBroadcastListener(GRnBroadcastAllContainerListener listener);

    class CHDNativeEvent {

        public String name;

        public Map<String, Object> data;

        /**
         * Keeps the name and the data map as given, without copying, so later edits to the map
         * reach the event.
         */
        public CHDNativeEvent(String name, Map<String, Object> data) {
            this.name = name;
            this.data = data;
        }
    }


}
