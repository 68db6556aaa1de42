package com.torsavex.awesome.common.base;

import java.util.HashMap;

/**
 * The default answers of a page's tracking properties, for pages ({@link PageTag}) that don't
 * give their own: no key, MTI, type or extras, not tracked or cached, and no time-on-page upload.
 */
public final class PageTrackDefaults {

    private PageTrackDefaults() {
    }

    /**
     * Whether the page reports its own visibility instead of the lifecycle deciding it.
     */
    public static boolean getCustomVisibleStatus(PageTag page) {
        return false;
    }

    public static boolean customVisibleStatus(PageTag page) {
        return getCustomVisibleStatus(page);
    }

    public static HashMap getPageExtra(PageTag page) {
        return new HashMap();
    }

    public static HashMap pageExtra(PageTag page) {
        return getPageExtra(page);
    }

    public static String getPageKey(PageTag page) {
        return "";
    }

    public static String pageKey(PageTag page) {
        return getPageKey(page);
    }

    public static String getPageMti(PageTag page) {
        return "";
    }

    public static String pageMti(PageTag page) {
        return getPageMti(page);
    }

    public static String getPageType(PageTag page) {
        return "";
    }

    public static String pageType(PageTag page) {
        return getPageType(page);
    }

    public static String getPageTypeForLogin(PageTag page) {
        return "";
    }

    public static String pageTypeForLogin(PageTag page) {
        return getPageTypeForLogin(page);
    }

    public static boolean uploadTimeOnPage(PageTag page) {
        return false;
    }

    public static boolean uploadTime(PageTag page) {
        return uploadTimeOnPage(page);
    }

    /**
     * The page's class simple name.
     */
    public static String getPageName(PageTag page) {
        return page.getClass().getSimpleName();
    }

    public static String getPageTitle(PageTag page) {
        return "";
    }

    public static boolean isCached(PageTag page) {
        return false;
    }

    public static boolean isTracked(PageTag page) {
        return false;
    }

    public static HashMap getPageParams(PageTag page) {
        return new HashMap();
    }

    public static String getPageFrom(PageTag page) {
        return "";
    }
}
