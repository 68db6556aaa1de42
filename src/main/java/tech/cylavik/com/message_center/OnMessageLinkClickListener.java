/*
 * Listener for a message link tap, given a context and the link string.
 */
package tech.cylavik.com.message_center;

import android.content.Context;

public interface OnMessageLinkClickListener {
    void onMessageLinkClick(Context context, String messageLink);
}
