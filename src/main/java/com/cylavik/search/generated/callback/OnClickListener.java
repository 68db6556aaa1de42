/*
 * Adapts View.OnClickListener to a shared Listener. Each instance keeps a fixed source id and, on
 * click, forwards that id with the clicked view, so one Listener can tell several views apart by
 * id.
 */
package com.cylavik.search.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener aListener, int aSourceViewId) {
        mListener = aListener;
        mSourceId = aSourceViewId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
