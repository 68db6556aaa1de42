/*
 * Adapts Android's View.OnClickListener to a shared Listener. Each instance holds a listener and
 * an integer callback id, and onClick forwards that id with the clicked view, so one listener can
 * serve many views.
 */
package com.torsavex.beetle.mp.bsl.socialize.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener listener;
    final int callbackId;
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener._internalCallbackOnClick(callbackId, callbackArg_0);
    }

    public static interface Listener {
        public void _internalCallbackOnClick(
                int sourceId , 
                android.view.View callbackArg_0
                );
    }
}
