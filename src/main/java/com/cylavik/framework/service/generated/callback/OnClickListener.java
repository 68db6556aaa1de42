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
        /**
         * Bindings implement one of onViewClick, _internalCallbackOnClick, onCallbackClick, onBindingClick, onClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void onViewClick(int id, android.view.View view) {
            _internalCallbackOnClick(id, view);
        }

        default void _internalCallbackOnClick(int id, android.view.View view) {
            onCallbackClick(id, view);
        }

        default void onCallbackClick(int id, android.view.View view) {
            onBindingClick(id, view);
        }

        default void onBindingClick(int id, android.view.View view) {
            onClick(id, view);
        }

        default void onClick(int id, android.view.View view) {
            onViewClick(id, view);
        }
    }
}
