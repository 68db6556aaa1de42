package com.torsavex.awesome.messagecenter.callback;

import android.content.Context;

/**
 * Opens the link of a clicked message.
 */
public interface OnMessageLinkClickListener {
    void onMessageLinkClick(Context context, String url);
}
