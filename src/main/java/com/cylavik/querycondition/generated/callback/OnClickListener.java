/*
 * Wraps one listener as an Android click handler and fixes a position when it is built, so each
 * click passes that position and the clicked view to onItemClick.
 */
package com.cylavik.querycondition.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        this.listener.onItemClick(position, v);
    }

    public interface Listener {
        public void onItemClick(int position, android.view.View view);
    }
}
