/*
 * Declares the contract for opening and driving in-app web (H5) pages. It covers opening a URL,
 * WebView or deep link, checking a URL against a domain whitelist, and refreshing or reloading
 * pages. It also reads the title, progress and current URL, sends events into the page, binds an
 * Activity, switches tabs, and adds scroll, card and WebView listeners. Nested plain classes carry
 * event data such as a URL with a Bundle, a load result, a pan height, a card index, a JSON
 * payload or a channel, and two Serializable models hold whitelist and user data.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 混合开发服务接口
 */
public interface HybridService extends Service {

    /**
     * Interface fields are implicitly public static final, so this is one list shared by every
     * implementation and caller in the process. Only the reference is fixed: anyone can add to or
     * clear its contents, and ArrayList does no locking of its own.
     */
    List<String> urlList = new ArrayList<>();

    /**
     * 打开H5页面
     * @param context 上下文
     * @param url 页面URL
     * @param title 页面标题
     * @param everlink 永久链接标识
     */
    void openWebView(Context context, String url, String title, String everlink);

    /**
     * 通过配置打开WebView
     */
    void openWebViewWithOptions(Context context, String url, String title, String everlink,
            String url1, boolean someFlag, int rotation, int statusBarStyle, String shareInfo);

    /**
     * 打开URL
     * @param url 页面URL
     */
    void openUrl(String url);

    /**
     * 打开深度链接/URL Scheme
     * @param context 上下文
     * @param scheme 链接
     */
    void openDeepLink(Context context, String scheme);

    /**
     * 检查URL是否在域名白名单中
     * @param url 待检查的URL
     * @return true表示在白名单中
     */
    boolean isUrlInWhiteList(String url);

    /**
     * 刷新H5页面
     */
    void refreshWebView();

    /**
     * 通知H5页面城市已切换; isRefresh reloads the open pages
     */
    void refreshWebCity(String cityId, String cityName, String cityDomain, boolean isRefresh);

    /**
     * 重新加载H5页面
     */
    void reloadWebView();

    /**
     * 设置页面标题
     * @param title 标题
     */
    void setPageTitle(String title);

    /**
     * 获取页面标题
     * @return 标题
     */
    String getPageTitle();

    /**
     * 获取页面加载进度
     */
    int getPageProgress();

    /**
     * 发送事件到H5
     */
    void sendEvent(String what, int data, String extra);

    /**
     * 获取当前页面URL
     */
    String getCurrentUrl();

    /**
     * 清除页面缓存
     */
    void clearCache();

    /**
     * 放开/锁定滚动
     * @param enabled 是否可滚动
     */
    void setScrollEnabled(boolean enabled);

    /**
     * 加载本地H5页面
     * @param localPath 本地路径
     */
    void loadLocalPage(String localPath);

    /**
     * 绑定Activity到服务
     * @param activity 关联的Activity
     */
    void bindActivity(Activity activity);

    /**
     * 解绑Activity
     * @param activity 关联的Activity
     */
    void unbindActivity(Activity activity);

    /**
     * 切换Tab标签
     * @param tabIndex Tab索引
     */
    void switchTab(int tabIndex);

    /**
     * 通知H5 Tab切换
     * @param tabIndex Tab索引
     */
    void notifyTabChange(int tabIndex);

    /**
     * 更新导航状态
     * @param key 状态key
     * @param value 状态值
     */
    void updateNavStatus(String key, int value);

    /**
     * H5页面滑动事件监听器
     */
    interface PageScrollListener {
        /**
         * Receives the card type string and the vertical scroll offset, and is registered through
         * addScrollListener.
         */
        void onScroll(String cardType, int scrollY);
    }

    /**
     * 添加页面滑动监听
     */
    void addScrollListener(PageScrollListener listener);

    /**
     * 卡片点击监听器
     */
    interface WebViewCardListener {
        /**
         * Added and removed through addCardListener and removeCardListener, so pass the same
         * instance to both. It receives the card type of the clicked card.
         */
        void onCardClick(String cardType);
    }

    /**
     * 添加卡片监听
     */
    void addCardListener(WebViewCardListener listener);

    /**
     * 移除卡片监听
     */
    void removeCardListener(WebViewCardListener listener);

    /**
     * 自定义WebView回调接口
     */
    interface CustomWebViewListener {
        /**
         * Both callbacks must be implemented by each listener. Register it with addWebViewListener
         * and unregister the same instance with removeWebViewListener.
         */
        void onProgress(int progress);
        void onUrlChanged(String url);
    }

    /**
     * 添加WebView回调
     */
    void addWebViewListener(CustomWebViewListener listener);

    /**
     * 移除WebView回调
     */
    void removeWebViewListener(CustomWebViewListener listener);

    /**
     * Fragment类型的WebView动作接口
     */
    interface IH5FragmentAction {
        /**
         * Returns whether the page held by the fragment reports back history of its own.
         */
        boolean canGoBack();
    }

    /**
     * 白名单模型
     */
    class WhiteListModel implements Serializable {
        /**
         * Serializable so it can travel in a Bundle or Intent extra. domainList is not initialised
         * and stays null until it is assigned.
         */
        public String phone;
        public List<String> domainList;
    }

    /**
     * 用户信息模型
     */
    class UserInfo implements Serializable {
        /**
         * Every field is a public String that defaults to null, and the class is Serializable so
         * it can be passed in an Intent or Bundle.
         */
        public String userId;
        public String token;
        public String phone;
        public String email;
        public String longUserId;
        public String userName;
        public String enPhone;
        public String maskPhone;
    }

    // 事件定义
    class ShowPrivacyViewEvent {}

    /**
     * The event classes below are plain value holders with public, mutable fields. Their
     * constructors only store the arguments, with no null checks and no copying.
     */
    class RefreshWebDataEvent {
        public String url;
        public Bundle data;

        public RefreshWebDataEvent(String url, Bundle data) {
            this.url = url;
            this.data = data;
        }
    }

    class WebLoadFinishEvent {
        public String url;
        public boolean success;

        public WebLoadFinishEvent(String url, boolean success) {
            this.url = url;
            this.success = success;
        }
    }

    class TestOrderCommentCompleteEvent {}

    class PanHalfWebViewEvent {
        public int panHeight;

        public PanHalfWebViewEvent(int panHeight) {
            this.panHeight = panHeight;
        }
    }

    class ChangeWebViewCardEvent {
        public int cardIndex;

        public ChangeWebViewCardEvent(int cardIndex) {
            this.cardIndex = cardIndex;
        }
    }

    class BroadcastAllContainerEvent {
        /**
         * The constructor keeps the same JSONObject reference, so later changes the sender makes
         * to it are visible to receivers.
         */
        public JSONObject payload;
        public String eventName;

        public BroadcastAllContainerEvent(JSONObject payload, String eventName) {
            this.payload = payload;
            this.eventName = eventName;
        }
    }

    class WebViewChannelSwitchEvent {
        public String channel;

        public WebViewChannelSwitchEvent(String channel) {
            this.channel = channel;
        }
    }

    /**
     * Declared as a pair: canHandleUrl answers whether a URL is handled, and handleUrl acts on one
     * with a Context.
     */
    boolean canHandleUrl(String url);

    void handleUrl(Context context, String url);
}
