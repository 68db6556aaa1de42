/*
 * Adapts View.OnClickListener to one shared Listener. Each instance carries a fixed source id and
 * forwards every click, with that id and the clicked view, so a single Listener can tell the
 * sources apart.
 */
package com.torsavex.cylavik.mp.socialize.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnAction(mSourceId, view);
    }


    public interface Listener {
        void _internalCallbackOnAction(int sourceId , android.view.View callbackArg);
    }
}
