package com.tencent.stat;

import android.content.Context;

/**
 * Page-view reporting of the Tencent stat (MTA) analytics. Reports go to the analytics server,
 * which this app does not reach, so the calls record nothing.
 */
public class StatService {

    private StatService() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
