package com.cylavik.carowner.generated.callback;

import android.view.View;

/**
 * Forwards each click to a shared Listener tagged with the source id, so one listener can serve
 * many views and tell them apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        // mListener is never null-checked, so constructing with a null listener fails only at
        // click time.
        mListener.onViewClick(mSourceId, v);
    }

    public interface Listener {
        /**
         * Bindings implement one of onViewClick, _internalCallbackOnClick; each default forwards to the next, so
         * a click reaches whichever one the binding implements.
         */
        default void onViewClick(int id, android.view.View view) {
            _internalCallbackOnClick(id, view);
        }

        default void _internalCallbackOnClick(int id, android.view.View view) {
            onViewClick(id, view);
        }
    }
}
