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
        public void onClick(int position, android.view.View view);
    }
}
