package com.torsavex.cylavik.mp.api;

import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.List;

/**
 * tab信息相关服务
 */
public interface TabInfoService extends Service {

    /**
     * Both flags are read once when the interface is initialised; switching environment later does
     * not change the tab IDs below. They come from the developer service that runs (the test and
     * stage environments, and the preview one), as the main screen's TabManager reads them, so the
     * ids match the tabs it shows.
     */
    boolean isDeveloperEnv = com.torsavex.awesome.common.base.Common.getService(IDeveloperService.class).isDebugAudioEnabled()
            || com.torsavex.awesome.common.base.Common.getService(IDeveloperService.class).isDebugMode();
    boolean isTesterEnv = com.torsavex.awesome.common.base.Common.getService(IDeveloperService.class).isLogDebugEnabled();

    /**
     * Each tab ID has three values: developer first, then tester, otherwise the third; developer
     * wins if both flags are true.
     */
    String tabIdFirst = isDeveloperEnv ? "10256"
            : isTesterEnv ? "10709"
                    : "10485";

    String tabIdSecond = isDeveloperEnv ? "10257"
            : isTesterEnv ? "10710"
                    : "10486";

    String tabIdThird = isDeveloperEnv ? "10258"
            : isTesterEnv ? "10711"
                    : "10487";

    String tabIdFourth = isDeveloperEnv ? "10259"
            : isTesterEnv ? "10712"
                    : "10488";

    String tabIdFifth = isDeveloperEnv ? "10260"
            : isTesterEnv ? "10713"
                    : "10489";

    String tabIdSixth = isDeveloperEnv ? "10681"
            : isTesterEnv ? "10714"
                    : "10705";

    /**
     * Experiment key of the home tab layout: its params carry "vm=v2" for the V2 tab (the first tab's
     * experiment id).
     */
    String TAB_AB_KEY = tabIdFirst;

    /**
     * Id of the message (IM) tab.
     */
    String TAB_IM = tabIdSixth;

    /**
     * Tab ids by the "tab" number of an openTab link: 1 home, 2 buy, 3 sell, 4 mine (its link
     * carries tab=4), 6 collection (before mine in the default order), 7 messages.
     */
    String TAB_NAME_1 = tabIdFirst;
    String TAB_NAME_2 = tabIdSecond;
    String TAB_NAME_3 = tabIdThird;
    String TAB_NAME_4 = tabIdFifth;
    String TAB_NAME_6 = tabIdFourth;
    String TAB_NAME_7 = tabIdSixth;

    /**
     * Whether the tabs have been set up.
     */
    boolean isReady();

    /**
     * Reloads the decoration (badge, corner text) of one tab.
     */
    void updateTab(String tabId);


    /**
     * 返回tab图标的来源
     */
    String getTabSource();

    /**
     * 获取角标数量
     */
    int getBadgeCount();

    /**
     * 获取当前选中的tab ID
     */
    String getCurrentTabId();

    /**
     * 触发一次刷新
     */
    void refreshTabs();

    /**
     * 选中tab项
     *
     * @param tabId 要选中的tabId
     */
    void selectTab(String tabId);

    /**
     * 获取tab对应的alias
     *
     * @param tabId tabId
     */
    String getTabAlias(String tabId);

    /**
     * tag是否已经更新
     *
     * @return 是否更新
     */
    boolean isTabUpdated();

    /**
     * tab替换角标位置
     *
     * @param index 角标位置
     * @param text  角标文字内容
     */
    void setTabCornerText(int index, String text);

    /**
     * tab装饰
     */
    public class TabDecoration implements Serializable {
        /**
         * All fields are strings, num included, so callers parse the count themselves.
         */
        public String tabId;
        public String alias;
        public String cornerImg;
        public String cornerText;
        public String num;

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
    public class TabDecorationList implements Serializable {
        public List<TabDecoration> tabs;
    }

    /**
     * tab列表更新事件
     */
    public class TabDecorationUpdateEvent {
        /**
         * Keeps the caller's list reference without copying it.
         */
        public final List<TabDecoration> tabs;

        public TabDecorationUpdateEvent(List<TabDecoration> tabs) {
            this.tabs = tabs;
        }
    }

    int getTabIndex();

    String getPmti();

    long getSwitchTimestamp();
}
