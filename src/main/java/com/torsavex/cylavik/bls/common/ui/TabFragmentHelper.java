package com.torsavex.cylavik.bls.common.ui;

import android.content.Intent;

/**
 * The default behaviour of {@link TabFragmentInterface}, for tab pages that override a member and
 * still want what a plain tab does.
 */
public final class TabFragmentHelper {

    private TabFragmentHelper() {
    }

    public static void refresh(TabFragmentInterface tab) {
    }

    public static boolean checkTabState(TabFragmentInterface tab) {
        return true;
    }

    /**
     * The tab's bottom-bar item was tapped again.
     */
    public static void handle(TabFragmentInterface tab) {
        onTabReselected(tab);
    }

    public static void onTabReselected(TabFragmentInterface tab) {
    }

    public static boolean isTabRefreshable(TabFragmentInterface tab) {
        return false;
    }

    public static void handleIntent(TabFragmentInterface tab, Intent intent) {
    }

    public static boolean handleBackPressed(TabFragmentInterface tab) {
        return false;
    }
}
