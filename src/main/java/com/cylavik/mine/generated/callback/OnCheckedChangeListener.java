package com.cylavik.mine.generated.callback;

import android.widget.CompoundButton;

/**
 * Listener utility class for Android.widget.CompoundButton to call methods on Listener in
 * an abstracted way.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * Shared callback; position tells apart the views that share it.
     */
    final Listener listener;
    final int position;

    /**
     * The listener is not null-checked here; a null one fails only when a check change happens.
     */
    public OnCheckedChangeListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        // Passes the stored position on, so one implementation can handle every bound button.
        this.listener.onButtonChecked(position, button, isChecked);
    }

    /**
     * Listener for Android.widget.CompoundButton to be stored in the component. This allows a single implementation of the Listener callback method to
     * propagate the listener call for each instance.
     */
    public interface Listener {
        void onButtonChecked(int position, android.widget.CompoundButton button, boolean isChecked);
    }
}
