/*
 * Plain event object whose only state is the background flag passed to its constructor.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * im单聊进入后台
 *
 */
public class ImBackgroundEvent {

    public boolean isInBackground;

    public ImBackgroundEvent(boolean isInBackground){
        this.isInBackground = isInBackground;
    }
}
