/*
 * Adapts a view click into a call on a shared Listener, passing along the integer id fixed at
 * construction so that one listener can serve several views and tell them apart.
 */
package com.torsavex.cylavik.bl.wares.search.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.listener._internalCallbackOnClick(this.callbackId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
