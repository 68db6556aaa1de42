/*
 * Wraps a numbered click. Each instance keeps a listener and a source id and forwards every click
 * on its view to _internalCallbackOnClick with that id, so one object can tell several views
 * apart.
 */
package com.torsavex.cylavik.bl.customer.history.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
