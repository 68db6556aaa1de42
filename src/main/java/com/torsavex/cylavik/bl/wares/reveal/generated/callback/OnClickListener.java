/*
 * Adapts Android's View.OnClickListener to one shared Listener: each click is forwarded with the
 * viewId fixed at construction, so a single listener can tell many click sources apart.
 */
package com.torsavex.cylavik.bl.wares.reveal.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int flag, android.view.View view);
    }

    final Listener listener;
    final int viewId;
    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.listener._internalCallbackOnClick(viewId, view);
    }
}
