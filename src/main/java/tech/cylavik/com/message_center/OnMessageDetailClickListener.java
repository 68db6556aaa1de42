/*
 * Listener for a message detail tap, given a context and the message link.
 */
package tech.cylavik.com.message_center;

import android.content.Context;

public interface OnMessageDetailClickListener {
    void onMessageDetailClick(Context context, String messageLink);
}
