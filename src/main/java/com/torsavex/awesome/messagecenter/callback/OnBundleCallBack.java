package com.torsavex.awesome.messagecenter.callback;

import android.content.Context;
import android.os.Bundle;

/**
 * Receives the parameters of a message whose link is handed back to the app as a bundle.
 */
public interface OnBundleCallBack {
    void onBundleReceived(Context context, Bundle bundle);
}
