/*
 * Adapts View.OnClickListener to the Listener interface, passing each click on with the source id
 * given at construction, so one listener can tell several sources apart.
 */
package com.torsavex.awesome.uc.login.impl.jiguang.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view0) {
        mListener._internalCallbackOnClick2(mSourceId, view0);
    }
    public static interface Listener {
        void _internalCallbackOnClick2(int sourceId, android.view.View callbackArg_0);
    }
}
