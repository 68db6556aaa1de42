/*
 * Adapts Android's click callback to a shared dispatcher: each instance keeps one Listener and a
 * fixed view id, and forwards every click as dispatchClick(viewId, view), so one Listener can
 * serve many views.
 */
package com.cylavik.framework.component.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.dispatchClick(viewId, view);
    }

    public interface Listener {
        void dispatchClick(int viewId, android.view.View view);
    }
}
