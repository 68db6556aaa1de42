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
        public void _internalCallbackOnClick(int sourceId , android.view.View callerView);
    }
}
