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
    }

    public interface Listener {
        void onItemClick(int position, View view);
    }
}
