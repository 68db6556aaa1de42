/*
 * Marks the end of PIN entry under the event name EVENT_PININPUT_FINISH, choosing the process
 * state by constructor: no arguments means USER_CANCELED, PIN values mean SUCCESS, and a Throwable
 * means FAILED.
 */
package com.newland.mtype.module.common.pin;

import com.newland.mtype.event.AbstractProcessDeviceEvent;

public class PinInputFinishedEvent extends AbstractProcessDeviceEvent{
    private int pinLength;
    private byte[] pinBlock;
    private byte[] pinData;

    /**
     * A canceled event leaves pinBlock and pinData null, so callers must check before using them.
     */
    public PinInputFinishedEvent(){
        super("EVENT_PININPUT_FINISH", ProcessState.USER_CANCELED,null);
    }

    public byte[] getPinBlock(){
        return pinBlock;
    }

    public byte[] getPinData(){
        return pinData;
    }

    public PinInputFinishedEvent(int pinLength,byte[] pinBlock,byte[] pinData){
        super("EVENT_PININPUT_FINISH", ProcessState.SUCCESS,null);
        this.pinLength = pinLength;
        this.pinBlock = pinBlock;
        this.pinData = pinData;
    }

    /**
     * The Throwable is passed to the base event, and the PIN fields stay null.
     */
    public PinInputFinishedEvent(Throwable throwable){
        super("EVENT_PININPUT_FINISH", ProcessState.FAILED,throwable);
    }
}
