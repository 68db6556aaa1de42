/*
 * Adapts a view click into a call on a Listener, tagging it with the integer clickId fixed at
 * construction so one Listener can tell several views apart; the clicked View is forwarded
 * unchanged.
 */
package com.torsavex.cylavik.bl.customer.communicate.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    @SuppressWarnings("unused")
    final Listener listener;
    @SuppressWarnings("unused")
    final int clickId;

    public OnClickListener(Listener listener, int clickId) {
        this.listener = listener;
        this.clickId = clickId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener._internalCallbackOnClick(clickId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int clickId, android.view.View callbackArg_0);
    }
}
