package com.oblalor.gatsdk.collector;

/**
 * The signed-in user's id, as the app last set it; "N/A" when nobody is signed in.
 */
public class UserCollector {

    private static String sUserId = "N/A";

    public static void setUserId(String userId) {
        sUserId = userId == null ? "N/A" : userId;
    }

    public static String getUserId() {
        return sUserId;
    }
}
