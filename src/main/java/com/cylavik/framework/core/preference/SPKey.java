/*
 * Reads the user-recommendation switch from the shared default preferences and treats a missing
 * value as on; isRecommendOpen returns the same answer.
 */
package com.cylavik.framework.core.preference;

import com.torsavex.galaxy.common.base.Common;

public class SPKey {
    public static boolean isUserRecommendedOpen() {
        //默认开启
        return SharePreferenceManager.getInstance(Common.getInstance().getAppContext())
                .getBoolean("sp_key_open_user_recommended", true);
    }

    /**
     * Same as isUserRecommendedOpen.
     */
    public static boolean isRecommendOpen() {
        return isUserRecommendedOpen();
    }
}
