package com.torsavex.cylavik.bls.common.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page shown as one tab of the main page. The tab key given by the main page is kept in the
 * fragment's arguments; everything else has a neutral default that tab pages override.
 */
public interface TabFragmentInterface {

    /**
     * Argument under which setTabKey stores the tab key.
     */
    String ARG_TAB_KEY = "tab_key";

    /**
     * Stores the tab key in the fragment's arguments; ignored when the implementation is not a
     * fragment or its arguments can no longer be set.
     */
    default void setTabKey(String tabKey) {
        if (!(this instanceof Fragment)) {
            return;
        }
        Fragment fragment = (Fragment) this;
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            try {
                fragment.setArguments(args);
            } catch (IllegalStateException alreadyAdded) {
                return;
            }
        }
        args.putString(ARG_TAB_KEY, tabKey);
    }

    /**
     * The key set by setTabKey, "" when none was set.
     */
    default String getTabKey() {
        if (this instanceof Fragment) {
            Bundle args = ((Fragment) this).getArguments();
            if (args != null && args.getString(ARG_TAB_KEY) != null) {
                return args.getString(ARG_TAB_KEY);
            }
        }
        return "";
    }

    /**
     * The tab's id in the launch configuration, which is its tab key.
     */
    default String getTabId() {
        return getTabKey();
    }

    default String getTabName() {
        return "";
    }

    default String getTabTitle() {
        return getTabName();
    }

    /**
     * Icon of the tab; 0 when the tab has none of its own.
     */
    default int getTabIconRes() {
        return 0;
    }

    /**
     * Whether opening this tab needs a logged-in user.
     */
    default boolean needAutoLogin() {
        return false;
    }

    /**
     * An intent addressed to this tab, e.g. from a deep link.
     */
    default void handleIntent(Intent intent) {
    }

    /**
     * A filter option of the given type was picked for this tab; tabs without options ignore it.
     */
    default void onOptionSelected(String optionType) {
    }

    /**
     * Whether this tab is the "mine" (personal) tab.
     */
    default boolean isMineTab() {
        return false;
    }

    default void refresh() {
    }

    default void onTabActivated() {
    }

    /**
     * The tab's bottom-bar item was tapped while the tab was already showing.
     */
    default void onTabReselected() {
    }

    /**
     * Icon of the tab in the bottom bar; 0 when the tab has none of its own.
     */
    default int getTabIcon() {
        return getTabIconRes();
    }

    /**
     * Experiment id the tab reports with; "" when the tab takes part in none.
     */
    default String getTabExpId() {
        return "";
    }

    default void setTabExpId(String expId) {
    }

    /**
     * Whether the tab consumes a tap on its bottom-bar item itself.
     */
    default boolean interceptTabClick() {
        return false;
    }

    /**
     * Whether the tab's content may be refreshed by tapping its bottom-bar item again.
     */
    default boolean isTabRefreshable() {
        return false;
    }

    /**
     * Whether the tab is in a state in which it can be shown.
     */
    default boolean checkTabState() {
        return true;
    }

    /**
     * Whether the main page may switch to this tab.
     */
    default boolean isSwitchable() {
        return true;
    }

    /**
     * Back key pressed while the tab is showing; true when the tab consumed it.
     */
    default boolean handleBackPressed() {
        return false;
    }

    default void onBackKeyEvent(boolean fromKey) {
    }

    /**
     * A new intent reached the main page while this tab was showing.
     */
    default void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Experiment id of the page shown in the tab; by default the tab's experiment id.
     */
    default String getExpId() {
        return getTabExpId();
    }

    default void setExpId(String expId) {
        setTabExpId(expId);
    }

    /**
     * Background drawable of the tab's bottom-bar item; 0 when the tab has none of its own.
     */
    default int getBackgroundRes() {
        return 0;
    }

    default int getTabBackgroundRes() {
        return getBackgroundRes();
    }

    /**
     * The page asked for another bottom-bar background (a colour or image address).
     */
    default void onTabBackgroundChanged(String background) {
    }

    default String getTitle() {
        return getTabTitle();
    }

    /**
     * Refreshes the sub-page currently shown inside the tab; by default the whole tab.
     */
    default void refreshCurrentTab() {
        refresh();
    }
}
