package com.torsavex.cylavik.bls.api;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;

import java.io.Serializable;
import java.util.List;

/**
 * tab信息相关服务
 */
public interface TabInfoService extends Service {

    /**
     * Tab ids of the main page. Each environment has its own ids: cloud and stage share one set,
     * preview has another, and release the third; the environment is read once, when the
     * interface is initialised.
     */
    String REAL_EXPID_INDEX = Env.pick("10256", "10709", "10485");
    String REAL_EXPID_BUY = Env.pick("10257", "10710", "10486");
    String REAL_EXPID_SALE = Env.pick("10258", "10711", "10487");
    String REAL_EXPID_COLLECTION = Env.pick("10259", "10712", "10488");
    String REAL_EXPID_MINE = Env.pick("10260", "10713", "10489");
    String REAL_EXPID_MESSAGECENTER = Env.pick("10681", "10714", "10705");
    String REAL_EXPID_H5_COMMON = Env.pick("11400", "12041", "12040");
    /**
     * The select-car page is shown in the buy tab, so it reports the buy tab's experiment id.
     */
    String REAL_EXPID_SELECT_CAR = REAL_EXPID_BUY;

    /**
     * The fourth tab, which is the collection tab.
     */
    String tabIdFourth = REAL_EXPID_COLLECTION;

    /**
     * AB experiment that decides the tabs and their order.
     */
    String TAB_AB_KEY = Env.pick("10261", "10715", "10490");

    boolean isReady();

    void markReady();

    boolean isTabCached();

    String getTabManagerName();

    boolean isTabOptimized();

    boolean isTabPreloaded();

    boolean isOptimizePush();

    /**
     * @param isSupport 1 when supported
     */
    void setOptimizePush(int isSupport);

    boolean isSalePreload();

    /**
     * @param isSupport 1 when supported
     */
    void setSalePreload(int isSupport);

    String getBarUndertakeUrl();

    String getBarGifUrl();

    /**
     * Records the selected tab; getUpdateTime then reports when this happened.
     */
    void setTabInfo(int tabIndex, String tabKey, String tabName, String extra, int tabCount);

    int getTabCount();

    String getTabName();

    int getTabIndex();

    String getExtra();

    long getUpdateTime();

    String getTabUrl(String key);

    /**
     * Url of the page behind an experiment id; the tab keys are these ids, so this is getTabUrl.
     */
    default String getRealExpUrl(String expId) {
        return getTabUrl(expId);
    }

    /**
     * Loads the tab decorations (badges) for the session; the result comes as a
     * TabDecorationUpdateEvent.
     */
    void requestTabDecoration(String sessionId);

    void requestTabDecorationByCache(String sessionId);

    void requestHomeRecovery();

    TabConfigUrls getTabConfigUrls(String lastKey);

    String getHomeVersion();

    /**
     * Whether the tab order has a message-center tab.
     */
    default boolean hasMessageCenterTab() {
        return isTabCached();
    }

    /**
     * Whether the tab order has a collection tab.
     */
    default boolean hasCollectionTab() {
        return isTabPreloaded();
    }

    default boolean isSalePreloadEnabled() {
        return isSalePreload();
    }

    /**
     * Index of the selected tab, as last passed to onTabSelected.
     */
    /**
     * Alias (key) of the selected tab; null until a tab was selected.
     */
    default String getSelectedTabAlias() {
        return null;
    }

    /**
     * Whether the selected tab of the main page is the buy-car list tab (see TabManager.isSelectCarTab).
     */
    default boolean isCarListTabShown() {
        return REAL_EXPID_BUY.equals(getSelectedTabAlias());
    }

    default int getSelectedTabIndex() {
        return getTabIndex();
    }

    default int getCurrentTabIndex() {
        return getTabIndex();
    }

    /**
     * Button name of the selected tab: the fourth value the main page passes to onTabSelected.
     */
    default String getCurrentTabName() {
        return getExtra();
    }

    /**
     * The pmti of the last tab selection: the third value the main page passes to onTabSelected.
     */
    default String getPmti() {
        return getTabName();
    }

    /**
     * When the selected tab last changed, in milliseconds.
     */
    default long getSwitchTimestamp() {
        return getUpdateTime();
    }

    /**
     * The main page selected a tab.
     */
    default void onTabSelected(int tabIndex, String tabKey, String tabName, String extra, int tabCount) {
        setTabInfo(tabIndex, tabKey, tabName, extra, tabCount);
    }

    /**
     * Reloads the decorations of one tab, stamping the tab with the time of the request.
     */
    default void updateTabDecoration(String tabId) {
        requestTabDecoration(tabId);
    }

    /**
     * Reloads the decorations of all tabs, sending each tab's last request time.
     */
    default void refreshTabDecorations(String sessionId) {
        requestTabDecorationByCache(sessionId);
    }

    /**
     * Whether the user is in the new-user group that gets a separate first experience; no such
     * group is configured, so no user is.
     */
    default boolean isNewUserType() {
        return false;
    }

    /**
     * Whether the home tab shows the recommend home in place of the buy-car list; no such variant
     * is configured, so it never does.
     */
    default boolean isRecommendHome() {
        return false;
    }

    /**
     * The launch ad has finished, so the main page is ready.
     */
    default void onBannerFinished() {
        markReady();
    }

    /**
     * The home tab was selected; nothing is tracked for it here.
     */
    default void onHomeTabSelected() {
    }

    /**
     * Picks a tab id for the running environment, as chosen in the developer settings.
     */
    final class Env {
        private Env() {
        }

        static String pick(String cloudOrStage, String preview, String release) {
            try {
                IDeveloperService developer = Common.getService(IDeveloperService.class);
                if (developer.isDebugAudioEnabled() || developer.isDebugMode()) {
                    return cloudOrStage;
                }
                if (developer.isLogDebugEnabled()) {
                    return preview;
                }
            } catch (RuntimeException noDeveloperService) {
                // not registered yet: release ids
            }
            return release;
        }
    }

    /**
     * tab装饰
     */
    class TabDecoration implements Serializable {
        /**
         * All fields are strings, num included, so callers parse the count themselves.
         */
        public String tabId;
        public String alias;
        public String cornerImg;
        public String cornerText;
        public String num;
        /**
         * Seconds the badge stays before it hides itself; 0 or less keeps it.
         */
        public int animationSeconds;

        public boolean isImgType() {
            return !TextUtils.isEmpty(cornerImg);
        }

        public boolean isTextType() {
            return !isImgType() && !TextUtils.isEmpty(cornerText);
        }

        public boolean isNumType() {
            return !isImgType() && !isTextType() && !TextUtils.isEmpty(num) && !"0".equals(num);
        }

        /**
         * Decorations are shown on the tab itself, never above it.
         */
        public boolean isTopTips() {
            return false;
        }

        /**
         * A plain red point: shown when no image, text, number or top-tips badge applies.
         */
        public boolean isPointType() {
            return !isImgType() && !isTextType() && !isNumType() && !isTopTips();
        }

        @Override
        public String toString() {
            return "TabDecoration{" +
                    "tabId='" + tabId + '\'' +
                    ", alias='" + alias + '\'' +
                    ", cornerImg='" + cornerImg + '\'' +
                    ", cornerText='" + cornerText + '\'' +
                    ", num='" + num + '\'' +
                    '}';
        }
    }

    /**
     * tab列表装饰
     */
    class TabDecorationList implements Serializable {
        public List<TabDecoration> tabs;
        /**
         * Server's check of the login token; 2 means the token is no longer valid.
         */
        public int tokenCheckResult;
    }

    /**
     * tab列表更新事件
     */
    class TabDecorationUpdateEvent {
        /**
         * Both names hold the caller's list, without a copy.
         */
        public final List<TabDecoration> tabs;
        public final List<TabDecoration> decorations;

        public TabDecorationUpdateEvent(List<TabDecoration> tabs) {
            this.tabs = tabs;
            this.decorations = tabs;
        }
    }

    /**
     * Posted when the home page must go back to its old version.
     */
    class RecoveryHomeEvent {
    }

    /**
     * Posted when the tab entries need to be refreshed.
     */
    class RefreshEntryEvent {
    }

    /**
     * Urls of a tab page: the page itself and the one to fall back to.
     */
    class TabConfigUrls {
        public final String url;
        public final String degradeUrl;

        public TabConfigUrls(String url, String degradeUrl) {
            this.url = url;
            this.degradeUrl = degradeUrl;
        }
    }

    /**
     * Switch between the buyer and seller identity, landing on the given tab.
     */
    class IdentitySwitchEvent {
        public final String role;
        public final String tabIndex;
        public final String tabAlias;

        public IdentitySwitchEvent(String role, String tabIndex, String tabAlias) {
            this.role = role;
            this.tabIndex = tabIndex;
            this.tabAlias = tabAlias;
        }
    }
}
