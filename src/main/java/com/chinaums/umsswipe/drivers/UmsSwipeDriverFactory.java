/*
 * Builds the reader driver for a connection code and gives it a no-op delegate before returning
 * it. Codes 5, 10 and any unlisted code give a NewlandMe30Pos; 11 gives the UMSSwipeICCImpl
 * instance.
 */
package com.chinaums.umsswipe.drivers;

import android.content.Context;

import com.chinaums.umsswipe.api.UMSSwipeICC;
import com.chinaums.xgdswipe.apiimpl.UMSSwipeICCImpl;
import com.newland.umsswipe.impl.NewlandMe30Pos;
import com.newland.umsswipe.log.RunningModel;

public class UmsSwipeDriverFactory {
    /**
     * Copied into RunningModel.debugMode only when a NewlandMe30Pos is created; a later change
     * needs a new driver.
     */
    public static boolean debugMode;

    public static UMSSwipeICC createDriver(int connection, Context context) {
        UMSSwipeICC driver;
        switch (connection) {
            case 5:
            case 10:
                driver = new NewlandMe30Pos(context);
                RunningModel.debugMode = debugMode;
                break;
            case 11:
                driver = UMSSwipeICCImpl.getInstance(context);
                break;
            default:
                driver = new NewlandMe30Pos(context);
                RunningModel.debugMode = debugMode;
                break;
        }
        // Callers replace this with their own delegate via setDelegate to receive results.
        driver.setDelegate(new UMSSwipeDelegateAdaptor());
        return driver;
    }
}
