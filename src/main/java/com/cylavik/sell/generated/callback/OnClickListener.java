package com.cylavik.sell.generated.callback;

import android.view.View;

/**
 * Forwards each click to the listener with the position fixed at construction, so one listener can
 * serve many items told apart by position.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        final Listener listener = this.listener;
        final int position = this.position;
        listener.onItemClick(position, view);
    }

    public interface Listener {
        /**
         * Bindings implement one of onItemClick, _internalCallbackOnItemClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void onItemClick(int id, android.view.View view) {
            _internalCallbackOnItemClick(id, view);
        }

        default void _internalCallbackOnItemClick(int id, android.view.View view) {
            onItemClick(id, view);
        }
    }
}
