/*
 * Declares a web-page container service contract made of string keys and flag values, listener
 * interfaces with paired add/remove or set/remove methods, and small classes with public fields
 * used as events and data models. In the listener interfaces, alias callbacks are default methods
 * that forward to one primary abstract method, so an implementer handles each event in one place.
 * WHITE_LIST_BUILT_IN is the only mutable object the interface holds; every other field is a
 * String or int constant.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public interface HybridService extends Service {

    /**
     * Interface fields are implicitly public static final, so this is one list shared by every
     * user of the interface. The reference cannot be reassigned, but the ArrayList starts empty
     * and its contents can be added to or cleared at runtime.
     */
    List<String> WHITE_LIST_BUILT_IN = new ArrayList<>();
    String SOURCE_H5_SALE = "source_sale";
    String SOURCE_H5_COLLECT = "source_collect";
    String TITLE_SHOW_DEFAULT = "";
    /**
     * Holds the same string as VALUE_HIDE_TITLE_BAR_HIDE, so the value "1" matches either
     * constant.
     */
    String TITLE_BAR_GONE = "1";
    String KEY_SHOW_LOADING = "showLoading";
    String KEY_HIDE_TITLE_BAR = "hideTitlebar";
    String KEY_IS_X5_WEB_VIEW = "isX5WebView";
    String KEY_NEW_CONTAINER = "_wv";


    /**
     * These flags are Strings, so compare them with equals rather than ==; the int 1 never equals
     * "1".
     */
    String VALUE_HIDE_TITLE_BAR_HIDE = "1";
    String VALUE_HIDE_TITLE_BAR_SHOW = "0";

    String EXTRA_URL = "url";
    String EXTRA_TITLE = "extra_title";
    String EXTRA_PAGE_TYPE = "page_type";
    String EXTRA_USE_X5 = "extra_use_x5";
    String EXTRA_NEED_HANDLE_ERROR = "extra_need_handle_error";

    String EXTRA_SOURE = "extra_source";

    String EXTRA_IS_CALLING_PAGE = "isLiveCallingPage";

    String EXTRA_IS_TAB = "extra_is_tab";
    String EXTRA_IS_H5_DIALOG = "isH5Dialog";

    String EXTRA_SHOW_TITLE = "extra_show_title";
    String EXTRA_WEB_VIEW_requestDisallowInterceptTouchEvent = "extra_requestDisallowInterceptTouchEvent";
    String EXTRA_CHANGE_WEB_VIEW_HEIGHT = "extra_change_web_view_height";

    String EXTRA_IS_NATIVE_HOME = "extra_show_native_home";
    String EXTRA_NATIVE_HOME_GROUP = "extra_native_home_group";

    String PAGE_DETAIL = "detail_page";

    /**
     * The underscore is only a digit separator, so the value is 12000.
     */
    int PAGE_TIMEOUT_DEFALUT = 12_000;

    String EXTRA_CLUE_ID = "clueId";

    String EXTRA_PDF_URL = "pdf_url";

    String EXTRA_TYPE_LOGIN_GUIDE = "extra_type_login_guide";
    String EXTRA_SHOW_LOGIN_GUIDE = "extra_show_login_guide";

    /**
     * These are plain int codes, not an enum, so the type system lets other values through
     * wherever an action int is expected.
     */
    int SCROLL_ACTION_UP = 1;
    int SCROLL_ACTION_DOWN = 2;

    void initActivity(Activity bindActivity);

    void bindActivity(Activity bindActivity);

    void switchChannel(String componentName);

    void addPageScrollListener(PageScrollListener pageScrollListener);

    void removePageScrollListener(PageScrollListener pageScrollListener);

    int getScrollAction();

    /**
     * Has one abstract method, so a lambda can implement it; onPageScroll is only an alias that
     * passes both arguments through unchanged.
     */
    interface PageScrollListener {
        void onPageScrolled(String url, int action);

        /**
         * Same event as onPageScrolled, under the name the hybrid service reports it with.
         */
        default void onPageScroll(String url, int action) {
            onPageScrolled(url, action);
        }
    }

    void addWebViewCardListener(WebViewCardListener listener);

    void removeWebViewCardListener(WebViewCardListener listener);

    /**
     * Also a single-abstract-method interface usable as a lambda. A call to onUrlChanged reaches
     * onCardDataChanged with the same string unless an implementer overrides it.
     */
    interface WebViewCardListener {
        void onCardDataChanged(String newData);

        /**
         * Same event as onCardDataChanged, under the name the hybrid service reports it with.
         */
        default void onUrlChanged(String newData) {
            onCardDataChanged(newData);
        }
    }

    void setCustomWebViewListener(CustomWebViewListener customWebViewListener);

    /**
     * Has four abstract methods, so it cannot be a lambda. The three defaults below forward to
     * them, so a class that overrides only the four receives scroll-state, title-change and
     * channel-switch events as progress, title and page-finished calls.
     */
    interface CustomWebViewListener {
        void onTitleReceived(String title);

        void onProgressChanged(int percent);

        void onPageFinished();

        /**
         * The card of that tab closed itself (closeCard).
         */
        void onCardClosed(String tabId);

        /**
         * The web page's scroll/sheet state; same event as onProgressChanged.
         */
        default void onScrollStateChanged(int state) {
            // Example: onScrollStateChanged(2) arrives as onProgressChanged(2). An implementer
            // that reads the argument as a percentage would see scroll state 2 as 2 percent unless
            // it overrides this method.
            onProgressChanged(state);
        }

        /**
         * Same event as onTitleReceived.
         */
        default void onTitleChanged(String title) {
            onTitleReceived(title);
        }

        /**
         * The page switched its channel; same event as onPageFinished.
         */
        default void onChannelSwitched() {
            // Forwards with no arguments, so a listener cannot tell a channel switch from a
            // finished page unless it overrides this method.
            onPageFinished();
        }
    }

    void removeCustomWebViewListener(CustomWebViewListener customWebViewListener);

    interface IWebErrorOpeRegister {
        void registerWebErrorListener(WebErrorOpeListener webErrorOpeListener);
    }

    /**
     * Has two callbacks, so implementations need a named or anonymous class rather than a lambda.
     */
    interface WebErrorOpeListener {

        void onWebErrorRetry();

        void onWebErrorCode(int errorCode);
    }

    interface InterceptCloseListener {
        void onInterceptClose();
    }

    void loadUrl(String url);

    void sendH5Callback(String callback, int errorNo, String errorMsg);

    void reload();

    /**
     * The constructor stores the Bundle reference it is given, so later changes the sender makes
     * to that Bundle are visible to whoever holds the event; both fields stay public and
     * reassignable.
     */
    class RefreshWebDataEvent {
        public String source;
        public Bundle arguments;

        public RefreshWebDataEvent(String source, Bundle arguments) {
            this.source = source;
            this.arguments = arguments;
        }
    }

    void dismissLoading();

    void evaluateJs(String url, int code);

    String getCurrentUrl();

    void setTitle(String title);

    void setUrl(String url);

    String getPageSource();

    void setScrollState(int action);

    /**
     * Closes the web view card of that tab ("webViewCard" for the card page): its sheet hides.
     */
    void closeCard(String tabId);

    void clearWebCache();

    boolean isInWhiteList(String url);

    void setRefreshEnabled(boolean enabled);

    void setLoadingTimeout(int timeout);

    void openWebView(Context context, String url);

    void openDetailPage(Context context, String url, String title, String source);

    /**
     * All eleven arguments are positional, with several Strings next to each other (url, title,
     * pageType, source), so swapped arguments still compile.
     */
    void openWebPage(
            Context context,
            Bundle bundle,
            String url,
            String title,
            String pageType,
            String source,
            boolean useX5,
            int loadingTimeout,
            int layoutRes,
            String exceptionPageUrl,
            boolean needHandleError
    );

    boolean isH5Url(String url);

    String getAppInfo();

    /**
     * This class, PanHalfWebViewEvent and WebViewChannelSwitchEvent each carry one public field
     * set by the constructor, so only the class itself tells them apart.
     */
    class ChangeWebViewCardEvent {
        public int height;

        public ChangeWebViewCardEvent(int height) {
            this.height = height;
        }
    }

    class PanHalfWebViewEvent {
        public int status;

        public PanHalfWebViewEvent(int status) {
            this.status = status;
        }
    }

    class WebViewChannelSwitchEvent {
        public String channelComponentName;

        public WebViewChannelSwitchEvent(String channelComponentName) {
            this.channelComponentName = channelComponentName;
        }
    }

    /**
     * No serialVersionUID is declared, here or in UserInfo below, so Java derives one from the
     * class shape. Adding or removing fields changes that id and stops earlier serialized
     * instances from being read back.
     */
    class WhiteListModel implements Serializable {
        public List<String> domainList;
        public String phone;
    }

    class UserInfo implements Serializable {
        public String userName;
        public String enPhone;
        public String phone;
        public String email;
        public String userId;
        public String longUserId;
        public String token;
        public String maskPhone;
    }

    interface IH5FragmentAction {
        boolean canGoBack2();
    }

    /**
     * Like ShowPrivacyViewEvent below, this is an empty class whose type alone carries the
     * meaning.
     */
    class TestOrderCommentCompleteEvent {
    }

    class WebLoadFinishEvent {
        public String webUrl;
        public boolean isLoadSuccess;

        public WebLoadFinishEvent(String webUrl, boolean isLoadSuccess) {
            this.webUrl = webUrl;
            this.isLoadSuccess = isLoadSuccess;
        }
    }

    class ShowPrivacyViewEvent {
    }

}
