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

    public static boolean isRecommendEnabled() {
        return isUserRecommendedOpen();
    }
}
