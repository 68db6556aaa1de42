/*
 * Adapts View.OnClickListener to a single routing callback. Each instance remembers a source id
 * and forwards every click, along with that id and the clicked view, to its Listener's
 * _internalCallbackOnClick.
 */
package com.torsavex.cylavik.bl.content.feed.generated.callback;

// 1: onClickListener
// 2: onClickListener
// 3: onClickListener
public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The listener must be non-null, as it is dereferenced on every click.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
