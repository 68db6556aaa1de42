/*
 * Displays a fixed prompt text through the delegate, then sends the read-track command again via
 * the wrapper.
 */
package com.chinaums.umsswipe.drivers;

class RetryRunnable implements Runnable {

    UmsBoxDrvWrapper.DriverCallback wrapper;

    @Override
    public void run() {
        wrapper.getWrapper().delegate.onDisplayText("请再刷一次！");
        wrapper.getWrapper().sendReadTrack();
    }

}
