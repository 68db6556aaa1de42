/*
 * Turns a View.OnClickListener click into a call on a shared Listener, passing the fixed
 * callbackId given at construction so one Listener can tell which view was clicked.
 */
package com.torsavex.cylavik.app.ad.generated.callback;

// callback impls
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener; 
    final int callbackId; 
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View callbackArg) {
        listener._internalCallbackOnClick(callbackId, callbackArg);
    }
    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View callbackArg);
    }

}
