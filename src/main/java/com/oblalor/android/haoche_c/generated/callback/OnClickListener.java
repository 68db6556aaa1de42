package com.oblalor.android.haoche_c.generated.callback;

import android.view.View;

/**
 * Forwards a view click to a shared Listener together with the fixed position given at
 * construction, so one listener can serve many views.
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mPosition;

    public OnClickListener(Listener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    @Override
    public void onClick(View view) {
        this.mListener.onItemClick(this.mPosition, view);
        this.mListener._internalCallbackOnClick(this.mPosition, view);
        this.mListener._internalCallbackOnItemClick(this.mPosition, view);
        this.mListener.onCallbackClick(this.mPosition, view);
        this.mListener.handleClickCallback(this.mPosition, view);
        this.mListener.onClick(this.mPosition, view);
    }

    /**
     * The bindings of this module name their click callback differently; each overrides one of
     * these, and the others stay empty, so a click reaches a binding once.
     */
    public interface Listener {
        default void onItemClick(int position, View view) {
        }

        default void _internalCallbackOnClick(int position, View view) {
        }

        default void _internalCallbackOnItemClick(int position, View view) {
        }

        default void onCallbackClick(int position, View view) {
        }

        default void handleClickCallback(int position, View view) {
        }

        default void onClick(int position, View view) {
        }
    }
}
