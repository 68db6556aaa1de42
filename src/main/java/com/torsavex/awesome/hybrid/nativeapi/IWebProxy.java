package com.torsavex.awesome.hybrid.nativeapi;

import androidx.core.util.Consumer;

import java.util.Map;

/**
 * 功能描述：Native Web通讯代理接口
 */
public interface IWebProxy {
    /**
     * 注册对应处理器，给对应方使用
     *
     * @param handlerName 处理器名字
     * @param call        实现方的对应调用
     * @param <T>         泛型 调用对方的实体
     */
    <T> void registerHandler(String handlerName, Consumer<T> call);

    /**
     * 调用，给自己使用
     *
     * @param handlerName 处理器名字
     * @param call        自己的调用
     * @param <T>         泛型 自己的实体
     */
    <T> void callHandler(String handlerName, Consumer<T> call);

    /**
     * 获取web页面上注入的参数
     *
     * @return 注入的参数
     */
    Map<String, String> getParams();

    /**
     * 返回webview本身是否能继续处理back
     *
     * @return boolean
     */
    boolean canGoBack();

    /**
     * 设置web页面额外参数
     *
     * @param exParams 额外数据对象
     */
    void setExtraData(Map<String, String> exParams);

    /**
     * 设置title titlebar 或者 title 或者title_cancel
     *
     * @param titleName
     */
    void setTitle(String titleName);

    /**
     * 触发事件
     *
     * @param eventName 事件名称
     * @param require   事件描述
     * @param switchTo  事件需要处理的环境
     * @param data      事件携带数据
     * @param <T>       事件携带数据的类型
     */

    <T> void dispatchEvent(String eventName, String require, String switchTo, T data);

    /**
     * 设置返回事件 用于原生返回之前传递信息到web
     *
     * @param back
     */
    void setBackDelegate(BackDelegateCallback back);

    /**
     * 获取当前H5页面高度
     */

    int getHeight();

    /**
     * 获取web里原生titleBar高度
     */

    int getTitleBarHeight();

    /**
     * 获取当前页面的url
     */

    String getUrl();

    /**
     * 获取web唯一标识
     */
    String getWebUniqueId();

    /**
     * 获取宽度
     */
    int getWidth();

    /**
     * 执行返回
     */

    void goBack();

    /**
     * 刷新web页面
     */
    void reload();


    /**
     * extra may be ignored by implementations; data is the payload sent to the web handler.
     */
    void invokeHandler(String handlerName, String extra, String data);


    /**
     * Returns null when no api of that name is registered.
     */
    NativeApi getNativeApi(String apiName);

    /**
     * Receives whether the web page consumed a back press before native handling.
     */
    interface BackDelegateCallback {
        /**
         * webview是否能处理掉上层返回事件
         *
         * @param handle
         */
        void onResult(boolean handle);

    }
}
