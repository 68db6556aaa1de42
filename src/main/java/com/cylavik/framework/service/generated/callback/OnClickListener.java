package com.cylavik.framework.service.generated.callback;

import android.view.View;

/**
 * Forwards every click to one shared listener, tagging it with the view id fixed at construction
 * so a single handler can serve several views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;
    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        listener.onViewClick(viewId, view);
    }

    public interface Listener {
        void onViewClick(int viewId, View view);
    }
}
