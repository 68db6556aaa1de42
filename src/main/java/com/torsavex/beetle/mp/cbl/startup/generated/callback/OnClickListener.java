/*
 * Turns a view click into a call on a Listener together with a fixed integer id, so one listener
 * can tell apart the views it was given to.
 */
package com.torsavex.beetle.mp.cbl.startup.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.listener._internalCallbackOnClick(this.callbackId, arg0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View arg0);
    }
}
