package com.cylavik.discovery.generated.callback;

/**
 * Forwards a view click to the listener together with the position fixed at construction, so one
 * listener can serve many bound views.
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
        // The listener is not null-checked; constructing with a null listener fails only on the
        // first click.
        listener.onClick(position, view);
    }

    public interface Listener {
        /**
         * Bindings implement one of onClick, onCallbackClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void onClick(int id, android.view.View view) {
            onCallbackClick(id, view);
        }

        default void onCallbackClick(int id, android.view.View view) {
            onClick(id, view);
        }
    }
}
