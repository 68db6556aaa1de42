// Stand-in for the CUCC one-key login SDK's listener of the app's custom views on its auth page, written from its caller
// OneKeyLoginService (registered through RegisterManager): the view clicked (null for the back key) and the page's handler.
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.handler.UiHandler;

public interface OnCustomViewListener {
    void onClick(View view, UiHandler handler);
}
