package com.cylavik.videocall.generated.callback;

/**
 * A callback that receives clicks from android.view.View by ID.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    /**
     * The id is the fixed number given here, not the view's Android id, so one Listener can tell
     * several sources apart.
     */
    public OnClickListener(Listener listener, int id) {
        mListener = listener;
        mSourceId = id;
    }

    @Override
    public void onClick(android.view.View v) {
        // Forwards every click, with that id, to the owning listener.
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    /**
     * A callback receives clicks from android.view.View by ID.
     */
    public interface Listener {
        /**
         * Callback receives clicks from android.view.View by ID.
         * @param viewId The android.view.View ID that was clicked to trigger this callback.
         */
        /**
         * Bindings implement one of _internalCallbackOnClick, callback, onCallbackClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void _internalCallbackOnClick(int id, android.view.View view) {
            callback(id, view);
        }

        default void callback(int id, android.view.View view) {
            onCallbackClick(id, view);
        }

        default void onCallbackClick(int id, android.view.View view) {
            _internalCallbackOnClick(id, view);
        }
    }
}
