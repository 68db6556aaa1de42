package com.torsavex.cylavik.bls.common.ui;

import android.content.Intent;

/**
 * The default behaviour of {@link TabFragmentInterface}, for tab pages that override a member and
 * still want what a plain tab does.
 */
public final class TabFragmentDefaults {

    private TabFragmentDefaults() {
    }

    public static void onTabReselected(TabFragmentInterface tab) {
        TabFragmentHelper.onTabReselected(tab);
    }

    public static void handleIntent(TabFragmentInterface tab, Intent intent) {
        TabFragmentHelper.handleIntent(tab, intent);
    }

    /**
     * A new intent for the main page goes to the tab's intent handling.
     */
    public static void onNewIntent(TabFragmentInterface tab, Intent intent) {
        tab.handleIntent(intent);
    }

    public static boolean interceptTabClick(TabFragmentInterface tab) {
        return false;
    }

    public static boolean isSwitchable(TabFragmentInterface tab) {
        return true;
    }
}
