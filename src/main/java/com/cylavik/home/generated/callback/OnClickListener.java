package com.cylavik.home.generated.callback;

/**
 * Routes clicks from many views to one Listener, with sourceId telling them apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        mListener.onClick(mSourceId, callbackArg_0);
        mListener.onCallbackClick(mSourceId, callbackArg_0);
        mListener.onClickCallback(mSourceId, callbackArg_0);
    }
    /**
     * The bindings of this module name their click callback differently; each overrides one of
     * these, and the others stay empty, so a click reaches a binding once.
     */
    public interface Listener {
        default void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        }
        default void onClick(int sourceId , android.view.View callbackArg_0) {
        }
        default void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        }
        default void onClickCallback(int sourceId , android.view.View callbackArg_0) {
        }
    }
}
