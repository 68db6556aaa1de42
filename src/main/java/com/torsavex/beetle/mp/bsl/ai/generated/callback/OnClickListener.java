package com.torsavex.beetle.mp.bsl.ai.generated.callback;

import android.view.View;

/**
 *
 *             <p>
 *             Listener stubs are proxy classes that implement click interfaces and delegate
 *             to a method on an instance of the {@code Listener}. These stubs are used when
 *             a {@code Listener} has an {@link Listener#_internalCallbackOnClick(int, View)} method.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     *             Implement this interface and pass the implementation into {@link OnClickListener}
     *             to create a new {@link android.view.View.OnClickListener}.
     */
    public interface Listener {
        /**
         * The implementation of {@code onClick} from {@link android.view.View.OnClickListener}
         * that is dispatched to the {@code Listener}.
         *
         * @param callbackId The callback ID that was supplied into the {@link OnClickListener} constructor.
         * @param view The view parameter passed into {@link android.view.View.OnClickListener#onClick(View)}.
         */
        void _internalCallbackOnClick(int callbackId, View view);
    }

    /**
     * Fixed at construction, so one Listener can serve many views and tell them apart by this id
     * alone.
     */
    final int callbackId;
    final Listener listener;

    /**
     * Creates a new proxy instance of an {@link android.view.View.OnClickListener}.
     *
     * @param listener - The {@code Listener} that will have its
     *     {@link Listener#_internalCallbackOnClick(int, View)}
     *     method invoked when the wrapping {@link android.view.View.OnClickListener#onClick(View)}
     *     method is invoked.
     * @param callbackId A callback ID that will be passed into
     *     {@link Listener#_internalCallbackOnClick} when it is invoked.
     */
    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    /**
     * Every click is forwarded unchanged to the listener; a null listener would only fail here, at
     * click time, not in the constructor.
     */
    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(
            callbackId, view
        );
    }
}
