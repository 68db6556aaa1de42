package com.cylavik.message.generated.callback;

/**
 * Forwards a click to the listener along with the fixed clickId given at construction, which the
 * listener receives as its position.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        /**
         * Bindings implement one of onItemClick, internalCallbackOnClick, _internalCallbackOnItemClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void onItemClick(int id, android.view.View view) {
            internalCallbackOnClick(id, view);
        }

        default void internalCallbackOnClick(int id, android.view.View view) {
            _internalCallbackOnItemClick(id, view);
        }

        default void _internalCallbackOnItemClick(int id, android.view.View view) {
            onItemClick(id, view);
        }
    }

    final Listener listener;
    final int clickId;

    public OnClickListener(Listener listener, int clickId) {
        this.listener = listener;
        this.clickId = clickId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onItemClick(clickId, view);
    }
}
