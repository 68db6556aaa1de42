/*
 * When run, has the wrapper send its read-track command.
 */
package com.chinaums.umsswipe.drivers;

class ReadTrackRunnable implements Runnable {

    UmsBoxDrvWrapper.DriverCallback wrapper;

    @Override
    public void run() {
        wrapper.getWrapper().sendReadTrack();
    }

}
