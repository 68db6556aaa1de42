package com.veldevia.proxy.yjyz.callback;

import android.view.View;

/**
 * Told when one of the custom views added to the auth page is clicked.
 */
public interface CustomViewClickListener {
    void onClick(View view);
}
