package com.torsavex.awesome.messagecenter.callback;

import android.content.Context;
import android.os.Bundle;

/**
 * Called when a message detail is clicked; the bundle holds the message fields.
 */
public interface OnMessageDetailClickCallBack {
    void onMessageDetailClick(Context context, Bundle bundle);
}
