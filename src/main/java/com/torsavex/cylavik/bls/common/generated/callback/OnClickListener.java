/*
 * Adapts a View click into a call on one shared Listener, passing the view id fixed at
 * construction so a single listener can tell several views apart.
 */
package com.torsavex.cylavik.bls.common.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mViewId;

    public OnClickListener(Listener listener, int viewId) {
        mListener = listener;
        mViewId = viewId;
    }
    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mViewId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, View view);
    }
}
