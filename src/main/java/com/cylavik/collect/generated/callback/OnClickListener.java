package com.cylavik.collect.generated.callback;

import android.view.View;

/**
 * Adapts a per-item callback to a plain View click, capturing the item position when the listener
 * is created.
 */
public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener listener;
    final int position;

    public OnClickListener(Listener itemClickListener, int position){
        this.listener = itemClickListener;
        this.position = position;

    }

    @Override
    public void onClick(View v){
        // Passes the position captured at construction, so it goes stale if the item moves without
        // a new listener being made.
        this.listener.onItemClick(this.position, v);
    }

    public interface Listener{
        /**
         * Bindings implement one of onItemClick, _internalCallbackOnClick, onCallbackClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void onItemClick(int id, android.view.View view) {
            _internalCallbackOnClick(id, view);
        }

        default void _internalCallbackOnClick(int id, android.view.View view) {
            onCallbackClick(id, view);
        }

        default void onCallbackClick(int id, android.view.View view) {
            onItemClick(id, view);
        }
    }
}
