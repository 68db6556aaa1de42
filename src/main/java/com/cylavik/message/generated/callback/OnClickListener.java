package com.cylavik.message.generated.callback;

/**
 * Forwards a click to the listener along with the fixed clickId given at construction, which the
 * listener receives as its position.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void onItemClick(int position, android.view.View view);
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
