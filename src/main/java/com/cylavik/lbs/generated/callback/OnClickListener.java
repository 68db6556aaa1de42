/*
 * Turns a view click into a call on a shared Listener, passing the source id fixed at
 * construction, so one listener can tell several click sources apart.
 */
package com.cylavik.lbs.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener.handleClick(mSourceId, view);
    }

    public interface Listener {
        void handleClick(int sourceId, android.view.View v);
    }
}
