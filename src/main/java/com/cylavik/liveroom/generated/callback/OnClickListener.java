package com.cylavik.liveroom.generated.callback;

import android.view.View;

/**
 * Forwards a view click to a {@link Listener} together with a fixed callback id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * The listener receives every click; the id set at construction is passed along so one
     * listener can tell several views apart.
     */
    final Listener mListener;
    final int mViewId;

    public OnClickListener(Listener listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }

    /**
     * Calls the listener with no null check, so a null listener throws here on the first click.
     */
    @Override
    public void onClick(android.view.View view) {
        mListener.onItemClick(mViewId, view);
    }

    public interface Listener {
        /**
         * Bindings implement either this or _internalCallbackOnClick; each forwards to the other.
         */
        default void onItemClick(int id, android.view.View view) {
            _internalCallbackOnClick(id, view);
        }

        default void _internalCallbackOnClick(int id, android.view.View view) {
            onItemClick(id, view);
        }
    }
}
