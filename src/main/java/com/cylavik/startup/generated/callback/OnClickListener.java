package com.cylavik.startup.generated.callback;

/**
 * Forwards a click to a shared listener, tagged with the source id it was created with, so one
 * listener can serve many views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public void onClick(android.view.View callerView) {
        // A null listener makes every click throw, since nothing here checks for it.
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }

    public interface Listener {
        /**
         * Bindings implement one of _internalCallbackOnClick, onClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void _internalCallbackOnClick(int id, android.view.View view) {
            onClick(id, view);
        }

        default void onClick(int id, android.view.View view) {
            _internalCallbackOnClick(id, view);
        }
    }
}
