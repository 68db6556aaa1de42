/*
 * When run, passes the wrapper's ksn and encryptedData, read at run time, to the delegate's
 * onSwipeData.
 */
package com.chinaums.umsswipe.drivers;

class CardDataRunnable implements Runnable {

    UmsBoxDrvWrapper.DriverCallback wrapper;

    @Override
    public void run() {
        wrapper.getWrapper().delegate.onSwipeData(wrapper.getWrapper().ksn, wrapper.getWrapper().encryptedData);
    }

}
