/*
 * Forwards each View click to a shared Listener together with the integer position fixed at
 * construction, so one listener can tell many click sources apart.
 */
package com.torsavex.cylavik.bl.customer.uc.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // The position was fixed when this adapter was built.
        listener._internalCallbackOnClick(position, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int position, android.view.View view);
    }
}
