package com.oblalor.android.data.preference;

/**
 * Preference switches read by the list bindings of the old app package.
 */
public class SPKey extends com.cylavik.framework.core.preference.SPKey {

    /**
     * Whether list items show the "recommended for you" text rather than the "similar cars" one;
     * follows the user's personal-recommendation switch, on by default.
     */
    public static boolean isRecommendDescEnabled() {
        return isUserRecommendedOpen();
    }

    /**
     * Whether the detail page's recommend title says "recommended cars" rather than "similar cars";
     * follows the personal-recommendation switch like isRecommendDescEnabled.
     */
    public static boolean useRecommendCarTitle() {
        return isUserRecommendedOpen();
    }

    public static boolean isRecommendEnabled() {
        return isUserRecommendedOpen();
    }
}
