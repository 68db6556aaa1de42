/*
 * Event object that only carries the integer result code given to its constructor.
 */
package com.torsavex.cylavik.bls.common.event;

public class MegLiveEvent {

    public int resultCode;

    public MegLiveEvent(int resultCode){
        this.resultCode = resultCode;
    }
}
