/*
 * Routes Android clicks to one shared Listener. Each instance holds a fixed view id and, on click,
 * passes that id and the clicked view, so a single callback can tell many views apart.
 */
package com.torsavex.cylavik.tools.developer.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View callbackArg_0);
    }

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener._internalCallbackOnClick(viewId, callbackArg_0);
    }
}
