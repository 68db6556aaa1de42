/*
 * When run, reports errorCode and message to the wrapper delegate's onError; all three fields must
 * be set first.
 */
package com.chinaums.umsswipe.drivers;

import com.chinaums.umsswipe.api.UMSSwipeBasic;

class ErrorRunnable implements Runnable {

    UMSSwipeBasic.ErrorCode errorCode;
    String message;

    UmsBoxDrvWrapper wrapper;

    @Override
    public void run() {
        wrapper.delegate.onError(errorCode, message);
    }

}
