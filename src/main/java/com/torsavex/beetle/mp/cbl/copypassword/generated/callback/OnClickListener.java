/*
 * Forwards a view click to a Listener together with the source id fixed at construction, so one
 * object can serve several clickable views through a single callback method.
 */
package com.torsavex.beetle.mp.cbl.copypassword.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
        final Listener mListener; final int mSourceId;
        public OnClickListener(Listener listener, int sourceId) {
            mListener = listener;
            mSourceId = sourceId;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        }
        public static interface Listener {
            public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
        }
    }
