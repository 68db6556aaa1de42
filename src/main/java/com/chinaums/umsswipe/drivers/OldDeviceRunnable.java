/*
 * When run, reports a check-card result of OLD_DEVICE with the stored result table to the
 * wrapper's delegate, reached through the driver callback.
 */
package com.chinaums.umsswipe.drivers;

import com.chinaums.umsswipe.api.UMSSwipeBasic;

import java.util.Hashtable;

class OldDeviceRunnable implements Runnable {

    Hashtable result;

    UmsBoxDrvWrapper.DriverCallback wrapper;

    @Override
    public void run() {

        wrapper.getWrapper().delegate.onCheckCardResult(UMSSwipeBasic.CheckCardResult.OLD_DEVICE, result);
    }

}
